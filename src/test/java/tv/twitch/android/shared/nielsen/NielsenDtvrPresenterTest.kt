/*
 * Checks that the Nielsen DTVR presenter sends a ping only once the current channel is on the
 * allow list. A real Retrofit API runs over an OkHttp client whose interceptor records each
 * request URL and answers 204 itself. The channel comes from a processor the test pushes, and the
 * allow list from a fake savant value provider.
 */
package tv.twitch.android.shared.nielsen

import io.reactivex.processors.PublishProcessor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.SavantValueProvider

@RunWith(RobolectricTestRunner::class)
class NielsenDtvrPresenterTest {

    @Test
    fun onlyAPingForAnAllowListedChannelIsSentAsDtvr() {
        // Requests are answered here, never sent.
        val requests = LinkedBlockingQueue<HttpUrl>()
        // The interceptor builds its own response without calling proceed, so no request leaves
        // the process.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests.add(chain.request().url)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                .body("".toResponseBody()).build()
        }.build()
        // The localhost base URL is never contacted, because the interceptor answers every
        // request.
        val api = NielsenS2SApi(Retrofit.Builder().baseUrl("https://localhost/").client(client).build())
        val allowList = object : SavantValueProvider {
            // Channel 12 is expected to match "12"; "x" matches no numeric id.
            override fun getDtvrAllowList() = listOf("12", "x")
        }
        val channels = PublishProcessor.create<ChannelModel>()
        val presenter = NielsenDtvrPresenter(allowList, StaticDataProvider(channels), api)
        presenter.bind()
        val ping = NielsenS2SApi.NielsenS2SPing("session", "stream", NielsenS2SApi.PingType.StartSession, 1L, null, "s2s")

        // No channel has been emitted yet, so this ping is expected not to be sent.
        presenter.maybeSendPing(ping, isUserOptedOut = false)
        // Channel 7 is not on the list.
        channels.onNext(ChannelModel(id = 7))
        channels.onNext(ChannelModel(id = 12))
        // Channel 12 is on the list, so this ping is sent, and the opt-out shows up as uoo=1.
        presenter.maybeSendPing(ping, isUserOptedOut = true)

        // poll waits up to five seconds for the request to be recorded.
        val sent = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("dtvr", sent.queryParameter("product"))
        assertEquals("1", sent.queryParameter("uoo"))
        // No second request arrives within 300 ms, so neither the ping made before any channel nor
        // the ping made while channel 7 was current is sent later.
        assertNull(requests.poll(300, TimeUnit.MILLISECONDS))
    }
}
