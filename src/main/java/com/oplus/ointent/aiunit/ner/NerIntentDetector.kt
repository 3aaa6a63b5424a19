/*
 * Runs the input text through the shared NER client and turns each entity whose type appears in
 * TYPES into an intent added to the output. detectAll keeps every such entity, while detectOnce
 * stops after the first one it adds; both then continue with the base chain. release drops the NER
 * client that AISingleton shares.
 */
package com.oplus.ointent.aiunit.ner

import android.content.Context
import com.oplus.ointent.aiunit.AISingleton
import com.oplus.ointent.aiunit.address.AddressIntent
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.config.TextIntent
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException

/**
 * NER Intent Detector
 *
 * Flow: AISingleton -> NerClient -> NlpEntity -> TextIntent (names, id/bank card, flight, train and
 * express numbers) or AddressIntent
 */
class NerIntentDetector(context: Context) : BaseDetectChain(context, TAG) {

    companion object {
        private const val TAG = "NerIntentDetector"

        /** The NER entity types this detector turns into intents. */
        private val TYPES = mapOf(
            "name" to IntentType.NAME,
            "idCardNum" to IntentType.ID_NUM,
            "bankCardId" to IntentType.BANK_NUM,
            "flightNumber" to IntentType.FIGHT_NUM,
            "trainNumber" to IntentType.TRAIN_NUM,
            "expressNumber" to IntentType.EXPRESS_NUM,
            "address" to IntentType.ADDRESS,
            "autoAddress" to IntentType.ADDRESS,
            "intentAddress" to IntentType.ADDRESS
        )
    }

    private fun process(input: IntentInput, output: IntentOutput, isDetectAll: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        val disabled = input.options.disabled
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val start = System.currentTimeMillis()
        // Reuses the shared client or makes it. A null answer ends the run with no detect code or
        // cost recorded.
        val entities = AISingleton.INSTANCE.createNerClient(context).process(input.inputText) ?: return
        for (entity in entities) {
            // Entities whose type is null or not in TYPES are skipped; for example, an entity of
            // type "date" gives no intent.
            val type = TYPES[entity.entityType] ?: continue
            // NER stands for every entity type: disabling it, or the type itself, drops the entity.
            if (disabled?.contains(type) == true || disabled?.contains(IntentType.NER) == true) {
                continue
            }
            val intent = if (type == IntentType.ADDRESS) {
                // All three address variants map to ADDRESS, and specType keeps which one it was,
                // such as "autoAddress".
                AddressIntent().apply { specType = entity.entityType ?: "" }
            } else {
                TextIntent(type)
            }
            intent.startIndex = entity.startIndex
            intent.endIndex = entity.endIndex
            intent.text = entity.content ?: ""
            output.addWithFilter(intent, isDetectAll)
            // In detectOnce mode the first kept entity ends processing. The return also skips the
            // detect code and cost below, which are reached only when the loop completes.
            if (!isDetectAll) {
                return
            }
        }
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.NER, System.currentTimeMillis() - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end.")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectAll(input: IntentInput, output: IntentOutput) {
        process(input, output, true)
        super.detectAll(input, output)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun detectOnce(input: IntentInput, output: IntentOutput) {
        process(input, output, false)
        super.detectOnce(input, output)
    }

    override fun release() {
        AISingleton.INSTANCE.releaseNerClient()
    }
}
