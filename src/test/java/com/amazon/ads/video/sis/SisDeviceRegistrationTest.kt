/*
 * Runs SisDeviceRegistration and AdIdentityManager under Robolectric, backed by real
 * SisPreferences and an in-memory HTTP client. The client records every URL it is asked for and
 * returns the same successful JSON carrying adId "ad-1". Because the recorded URLs are counted,
 * the tests can show whether a registration contacted the server at all.
 */
package com.amazon.ads.video.sis

import android.content.Context
import com.amazon.ads.video.AdsHttpClient
import com.amazon.ads.video.OnErrorListener
import java.util.HashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An unregistered device asks SIS for an ad id (generate_did) and keeps it; a registered one asks
 * nothing; a blank app key fails before anything is written.
 */
@RunWith(RobolectricTestRunner::class)
class SisDeviceRegistrationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val urls = mutableListOf<String>()
    /**
     * This client ignores the method, headers, query parameters and timeout: every request gets
     * the same body, whatever the path.
     */
    private val httpClient = object : AdsHttpClient {
        override fun executeRequest(
            requestUrl: String, method: AdsHttpClient.HTTPMethod, followRedirect: Boolean?,
            headers: HashMap<String, Any>?, queryParams: HashMap<String, Any>?, timeoutMS: Int,
            errorListener: OnErrorListener?
        ): String {
            urls.add(requestUrl)
            return """{"rcode":1,"msg":"ok","adId":"ad-1"}"""
        }
    }

    @Test
    fun unregisteredDeviceGetsAnAdIdOnceAndKeepsIt() {
        // Built on the Robolectric application, so whatever it stores is visible to the second
        // SisDeviceRegistration made on the same preferences below.
        val preferences = SisPreferences(context)
        // blockingAwait rethrows any error, so a failed registration fails the test at this line.
        SisDeviceRegistration(httpClient, preferences, context).verifyRegistration().blockingAwait()

        assertEquals("ad-1", preferences.adId)
        assertTrue(urls.first().endsWith("/api3/generate_did"))

        // The request count is taken after the first registration; the second run must leave it
        // unchanged, which shows that a stored ad id means no new request.
        val requests = urls.size
        SisDeviceRegistration(httpClient, preferences, context).verifyRegistration().blockingAwait()
        assertEquals(requests, urls.size)
    }

    @Test
    fun blankAppKeyFails() {
        val preferences = SisPreferences(context)
        // The app key is a single space. The test expects this to be refused and expects nothing
        // to be stored.
        val error = AdIdentityManager(" ", context, preferences, SisDeviceRegistration(httpClient, preferences, context))
            .verifyRegistration().blockingGet()

        assertTrue(error is IllegalArgumentException)
        assertEquals(null, preferences.appKey)
    }
}
