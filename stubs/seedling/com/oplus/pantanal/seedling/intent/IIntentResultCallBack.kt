// Stand-in for the seedling card SDK's com.oplus.pantanal.seedling.intent.IIntentResultCallBack (not served).
package com.oplus.pantanal.seedling.intent

/** Told how the seedling host answered a SeedlingIntent. */
interface IIntentResultCallBack {
    fun onIntentResultCodeCallBack(action: String, flag: Int, resultCode: Int)
}
