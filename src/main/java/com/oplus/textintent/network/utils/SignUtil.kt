/*
 * Builds a request signature. getSign joins the query string, JSON body, HTTP method, path,
 * timestamp and app secret with '&', lowercases the text, and passes it to getSHA256. getSHA256
 * hashes the UTF-8 bytes with SHA-256, and byte2Hex turns the digest into lowercase hex. Any
 * failure while hashing gives an empty string.
 */
package com.oplus.textintent.network.utils

import java.lang.StringBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

object SignUtil {
    private const val UTF_8 = "UTF-8"
    private const val SHA_256 = "SHA-256"
    private const val BYTE_MASK = 0xff

    @JvmStatic
    fun getSign(stringA: String, jsonString: String, httpMethod: String, path: String, timestamp: String, appSecret: String): String {
        //1、拼接：所有param HttpType url timeStamp appSecret
        //2、转小写 ==》sourceBytes
        //3、hash256 ==》hashBytes
        //4、hexValue(hashBytes)==》sign

        val buffer = StringBuffer()
        // A blank query or body is skipped entirely, so no empty segment or doubled '&' appears,
        // e.g. with only a body: body&POST&/p&123&secret.
        if (stringA.isNotBlank()) {
            buffer.append(stringA).append("&")
        }
        if (jsonString.isNotBlank()) {
            buffer.append(jsonString).append("&")
        }
        //HttpType
        buffer.append(httpMethod).append("&")
                //urlPath
                .append(path).append("&")
                //timeStamp
                .append(timestamp).append("&")
                //AppSecret
                .append(appSecret)
        // Locale.ROOT keeps the lowercasing the same on every device locale. The secret and the
        // JSON values are lowercased too before hashing.
        return getSHA256(buffer.toString().lowercase(Locale.ROOT))
    }

    @JvmStatic
    private fun byte2Hex(byteArray: ByteArray): String {
        val buffer = StringBuffer()
        var hexString = ""
        for (element in byteArray) {
            // Masking turns a signed byte into 0..255, e.g. -1 becomes 255, which prints as ff.
            val b = element.toInt() and BYTE_MASK
            hexString = Integer.toHexString(b)
            // Single-digit values get a leading zero, so each byte is always two hex characters,
            // e.g. 10 becomes 0a.
            if (hexString.length == 1) {
                buffer.append("0")
            }
            buffer.append(hexString)
        }
        return buffer.toString()
    }

    @JvmStatic
    private fun getSHA256(sign: String): String {
        return kotlin.runCatching {
            val messageDigest = MessageDigest.getInstance(SHA_256)
            val signBytes = sign.toByteArray(Charset.forName(UTF_8))
            messageDigest.update(signBytes)
            byte2Hex(messageDigest.digest())
        }.getOrDefault("")
    }
}
