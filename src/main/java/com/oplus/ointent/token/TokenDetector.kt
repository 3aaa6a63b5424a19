/*
 * Matches the input text against every share-code rule that TokenClient currently holds. Each
 * match becomes a TokenIntent carrying the rule's platform type and supplier. The rules are read
 * from the TokenClient singleton on each run, so an update takes effect from the next run.
 * detectAll records all matches of all rules, and detectOnce stops at the first match found.
 */
package com.oplus.ointent.token

import android.content.Context
import com.oplus.ointent.api.base.BaseDetectChain
import com.oplus.ointent.api.base.DetectName
import com.oplus.ointent.api.config.IntentInput
import com.oplus.ointent.api.config.IntentOutput
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import com.oplus.ointent.online.TokenClient
import java.security.NoSuchAlgorithmException

/**
 * 口令检测器: finds the share codes that the token rules of [TokenClient] describe.
 */
class TokenDetector(context: Context) : BaseDetectChain(context, DetectName.DETECT_TOKEN) {

    private fun process(input: IntentInput, output: IntentOutput, filter: Boolean) {
        updateThreadName()
        if (checkSkip(input, output)) {
            return
        }
        val disabled = input.options.disabled
        if (disabled != null && disabled.contains(IntentType.TOKEN)) {
            IntentLog.w(TAG, "process skip [${IntentType.TOKEN}] for disable.")
            return
        }
        val inputText = input.inputText
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] start.")
        val start = System.currentTimeMillis()
        // Rules are tried in list order, and each rule's matches in text order; the label lets
        // detectOnce leave both loops at once. An empty rule list adds nothing but still records
        // the detect code.
        rules@ for (rule in TokenClient.getInstance(context).rules) {
            val matcher = rule.pattern.matcher(inputText)
            // find resumes after the previous match, so matches of one rule never overlap, though
            // matches of different rules may cover the same text.
            while (matcher.find()) {
                val intent = TokenIntent()
                intent.startIndex = matcher.start()
                // endIndex is inclusive, like the other detectors'.
                intent.endIndex = matcher.end() - 1
                intent.text = matcher.group()
                intent.platformType = rule.platformType
                intent.supplier = rule.supplier
                output.addWithFilter(intent, filter)
                // detectOnce keeps only the first match.
                if (!filter) {
                    break@rules
                }
            }
        }
        val end = System.currentTimeMillis()
        // Reached even when detectOnce breaks out early, so the detect code and cost are recorded
        // on every run that isn't skipped or disabled.
        output.setDetectCode(name, 0)
        output.addCostForDebug(IntentType.TOKEN, end - start)
        IntentLog.d(TAG, "process [intentId = ${input.intentId}] end. cost [${end - start}].")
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

    companion object {
        private const val TAG = DetectName.DETECT_TOKEN
    }
}
