package tv.twitch.android.feature.background.audio

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class BackgroundAudioNotificationServiceTest {

    // The core player's native library is not in this build: the debug override puts the device in
    // the Exo2 player's group, as the experiment does on a device.
    @Before
    fun useTheExoPlayer() {
        val players = listOf(Experiment.EXO2_ON_64BIT_DEVICE, Experiment.EXO2_ON_32BIT_DEVICE)
        ExperimentCache.setFetchedMiniExperimentsMap(players.associate { it.id to MiniExperimentModel(id = it.id, version = 1, experimentType = 1) })
        val overrides = RuntimeEnvironment.getApplication().getSharedPreferences("experimentDebug", Context.MODE_PRIVATE).edit()
        players.forEach { overrides.putString(it.id, it.onGroup) }
        overrides.commit()
    }

    @After
    fun forgetTheExperiments() = ExperimentCache.setFetchedMiniExperimentsMap(null)

    @Test
    fun theGraphInjectsTheServiceWhichPlaysAStreamInItsNotification() {
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        val intent = Intent().putExtra("channel", channel).putExtra("stream", StreamModel(id = 1, channel = channel))
        val controller = Robolectric.buildService(BackgroundAudioNotificationService::class.java, intent)

        // onCreate asks the application's injector: the service's subcomponent fills its fields;
        // the stream's start command builds its player and posts the channel's notification.
        val service = controller.create().startCommand(0, 1).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Chan", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertFalse(shadowOf(service).isStoppedBySelf)
        controller.destroy()
    }

    /**
     * A past broadcast played on in the background (its playlist from a local video server): the
     * notification reopens the app at the point the video has got to, not where it started.
     */
    @Test
    fun theNotificationReopensAVideoWhereItHasGotTo(): Unit = MockWebServer().use { usher ->
        val gql = LocalGqlServer().apply { start() }
        gql.answers["VodAccessTokenQuery"] = """{"videoPlaybackAccessToken":{"signature":"sig","value":"{\"vod_id\":1}"}}"""
        usher.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path.orEmpty().startsWith("/vod/") -> MockResponse().setBody("#EXTM3U\n#EXT-X-TWITCH-INFO:NODE=\"node-1\"\n#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID=\"audio_only\",NAME=\"audio_only\",AUTOSELECT=NO,DEFAULT=NO\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=160000,CODECS=\"mp4a.40.2\",VIDEO=\"audio_only\"\n${usher.url("/media.m3u8")}\n")
                request.path == "/media.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:600\n#EXTINF:600.0,\nsegment.ts\n#EXT-X-ENDLIST\n")
                else -> MockResponse()
            }
        }
        System.setProperty("network.url.usher", usher.url("/").toString())
        try {
            val intent = Intent().putExtra("vodModel", VodModel("1", 1, lengthInSeconds = 600)).putExtra("vodPosition", 0)
            val controller = Robolectric.buildService(BackgroundAudioNotificationService::class.java, intent)
            val service = controller.create().startCommand(0, 1).get()
            val player = service.vodPlayerPresenterLazy.get()
            awaitOnMain(30, { "the video is still at ${player.currentPositionInMs} ms" }) { player.currentPositionInMs >= 2_000 }

            controller.withIntent(Intent("tv.twitch.android.media.action.launchapp")).startCommand(0, 2)
            assertTrue(shadowOf(service).nextStartedActivity.getIntExtra("vodPosition", 0) >= 2_000)
            controller.destroy()
        } finally {
            System.clearProperty("network.url.usher")
            gql.stop()
        }
    }

    /**
     * The theatre hands its playback session to the service (the router's playbackSessionId extra,
     * which the service copies into its graph's launch arguments): the service's player tracks
     * under that session.
     */
    @Test
    fun theServicesPlayerTracksUnderTheTheatresPlaybackSession() {
        val app = RuntimeEnvironment.getApplication()
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        BackgroundAudioRouterImpl(app).startBackgroundAudioNotificationServiceForLive(
            "theatre-session", channel, "audio_only", StreamModel(id = 1, channel = channel), Bundle()
        )
        val controller = Robolectric.buildService(BackgroundAudioNotificationService::class.java, shadowOf(app).nextStartedService)

        val service = controller.create().startCommand(0, 1).get()

        assertEquals("theatre-session", service.adsPlayerPresenterLazy.get().playerTracker.playbackSessionId)
        controller.destroy()
    }

    /**
     * The notification's play/pause button reaches the stream's player: after a pause, play resumes
     * it, which tracks the resumed stream under a new playback session.
     */
    @Test
    fun theNotificationsPauseAndPlayReachTheStreamsPlayer() {
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        val intent = Intent().putExtra("channel", channel).putExtra("stream", StreamModel(id = 1, channel = channel))
        val controller = Robolectric.buildService(BackgroundAudioNotificationService::class.java, intent)
        val service = controller.create().startCommand(0, 1).get()
        val tracker = service.adsPlayerPresenterLazy.get().playerTracker
        val session = tracker.playbackSessionId

        val toggle = Intent("tv.twitch.android.media.action.toggleplayback")
        controller.withIntent(toggle).startCommand(0, 2)
        controller.withIntent(toggle).startCommand(0, 3)

        assertNotEquals(session, tracker.playbackSessionId)
        controller.destroy()
    }

    /**
     * Unplugging the headphones, after a pause and play from the notification, pauses the stream:
     * the notification's play button then resumes it, under a new playback session.
     */
    @Test
    fun afterTheHeadphonesAreUnpluggedTheNotificationsPlayResumesTheStream() {
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        val intent = Intent().putExtra("channel", channel).putExtra("stream", StreamModel(id = 1, channel = channel))
        val controller = Robolectric.buildService(BackgroundAudioNotificationService::class.java, intent)
        val service = controller.create().startCommand(0, 1).get()
        val tracker = service.adsPlayerPresenterLazy.get().playerTracker
        val toggle = Intent("tv.twitch.android.media.action.toggleplayback")
        controller.withIntent(toggle).startCommand(0, 2)
        controller.withIntent(toggle).startCommand(0, 3)

        controller.withIntent(Intent("tv.twitch.android.media.action.audiobecomingnoisy")).startCommand(0, 4)
        val session = tracker.playbackSessionId
        controller.withIntent(toggle).startCommand(0, 5)

        assertNotEquals(session, tracker.playbackSessionId)
        controller.destroy()
    }
}
