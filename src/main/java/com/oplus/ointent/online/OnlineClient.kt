/*
 * Wraps a single cloud-config controller that fetches a remotely managed list of disabled intent
 * types and starts token updates. Callers take the lazy singleton INSTANCE and call init. Only
 * when access is allowed and no controller exists yet does init build the controller. It then
 * subscribes once to the disabled list, sets the token client's test-environment flag and requests
 * a token update. The subscription callback replaces the disabled array that onlineDisabled
 * exposes, and until it fires onlineDisabled is empty.
 */
package com.oplus.ointent.online

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.retry.CustomRetryPolicy
import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.api.utils.IntentLog
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.stream.Collectors

class OnlineClient private constructor() {
    private var cloudConfig: CloudConfigCtrl? = null

    @Volatile
    var enableAccessInternet = true

    // 云端下发的禁用意图列表
    val onlineDisabled: Array<IntentType>
        get() = disabled

    /**
     * Any exception while setting up the subscription is caught and logged, so init still goes on
     * to the token update; a null controller, config response or observable list just skips the
     * subscription.
     */
    private fun updateDisabled() {
        try {
            cloudConfig?.let {
                it.from(CONFIG_CODE_INTENT_DISABLED)?.let { cfResp ->
                    cfResp.observableList(String::class.java)?.let { observer ->
                        observer.subscribeOnce(
                            { r: List<String> ->
                                disabled =
                                    r.stream().map<IntentType> { s: String ->
                                        try {
                                            // Each string must match an IntentType constant name
                                            // exactly. For example, a list of two names with one
                                            // misspelled yields two entries, with the bad one
                                            // mapped to UNKNOWN, so the array length always equals
                                            // the list size.
                                            return@map IntentType.valueOf(
                                                s
                                            )
                                        } catch (e: Throwable) {
                                            IntentLog.w(
                                                TAG,
                                                "updateDisabled valueOf " + s + " warning. " + e.message
                                            )
                                            return@map IntentType.UNKNOWN
                                        }
                                    }.collect(
                                        Collectors.toList()
                                    ).toTypedArray()
                                IntentLog.i(
                                    TAG,
                                    "updateDisabled success. " + Arrays.toString(disabled)
                                )
                            },
                            { error: Throwable ->
                                IntentLog.e(TAG, "updateDisabled failed in. " + error.message)
                            })
                    }
                }
            }
        } catch (t: Throwable) {
            IntentLog.e(TAG, "updateDisabled failed out. " + t.message)
        }
    }

    @Synchronized
    @Throws(NoSuchAlgorithmException::class)
    fun init(context: Context, access: Boolean, testEnv: Boolean) {
        enableAccessInternet = access
        // A later call after a successful build only updates enableAccessInternet. A first call
        // with access false leaves the controller null, so a later call with true still builds it.
        if (cloudConfig == null && access) {
            cloudConfig = CloudConfigCtrl.Builder()
                .apiEnv(Env.RELEASE)
                .setBuildInfo(
                    ApkBuildInfo(
                        regionCode = REGION_CODE
                    )
                )
                .productId("mdp_1682")
                .enableRandomTimeRequest(true)
                .setRetryPolicy(CustomRetryPolicy(RETRY_NUM, RETRY_TIME))
                .build(context)
            updateDisabled()
            TokenClient.IS_TEST_ENV = testEnv
            TokenClient.getInstance(context).updateTokenDiscrete(null)
        }
    }

    companion object {
        private const val TAG = "OnlineClient"
        private const val REGION_CODE = "CN"
        private const val RETRY_NUM = 1
        private const val RETRY_TIME: Long = 60
        private const val CONFIG_CODE_INTENT_DISABLED = "ointent_disabled_list"

        val INSTANCE: OnlineClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OnlineClient()
        }
    }

    /**
     * Starts empty and is replaced as a whole, never changed in place, by the subscription
     * callback.
     */
    private var disabled = arrayOf<IntentType>()
}
