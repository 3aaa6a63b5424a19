package com.oplus.rom.aiplanner.seedling

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.oplus.pantanal.seedling.bean.SeedlingCard
import com.oplus.rom.utils.DebugLog

/**
 * The app's end of the seedling (quick card) host: the host calls METHOD_CREATE when it shows the AI summary card
 * that AIPlannerSeedlingHelper started, METHOD_DESTROY when the card goes away. While a card is shown, [card] holds
 * it and the summary run updates it instead of posting a notification.
 */
class AIPlannerCardProvider : ContentProvider() {

    companion object {
        private const val TAG = "AIPlannerCardProvider"
        const val METHOD_CREATE = "onCardCreate"
        const val METHOD_DESTROY = "onCardDestroy"

        @Volatile
        var card: SeedlingCard? = null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        DebugLog.d(TAG, "[call] $method")
        when (method) {
            METHOD_CREATE -> card = SeedlingCard()
            METHOD_DESTROY -> card = null
            else -> return null
        }
        return Bundle().apply { putBoolean("result", true) }
    }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
