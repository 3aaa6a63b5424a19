/*
 * Holds one file's name, size, URI string and path as mutable properties.
 */
package com.oplus.rom.provider

class FileInfo(var fileName: String, var fileSize: Long, var fileUri: String, var filePath: String) {

}
