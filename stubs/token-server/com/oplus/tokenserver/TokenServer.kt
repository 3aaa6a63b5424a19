// Stand-in for the share-code ("token") and text intent servers, other machines: a small HTTP server on this machine
// that answers the token rules, share-code and service links, the app list, the tracking reports and a redirect from
// the request and the platform table it is started with.
package com.oplus.tokenserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * platforms: [{appName, platformType, supplier, regex (its share codes), scheme (its links), packages: [..]}].
 * [start] binds a free port on the loopback address; [url] is then the base of every endpoint.
 */
class TokenServer(private val platforms: JSONArray) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Tracking reports received, by event. */
    val tracked = mutableMapOf<String, AtomicInteger>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): TokenServer {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.bufferedReader().readText()
            when {
                path == RULES -> send(exchange, 200, rules())
                path == CONVERT -> send(exchange, 200, convert(JSONObject(body)))
                path == SERVICE_LINK -> send(exchange, 200, serviceLinks(JSONObject(body)))
                path == APP_LIST -> send(exchange, 200, answer(JSONArray(platforms().map { p ->
                    JSONObject().put("appName", p.optString("appName")).put("packageNames", p.optJSONArray("packages"))
                        .put("commercialUser", false)
                })))
                path == TRACK -> {
                    val event = query(exchange)["event"] ?: ""
                    tracked.getOrPut(event) { AtomicInteger() }.incrementAndGet()
                    send(exchange, 200, JSONObject().put("ret", 0).put("msg", "event $event recorded"))
                }
                path.startsWith(SHORT) -> {
                    // a short link: redirects to its work page, which carries the id before the query
                    exchange.responseHeaders.add("Location", "$url/work/${path.removePrefix(SHORT)}?from=share")
                    send(exchange, 302, JSONObject())
                }
                else -> send(exchange, 404, JSONObject().put("code", 404).put("msg", "no such endpoint $path"))
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun platforms() = (0 until platforms.length()).map { platforms.getJSONObject(it) }

    private fun rules() = JSONObject().put("version", platforms.toString().hashCode().toString())
        .put("tokens", JSONArray(platforms().map { p ->
            JSONObject().put("regex", p.getString("regex")).put("platformType", p.getInt("platformType"))
                .put("supplier", p.getString("supplier"))
        }))

    private fun answer(data: Any?) = JSONObject().put("code", if (data == null) 404 else 200)
        .put("msg", if (data == null) "not found" else "success").put("requestId", UUID.randomUUID().toString())
        .put("data", data ?: JSONObject.NULL)

    /** The platform whose rule matches the share code (and type) gives the link that opens it, with its tracking. */
    private fun convert(request: JSONObject): JSONObject {
        val code = request.optString("pwdKey")
        val platform = platforms().firstOrNull {
            it.getInt("platformType") == request.optInt("platform") && Regex(it.getString("regex")).containsMatchIn(code)
        } ?: return answer(null)
        val encoded = URLEncoder.encode(code, "UTF-8")
        val tracks = JSONArray(listOf(1, 2).map { event ->
            JSONObject().put("event", event).put("timeInterval", 0).put("urls", JSONArray().put("$url$TRACK?event=$event&code=$encoded"))
        })
        val link = JSONObject()
            .put("platform", JSONObject().put("appName", platform.optString("appName"))
                .put("platformType", platform.getInt("platformType")).put("eventType", 2)
                .put("appPackage", platform.optJSONArray("packages")))
            .put("deeplink", "${platform.getString("scheme")}://open?code=$encoded&source=${request.optString("source")}")
            .put("title", code.replace(Regex(platform.getString("regex")), "").trim())
            .put("commercialUser", false).put("tracks", tracks)
        return answer(JSONArray().put(link))
    }

    /** Each service key gets the link of its type's page on this server. */
    private fun serviceLinks(request: JSONObject): JSONObject {
        val services = request.optJSONArray("services") ?: JSONArray()
        return answer(JSONObject().put("serviceLinks", JSONArray((0 until services.length()).map { i ->
            val service = services.getJSONObject(i)
            val type = service.getString("serviceType")
            JSONObject().put("key", service.getString("key")).put("serviceType", type)
                .put("link", "$url/service/${type.lowercase()}/${URLEncoder.encode(service.getString("key"), "UTF-8")}")
        })))
    }

    private fun query(exchange: HttpExchange) = (exchange.requestURI.query ?: "").split("&")
        .associate { it.substringBefore("=") to it.substringAfter("=", "") }

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val RULES = "/ointent/token/rules"
        const val CONVERT = "/wisdom/pwd/convert2Link"
        const val SERVICE_LINK = "/wisdom/nlp/v1/serviceLink"
        const val APP_LIST = "/wisdom/pwd/appRecContent"
        const val TRACK = "/track"
        const val SHORT = "/s/"
    }
}
