package com.oplus.ointent.online

import android.content.Context
import com.google.gson.Gson
import com.oplus.ointent.api.utils.IntentLog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Keeps the rules that recognise share codes ("tokens") copied from shopping and video apps. The
 * rules come from the token rules server as {version, tokens: [{regex, platformType, supplier}]} and
 * are stored in SharedPreferences, so the last rules received serve until the next update.
 *
 * The server's address is a setting: the system property [KEY_SERVER], or [KEY_SERVER_TEST] in the
 * test environment; unset, this machine is asked.
 */
class TokenClient private constructor(context: Context) {

    private val store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)

    /**
     * The rules last received, in server order.
     */
    @Volatile
    var rules: List<TokenRule> = parse(store.getString(KEY_RULES, null)).orEmpty()
        private set

    /**
     * Updates the rules after a random delay of up to [MAX_DISCRETE_DELAY_SECONDS], so that devices
     * don't all ask at once. The callback, if any, gets whether the update succeeded.
     */
    fun updateTokenDiscrete(callback: ((Boolean) -> Unit)?) {
        val delay = Random.nextLong(MAX_DISCRETE_DELAY_SECONDS * 1000 + 1)
        scheduler.schedule({
            val success = updateToken()
            callback?.invoke(success)
        }, delay, TimeUnit.MILLISECONDS)
    }

    private fun updateToken(): Boolean {
        val base = System.getProperty(if (IS_TEST_ENV) KEY_SERVER_TEST else KEY_SERVER) ?: DEFAULT_SERVER
        return try {
            val connection = URL(base.trimEnd('/') + RULES_PATH).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val json = try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    IntentLog.w(TAG, "updateToken failed. code ${connection.responseCode}")
                    return false
                }
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
            // A body that is not rules JSON fails the update, and the stored rules stay.
            val newRules = parse(json)
            if (newRules == null) {
                IntentLog.w(TAG, "updateToken failed. no rules in the answer")
                return false
            }
            store.edit().putString(KEY_RULES, json).apply()
            rules = newRules
            IntentLog.i(TAG, "updateToken success. ${newRules.size} rules")
            true
        } catch (e: Exception) {
            IntentLog.w(TAG, "updateToken failed. ${e.message}")
            false
        }
    }

    /**
     * The rules in [json], or null when it holds none: no text, not JSON, or no tokens list.
     */
    private fun parse(json: String?): List<TokenRule>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        val tokens = runCatching { Gson().fromJson(json, TokenConfig::class.java).tokens }
            .onFailure { IntentLog.e(TAG, "parse rules failed. ${it.message}") }
            .getOrNull() ?: return null
        // A rule whose regex doesn't compile is dropped.
        return tokens.filter { rule ->
            runCatching { rule.pattern }.onFailure { IntentLog.w(TAG, "bad rule ${rule.regex}") }.isSuccess
        }
    }

    private class TokenConfig(val version: String?, val tokens: List<TokenRule>?)

    /**
     * One kind of share code: the regex finds it, platformType names the app it opens in and
     * supplier the partner that resolves it to a link.
     */
    class TokenRule(val regex: String, val platformType: Int, val supplier: String) {
        // Gson makes rules without running initialisers, so the pattern is compiled on first use.
        @Transient
        private var compiled: Pattern? = null

        val pattern: Pattern
            get() = compiled ?: Pattern.compile(regex).also { compiled = it }
    }

    companion object {
        private const val TAG = "TokenClient"
        private const val STORE = "ointent_token"
        private const val KEY_RULES = "rules"
        const val KEY_SERVER = "ointent.token.server"
        const val KEY_SERVER_TEST = "ointent.token.server.test"
        private const val DEFAULT_SERVER = "http://localhost"
        private const val RULES_PATH = "/ointent/token/rules"
        private const val TIMEOUT_MS = 10_000
        private const val MAX_DISCRETE_DELAY_SECONDS = 30L

        /**
         * Picks the test environment's server.
         */
        @Volatile
        var IS_TEST_ENV = false

        private val scheduler = Executors.newSingleThreadScheduledExecutor {
            Thread(it, "TokenClient").apply { isDaemon = true }
        }

        @Volatile
        private var instance: TokenClient? = null

        @JvmStatic
        fun getInstance(context: Context): TokenClient =
            instance ?: synchronized(this) {
                instance ?: TokenClient(context.applicationContext ?: context).also { instance = it }
            }
    }
}
