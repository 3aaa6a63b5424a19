package com.oplus.rom.provider

/**
 * One row of FileUriTable: the file handed over, the package that handed it and when (ms, as text).
 */
class FileUriTableItem(val fileInfo: FileInfo, val packageName: String, val timestamp: String)
