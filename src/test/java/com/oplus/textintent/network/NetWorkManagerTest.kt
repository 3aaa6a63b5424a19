/*
 * Tests of the network layer against a local server from Hosts.tokenServer(), with WithHosts
 * registering Hosts before each test. The first test updates the share-code rules, detects a
 * $-delimited code in text, turns it into a deeplink and reports its click-tracking URL, which the
 * server counts. The second test calls the private updateToken through reflection and points the
 * server property at the tracking endpoint, to show that a failed update keeps the stored rules.
 * The third test checks a service link, the supported-app list and the resolution of a short link.
 */
package com.oplus.textintent.network

import com.oplus.ointent.api.config.IntentType
import com.oplus.ointent.detect.OIntentApi
import com.oplus.ointent.detect.scene.IntentScene
import com.oplus.ointent.online.TokenClient
import com.oplus.ointent.token.TokenIntent
import com.oplus.rom.start.Hosts
import com.oplus.rom.start.WithHosts
import com.oplus.textintent.network.common.Resource
import com.oplus.textintent.network.domain.data.remote.dto.request.IntentServiceType
import com.oplus.textintent.network.domain.data.remote.dto.response.CpsTrackVO
import com.oplus.textintent.network.domain.datacase.GetCommandSupportApps
import com.oplus.textintent.network.domain.datacase.GetGifShowDeepLink
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Share codes and service links against the server stand-in on this machine (started by Hosts). */
@RunWith(RobolectricTestRunner::class)
class NetWorkManagerTest : WithHosts() {
    /**
     * A getter, so the server is looked up each time it is used, after WithHosts has registered
     * Hosts.
     */
    private val server get() = Hosts.tokenServer()

    @Test
    fun shareCodeIsFoundByTheServersRulesAndTurnedIntoItsLink() = runBlocking {
        // the rules come after a random delay of up to 30 s
        val updated = CompletableFuture<Boolean>()
        TokenClient.getInstance(app).updateTokenDiscrete { updated.complete(it) }
        // Allows 40 s, 10 s more than the random delay of up to 30 s.
        assertTrue(updated.get(40, TimeUnit.SECONDS))

        val text = "Look at this \$AbCdEfGhIjK\$ deal"
        // single() fails unless detection yields exactly one intent.
        val token = OIntentApi.detect(app, arrayOf(IntentType.TOKEN), "share", text)!!.single() as TokenIntent
        assertEquals("\$AbCdEfGhIjK\$" to "shop", token.text to token.supplier)

        val manager = NetWorkManager()
        val link = manager.obtainKouLingData(token.text, "com.example.share", token.platformType, token.supplier, false)!!
        // The dollar signs of the code are percent-encoded as %24, and source is the package
        // passed in.
        assertEquals("shop://open?code=%24AbCdEfGhIjK%24&source=com.example.share", link.deeplink)
        assertEquals("Shop", link.platform!!.appName)
        assertTrue(manager.cpsTrackLinkUrlReport(link.getTrackUrl(CpsTrackVO.EVENT_TRACK_CLICK)))
        // The server's counter under key "2" goes to 1 after the single report.
        assertEquals(1, server.tracked["2"]!!.get())
        // a code no platform knows gets no link
        assertNull(manager.obtainKouLingData("#nothing#", "com.example.share", 1, "shop", false))
    }

    @Test
    fun anAnswerWithoutRulesFailsTheUpdateAndKeepsTheStoredRules() {
        val client = TokenClient.getInstance(app)
        // updateToken is not public, so it is reached through reflection with the access check
        // turned off.
        val update = TokenClient::class.java.getDeclaredMethod("updateToken").apply { isAccessible = true }
        // The first update succeeds and stores the server's rules.
        assertTrue(update.invoke(client) as Boolean)
        // the tracking endpoint answers JSON, but no rules
        System.setProperty(TokenClient.KEY_SERVER, "${server.url}/track?")
        try {
            // The finally block restores the property, so later calls reach the normal server
            // address.
            assertFalse(update.invoke(client) as Boolean)
        } finally {
            System.setProperty(TokenClient.KEY_SERVER, server.url)
        }
        // The two rules from the first update survive the failed one.
        assertEquals(2, client.rules.size)
    }

    @Test
    fun serviceLinkAppListAndRedirect() = runBlocking {
        assertEquals("${server.url}/service/express_code/SF1234567890",
            NetWorkManager().obtainDeepLinkFast(IntentServiceType.EXPRESS_CODE, "SF1234567890"))
        // Invokes the use case and takes the last value its flow emits.
        val apps = GetCommandSupportApps()().last() as Resource.Success
        assertEquals(listOf("Shop", "Clips"), apps.data!!.map { it.appName })
        val work = GetGifShowDeepLink()("${server.url}/s/w42").last()
        assertEquals("kwai://work/w42", work.data)
        // An unknown path yields Resource.Error and not a link.
        assertTrue(GetGifShowDeepLink()("${server.url}/nothing").last() is Resource.Error)
    }
}
