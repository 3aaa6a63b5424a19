package com.oplus.ointent.aiunit

import android.content.Context
import com.oplus.aiunit.core.AIUnit
import com.oplus.aiunit.core.callback.ConnectionCallback
import com.oplus.aiunit.nlp.client.AddressClient
import com.oplus.aiunit.nlp.client.LanguageIDClient
import com.oplus.aiunit.nlp.client.NerClient
import com.oplus.aiunit.nlp.client.ScheduleClient
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog

/**
 * Holds the connection to the AI service and one NLP client of each kind for the AI detectors.
 */
class AISingleton {
    companion object {
        private const val TAG = "AISingleton"

        val INSTANCE: AISingleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AISingleton()
        }
    }

    private var addressClient: AddressClient? = null
    private var languageClient: LanguageIDClient? = null
    private var nerClient: NerClient? = null
    private var scheduleClient: ScheduleClient? = null

    /**
     * Connects to the AI service and waits for it, then makes the clients of the preLoad types. callback
     * hears of the connection and of its loss.
     */
    fun startSync(context: Context, preLoad: Array<IntentType>, debug: Boolean, callback: ConnectionCallback) {
        AIUnit.init(context, callback)
        val connected = AIUnit.connect(context) != null
        if (debug) IntentLog.d(TAG, "startSync connected = $connected, preLoad = ${preLoad.joinToString()}")
        preLoad.forEach {
            when (it) {
                IntentType.TRANSLATE -> createLanguageClient(context)
                IntentType.SCHEDULE, IntentType.SCHEDULE_COMPAT, IntentType.SCHEDULE_ALL -> createScheduleClient(context)
                IntentType.NER, IntentType.ID_NUM, IntentType.BANK_NUM, IntentType.FIGHT_NUM, IntentType.TRAIN_NUM,
                IntentType.EXPRESS_NUM, IntentType.ADDRESS, IntentType.NAME -> createNerClient(context)
                else -> Unit
            }
        }
    }

    @Synchronized
    fun createAddressClient(context: Context): AddressClient =
        addressClient ?: AddressClient(context).also { addressClient = it }

    @Synchronized
    fun releaseAddressClient() {
        addressClient?.destroy()
        addressClient = null
    }

    @Synchronized
    fun createLanguageClient(context: Context): LanguageIDClient =
        languageClient ?: LanguageIDClient(context).also { languageClient = it }

    @Synchronized
    fun releaseLanguageClient() {
        languageClient?.destroy()
        languageClient = null
    }

    @Synchronized
    fun createNerClient(context: Context): NerClient = nerClient ?: NerClient(context).also { nerClient = it }

    @Synchronized
    fun releaseNerClient() {
        nerClient?.destroy()
        nerClient = null
    }

    @Synchronized
    fun createScheduleClient(context: Context): ScheduleClient =
        scheduleClient ?: ScheduleClient(context).also { scheduleClient = it }

    @Synchronized
    fun releaseScheduleClient() {
        scheduleClient?.destroy()
        scheduleClient = null
    }
}
