package com.oplus.ointent.aiunit

import android.content.Context
import com.oplus.aiunit.core.AIConnector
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

    private val clients = HashMap<Class<*>, AIConnector<*, *>>()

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

    /** The client of type, made by make the first time. */
    @Synchronized
    private fun <T : AIConnector<*, *>> client(type: Class<T>, make: () -> T): T = type.cast(clients.getOrPut(type, make))

    @Synchronized
    private fun release(type: Class<*>) {
        clients.remove(type)?.destroy()
    }

    fun createAddressClient(context: Context) = client(AddressClient::class.java) { AddressClient(context) }

    fun releaseAddressClient() = release(AddressClient::class.java)

    fun createLanguageClient(context: Context) = client(LanguageIDClient::class.java) { LanguageIDClient(context) }

    fun releaseLanguageClient() = release(LanguageIDClient::class.java)

    fun createNerClient(context: Context) = client(NerClient::class.java) { NerClient(context) }

    fun releaseNerClient() = release(NerClient::class.java)

    fun createScheduleClient(context: Context) = client(ScheduleClient::class.java) { ScheduleClient(context) }

    fun releaseScheduleClient() = release(ScheduleClient::class.java)
}
