package com.oplus.textintent.network.domain.data.di

import com.oplus.textintent.network.domain.data.remote.TextIntentApi
import com.oplus.textintent.network.utils.DeviceInfoUtil
import com.oplus.textintent.network.utils.GsonUtil
import com.oplus.textintent.network.utils.NetworkModuleUtil
import com.oplus.textintent.network.utils.SignUtil
import com.oplus.textintent.network.utils.convertRequestBodyJson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the clients of the text intent server.
 *
 * The server's address is a setting: the system property [KEY_SERVER], or [KEY_SERVER_DEV] when
 * [NetworkModuleUtil.devEnvironment] is set; unset, this machine is asked. [encryptInstance] signs
 * every request and sends the device facts with it; [noEncryptInstance] sends plain requests.
 */
class NetworkModule private constructor() {

    private val redirectClient = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * The address that url redirects to, or null when it answers without a redirect.
     */
    fun syncGetRedirectUrl(url: String): String? {
        redirectClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val location = response.header("Location")
            if (!response.isRedirect || location == null) {
                return null
            }
            return response.request.url.resolve(location)?.toString()
        }
    }

    companion object {
        const val KEY_SERVER = "textintent.server"
        const val KEY_SERVER_DEV = "textintent.server.dev"

        /**
         * The app secret the request signatures are made with.
         */
        const val KEY_APP_SECRET = "textintent.secret"
        private const val DEFAULT_SERVER = "http://localhost/"
        private const val TIMEOUT_SECONDS = 10L

        val instance: NetworkModule by lazy { NetworkModule() }

        val encryptInstance: TextIntentApi
            get() = api(true)

        val noEncryptInstance: TextIntentApi
            get() = api(false)

        private val apis = HashMap<String, TextIntentApi>()

        /**
         * One client per address and kind, so that a changed setting takes effect on the next call.
         */
        @Synchronized
        private fun api(signed: Boolean): TextIntentApi {
            val key = if (NetworkModuleUtil.devEnvironment) KEY_SERVER_DEV else KEY_SERVER
            val base = System.getProperty(key) ?: DEFAULT_SERVER
            return apis.getOrPut("$signed $base") {
                val client = OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                if (signed) {
                    client.addInterceptor(signInterceptor)
                }
                Retrofit.Builder()
                    .baseUrl(if (base.endsWith("/")) base else "$base/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.mGson))
                    .build()
                    .create(TextIntentApi::class.java)
            }
        }

        /**
         * Adds the device facts, the time and the signature over query, body, method, path and time.
         */
        private val signInterceptor = Interceptor { chain ->
            val request = chain.request()
            val timestamp = System.currentTimeMillis().toString()
            val body = request.body?.convertRequestBodyJson() ?: ""
            val sign = SignUtil.getSign(
                request.url.encodedQuery ?: "", body, request.method, request.url.encodedPath, timestamp,
                System.getProperty(KEY_APP_SECRET) ?: ""
            )
            val builder = request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", sign)
                .header("model", DeviceInfoUtil.deviceModel)
                .header("androidVersion", DeviceInfoUtil.androidVersion)
                .header("romVersion", DeviceInfoUtil.colorOSVersion)
                .header("brand", DeviceInfoUtil.productBrand)
                .header("region", DeviceInfoUtil.region)
                .header("language", DeviceInfoUtil.language())
            NetworkModuleUtil.applicationContext?.let {
                builder.header("appVersion", DeviceInfoUtil.getAppVersion(it))
                    .header("duid", DeviceInfoUtil.getDUID(it))
            }
            chain.proceed(builder.build())
        }
    }
}
