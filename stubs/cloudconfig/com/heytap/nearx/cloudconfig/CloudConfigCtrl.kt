// Stand-in for the heytap cloud-config SDK (com.heytap.nearx.cloudconfig), which no registry serves.
// No config server is reached: the configs a product has received are kept on the device, in the
// SharedPreferences file "cloudconfig_<productId>" (one key per config code, holding a JSON array),
// and are answered from there. A config code with no entry emits nothing, as when offline.
package com.heytap.nearx.cloudconfig

import android.content.Context
import android.content.SharedPreferences
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.retry.CustomRetryPolicy
import org.json.JSONArray

class CloudConfigCtrl private constructor(private val store: SharedPreferences) {

    /**
     * The config stored under configCode, or null when the product has none.
     */
    fun from(configCode: String): ConfigQuery? {
        val json = store.getString(configCode, null) ?: return null
        return ConfigQuery(json)
    }

    class ConfigQuery(private val json: String) {
        /**
         * The config read as a list of elementType values.
         */
        fun <T> observableList(elementType: Class<T>): ListObservable<T>? = ListObservable(json, elementType)
    }

    class ListObservable<T>(private val json: String, private val elementType: Class<T>) {
        /**
         * Emits the list once, or the parse failure.
         */
        fun subscribeOnce(onNext: (List<T>) -> Unit, onError: (Throwable) -> Unit) {
            val list = try {
                val array = JSONArray(json)
                List(array.length()) { elementType.cast(array.get(it)) }
            } catch (t: Throwable) {
                onError(t)
                return
            }
            onNext(list)
        }
    }

    /**
     * Environment, build info, random request time and retry policy shape only the requests to the
     * config server, which the stand-in does not make; the product id names the local store.
     */
    class Builder {
        private var productId = ""

        fun apiEnv(env: Env) = this

        fun setBuildInfo(info: ApkBuildInfo) = this

        fun productId(id: String) = apply { productId = id }

        fun enableRandomTimeRequest(enable: Boolean) = this

        fun setRetryPolicy(policy: CustomRetryPolicy) = this

        fun build(context: Context): CloudConfigCtrl =
            CloudConfigCtrl(context.getSharedPreferences("cloudconfig_$productId", Context.MODE_PRIVATE))
    }
}
