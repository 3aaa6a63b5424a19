// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.util.SeedlingTool (not served).
package com.oplus.pantanal.seedling.util

import android.content.Context
import android.util.Log
import com.oplus.pantanal.seedling.bean.SeedlingCard
import com.oplus.pantanal.seedling.bean.SeedlingIntent
import com.oplus.pantanal.seedling.intent.IIntentResultCallBack
import com.oplus.pantanal.seedling.update.SeedlingCardOptions
import org.json.JSONObject

/**
 * The app's side of the seedling host (a system service that shows the cards). The host is not on this host:
 * an intent is logged and answered as not delivered; a card update is kept on the card.
 */
object SeedlingTool {
    private const val TAG = "SeedlingTool"
    const val RESULT_NO_HOST = -1

    fun sendSeedling(context: Context, intent: SeedlingIntent, callBack: IIntentResultCallBack?) {
        Log.i(TAG, "${intent.flag} ${intent.action} data=${intent.data}")
        callBack?.onIntentResultCodeCallBack(intent.action, intent.flag.ordinal, RESULT_NO_HOST)
    }

    fun updateAllCardData(card: SeedlingCard, data: JSONObject, options: SeedlingCardOptions?) {
        card.data = data
        card.options = options
        Log.i(TAG, "update card data=$data")
    }
}
