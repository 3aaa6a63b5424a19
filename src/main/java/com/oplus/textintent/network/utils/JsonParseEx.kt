/*
 * Writes an OkHttp request body into an in-memory buffer and returns it decoded as UTF-8 text.
 */
package com.oplus.textintent.network.utils

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer

@Throws(IOException::class)
fun RequestBody.convertRequestBodyJson(): String {
    val buffer = Buffer()
    writeTo(buffer)
    val json= buffer.readUtf8()
    buffer.close()
    return json
}
