/*
 * Binds a DownloadListener to a name and the Command it serves.
 */
package com.oplus.aiunit.download.core

class ListenerInfo(
    val name: String,
    val command: Command,
    val listener: DownloadListener
)
