/*
 * Turns raw effect bytes into COEData. Plain bytes are read as UTF-8 JSON. Zip bytes are unpacked
 * into a map from path to bytes; the first ".coe" entry is parsed, and the whole map becomes the
 * result's files. Gson errors come out as JSONException.
 */
package com.oplus.vfxsdk.common

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.zip.ZipInputStream
import org.json.JSONException

/**
 * Reads an effect: a ".coe" JSON document, or a ".coz" zip package holding one ".coe" document
 * with the files it names.
 */
class COEParse {

    @Throws(IOException::class, JSONException::class)
    fun parse(bytes: ByteArray, isZip: Boolean): COEData {
        if (!isZip) {
            return fromJson(String(bytes, Charsets.UTF_8))
        }
        val files = LinkedHashMap<String, ByteArray>()
        ZipInputStream(bytes.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    // ZipInputStream ends the stream at each entry's end, so readBytes takes only
                    // this entry; a repeated name keeps the later bytes.
                    files[entry.name] = zip.readBytes()
                }
                entry = zip.nextEntry
            }
        }
        // LinkedHashMap keeps zip order, so with two ".coe" entries the first listed wins.
        val document = files.keys.firstOrNull { it.endsWith(".coe") }
            ?: throw IOException("no .coe document in the package")
        val data = fromJson(String(files.getValue(document), Charsets.UTF_8))
        data.files = files
        return data
    }

    @Throws(JSONException::class)
    private fun fromJson(json: String): COEData {
        val data = try {
            Gson().fromJson(json, COEData::class.java)
        } catch (e: JsonParseException) {
            throw JSONException(e.message)
        }
        // This also catches Gson returning null for empty input, so data is non-null after this
        // check.
        if (data?.layers.isNullOrEmpty()) {
            throw JSONException("effect has no layers")
        }
        // Gson leaves the files unset.
        data.files = emptyMap()
        return data
    }
}
