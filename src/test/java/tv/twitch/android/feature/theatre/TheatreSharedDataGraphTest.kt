package tv.twitch.android.feature.theatre

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.theatre.ads.LiveAdsCoordinatorPresenter
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorPresenter
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter
import tv.twitch.android.feature.theatre.live.LiveChatPresenter
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.ads.SureStreamAdMetadata
import tv.twitch.android.routing.Destinations
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsPresenter
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * A live theatre's parts that talk through one channel of the theatre's graph (an updater one part writes
 * and a provider another reads): the live channel is opened from the main screen as in TheatreGraphTest
 * (GraphQL and the video server are a local server), then one part acts and the other must react.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class TheatreSharedDataGraphTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path.orEmpty().startsWith("/api/channel/hls/streamer.m3u8")) return MockResponse().setBody(PLAYLIST)
                val operation = runCatching { JSONObject(request.body.readUtf8()).optString("operationName") }.getOrDefault("")
                val data = ANSWERS[operation] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":$data}""")
            }
        }
        server.start(8080)
        System.setProperty("mockGqlEnabled", "true")
        System.setProperty("network.url.usher", server.url("/").toString())
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("mockGqlEnabled")
        System.clearProperty("network.url.usher")
        server.shutdown()
    }

    /** Opens the live channel and waits until its player plays (it asks for audio focus). */
    private fun openPlayingLiveChannel(): Pair<Activity, LiveChannelPresenter> {
        val intent = Intent(ApplicationContext.instance.context, MainActivity::class.java)
            .putExtra("destinationOrdinal", Destinations.Stream.ordinal)
            .putExtra("channelId", 42)
            .putExtra("streamName", "streamer")
            .putExtra("forceLaunchPlayer", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val audioManager = shadowOf(activity.getSystemService(AudioManager::class.java))
        val shown = mutableSetOf<View>()
        val until = System.currentTimeMillis() + 20_000
        while (audioManager.lastAudioFocusRequest == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            showVideoSurfaces(activity.window.decorView, shown)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("playback never started", audioManager.lastAudioFocusRequest)
        val theatre = activity.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Live>().single()
        val coordinator = TheatreModePresenter::class.java.getDeclaredField("theatreCoordinator")
            .apply { isAccessible = true }.get(theatre.presenter) as PlayerCoordinatorPresenter
        return activity to coordinator as LiveChannelPresenter
    }

    /** A video view gets its surface once a hardware-drawn window shows it; Robolectric draws none. */
    private fun showVideoSurfaces(view: View, shown: MutableSet<View>) {
        if (view is TextureView && view.surfaceTextureListener != null && shown.add(view)) {
            val texture = SurfaceTexture(0)
            view.setSurfaceTexture(texture)
            view.surfaceTextureListener?.onSurfaceTextureAvailable(texture, 1920, 1080)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { showVideoSurfaces(view.getChildAt(it), shown) }
    }

    @Test
    @Config(qualifiers = "land")
    fun aRaidStartingInChatShowsTheHiddenLandscapeChat() {
        val context = ApplicationContext.instance.context
        TheatreLayoutPreferences(context, SharedPrefsUtil.getVideoQualityPrefs(context)).setChatVisible(false)
        val (activity, channel) = openPlayingLiveChannel()
        val landscapeChat = activity.findViewById<View>(R.id.landscape_chat_container)
        assertNotEquals(View.VISIBLE, landscapeChat.visibility)

        // The chat's raid starting asks the theatre to show the landscape chat.
        val chat = LiveChannelPresenter::class.java.getDeclaredField("liveChatPresenter")
            .apply { isAccessible = true }.get(channel) as LiveChatPresenter
        val raids = LiveChatPresenter::class.java.getDeclaredField("raidsListener")
            .apply { isAccessible = true }.get(chat) as RaidsPresenter.RaidsListener
        raids.onRaidStarted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, landscapeChat.visibility)
    }

    @Test
    fun anAdStartingInTheLiveStreamNamesItsBroadcaster() {
        val (activity, channel) = openPlayingLiveChannel()

        // The player reports a stitched midroll starting on the theatre's ad events.
        val ads = LiveChannelPresenter::class.java.getDeclaredField("adsCoordinatorPresenter")
            .apply { isAccessible = true }.get(channel) as LiveAdsCoordinatorPresenter
        val displayAds = LiveAdsCoordinatorPresenter::class.java.getDeclaredField("streamDisplayAdsPresenter")
            .apply { isAccessible = true }.get(ads) as StreamDisplayAdsPresenter
        @Suppress("UNCHECKED_CAST")
        val adEvents = StreamDisplayAdsPresenter::class.java.getDeclaredField("adEventDispatcher")
            .apply { isAccessible = true }.get(displayAds) as EventDispatcher<AdEvent>
        val player = channel.playerPresenter as IAdPlayerPresenter
        val snapshot = player.createAdTrackingSnapshot(null, ClientAdRequestMetadata.create(AdBreakPosition.Midroll, 30, null), false, null, null)
        val metadata = SureStreamAdMetadata("ad-1", 30f, 0, 1, AdBreakPosition.Midroll, null, null, null, null, null, null, null)
        adEvents.pushEvent(AdEvent.SureStream.AdPlaybackStarted(metadata, snapshot))
        shadowOf(Looper.getMainLooper()).idle()

        val adMetadata = activity.findViewById<TextView?>(R.id.ad_metadata_channel_name)?.text?.toString()
        assertTrue("ad overlay shows: $adMetadata", adMetadata.orEmpty().contains("Streamer"))
    }

    private companion object {
        const val CHANNEL = """{"__typename":"User","stream":null,"channelId":"42","profileViewCount":0,
            "followers":{"totalCount":1},"description":"","login":"streamer","displayName":"Streamer",
            "profileImageURL":null,"bannerImageURL":null,"roles":null,"lastBroadcast":null,"broadcastSettings":{"isMature":false}}"""

        val ANSWERS = mapOf(
            "StreamModelQuery" to """{"user":{"stream":{"__typename":"Stream","streamBroadcaster":$CHANNEL,"id":"9001",
                "averageFPS":60.0,"streamDate":"2026-01-01T00:00:00Z","game":null,"height":1080,"previewImageURLSmall":null,
                "previewImageURLMedium":null,"previewImageURLLarge":null,"previewImageURLTemplate":null,"restrictionType":null,
                "restrictionOptions":[],"self":null,"streamTitle":"A live stream","type":"live","streamViewCount":7,
                "streamTags":[],"isEncrypted":false,"broadcasterSoftware":null,"freeformTags":[]}}}""",
            "StreamAccessTokenQuery" to """{"streamPlaybackAccessToken":{"__typename":"PlaybackAccessToken",
                "signature":"sig-of-streamer","value":"{\"channel\":\"streamer\"}"}}""",
            "ChannelModelFromId" to """{"user":$CHANNEL}""",
        )

        const val PLAYLIST = """#EXTM3U
#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="chunked",NAME="Source",AUTOSELECT=YES,DEFAULT=YES
#EXT-X-STREAM-INF:BANDWIDTH=6000000,RESOLUTION=1920x1080,CODECS="avc1.64002A,mp4a.40.2",VIDEO="chunked",FRAME-RATE=60.000
http://localhost:8080/hls/streamer/chunked/index-live.m3u8
"""
    }
}
