/*
 * Contract for binding and unbinding a service in foreground and backend modes. It also covers the
 * calls made through that service: replies, app jumps with or without a stored date and
 * notification id, summary upload, and clearing cached data.
 */
package com.oplus.rom.aiplanner.design

interface IBindService {
    fun foregroundBindService()

    fun foregroundUnBindService()

    fun backendBindService()

    fun backendUnBindService()

    fun destroy()

    fun sendReply(date: String, notificationId: String, packageName: String, data: String): Int

    fun jumpToApp(packageName: String, jumpUrl: String)

    fun jumpToAppFromMemory(date: String, notificationId: String, packageName: String, jumpUrl: String)

    fun backendSummaryUpload(notices: ByteArray?)

    fun clearCacheData(isClearAll: Boolean)
}
