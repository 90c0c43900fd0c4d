/*
 * Runs several player features on Robolectric. A master playlist is parsed into a manifest, and
 * its quality list and playlist URLs are checked. Picture-in-picture settings are checked with and
 * without the system feature. The background-audio notification's pause action is routed to the
 * playback service, and the cast controller dialog is checked across an activity recreation. The
 * last test runs under GraphTestApplication, with a local GQL server set as the usher URL
 * property, and opens a cast live channel into the theatre.
 */
package tv.twitch.android.shared.player

import android.app.Notification
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.session.MediaButtonReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import tv.twitch.android.api.streammanifestfetcher.extm3uParser
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.AndroidVersion
import tv.twitch.android.app.core.Device
import tv.twitch.android.core.strings.StringFormatter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.shared.background.audio.media.MediaNotification
import tv.twitch.android.shared.background.audio.media.MediaNotificationViewState
import tv.twitch.android.shared.background.audio.media.MediaSessionFactory
import tv.twitch.android.shared.background.audio.service.TwitchPlaybackService
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.model.ChromecastCustomData
import tv.twitch.android.shared.chromecast.view.ChromecastControllerDialogFragment
import tv.twitch.android.shared.pip.PictureInPicturePreferences
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.util.UiTestUtilHelper

/** Stream quality choice, picture-in-picture settings, the background audio notification, casting, as the player runs them. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

    /**
     * The renditions are listed as source, 160p, 720p and audio only, with bandwidths 6000000,
     * 230000, 2300000 and 160000. The expected best-first order therefore comes from sorting by
     * bandwidth, not from their order in the text. Audio only has no resolution and AUTOSELECT=NO.
     */
    private val playlist = """
        #EXTM3U
        #EXT-X-TWITCH-INFO:NODE="node-1",SERVING-ID="serving-1",CLUSTER="cluster-1"
        #EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="chunked",NAME="1080p60 (source)",AUTOSELECT=YES,DEFAULT=YES
        #EXT-X-STREAM-INF:BANDWIDTH=6000000,RESOLUTION=1920x1080,CODECS="avc1.64002A,mp4a.40.2",VIDEO="chunked",FRAME-RATE=60.000
        https://video.example/chunked.m3u8
        #EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="160p30",NAME="160p",AUTOSELECT=YES,DEFAULT=YES
        #EXT-X-STREAM-INF:BANDWIDTH=230000,RESOLUTION=284x160,CODECS="avc1.4D401F,mp4a.40.2",VIDEO="160p30",FRAME-RATE=30.000
        https://video.example/160p30.m3u8
        #EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="720p30",NAME="720p",AUTOSELECT=YES,DEFAULT=YES
        #EXT-X-STREAM-INF:BANDWIDTH=2300000,RESOLUTION=1280x720,CODECS="avc1.4D401F,mp4a.40.2",VIDEO="720p30",FRAME-RATE=30.000
        https://video.example/720p30.m3u8
        #EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID="audio_only",NAME="audio_only",AUTOSELECT=NO,DEFAULT=NO
        #EXT-X-STREAM-INF:BANDWIDTH=160000,CODECS="mp4a.40.2",VIDEO="audio_only"
        https://video.example/audio_only.m3u8
    """.trimIndent()

    /** The manifest the player builds from this playlist text. */
    private fun manifestOf(text: String): ManifestModel {
        // The parser's constructor is Dagger's (package-private).
        val parser = extm3uParser::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // The manifest combines the parsed playlist with a usher URL, an access token and the raw
        // text.
        return ManifestModel("https://usher.example/api/channel/hls/somechannel.m3u8", parser.parse(text), AccessTokenResponse("token", "sig"), text)
    }

    @Test
    fun theStreamsQualitiesAreOfferedBestFirstAndAChosenOnePlaysItsOwnPlaylist() {
        val manifest = manifestOf(playlist)

        // Auto first, then the renditions by bandwidth; audio only is apart.
        assertEquals(listOf("auto", "1080p60 (source)", "720p", "160p"), manifest.qualityOptions)
        // getPlaylistUrl maps a quality name to the URL on the line after its stream-inf.
        assertEquals("https://video.example/720p30.m3u8", manifest.getPlaylistUrl("720p"))
        // audioOnlyName names the audio-only rendition, which is kept out of qualityOptions.
        assertEquals("https://video.example/audio_only.m3u8", manifest.getPlaylistUrl(manifest.audioOnlyName))
        // servingId is read from the SERVING-ID attribute of EXT-X-TWITCH-INFO.
        assertEquals("serving-1", manifest.servingId)
    }

    @Test
    fun aQualityWhoseQuotedNameHoldsACommaIsStillOfferedAlongsideTheOthers() {
        // The comma sits inside the quoted NAME value, so the name comes through whole only if
        // attributes are split outside quotes.
        val manifest = manifestOf(playlist.replace("NAME=\"720p\"", "NAME=\"720p, low latency\""))

        assertEquals(listOf("auto", "1080p60 (source)", "720p, low latency", "160p"), manifest.qualityOptions)
        assertEquals("https://video.example/720p30.m3u8", manifest.getPlaylistUrl("720p, low latency"))
    }

    @Test
    fun nativePictureInPictureIsUsedWhereTheSystemOffersItAndPopsOutOnlyWhenChosen() {
        val context = RuntimeEnvironment.getApplication()
        // The system picture-in-picture feature is reported as present.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // The experiment helper is asked only on Samsung devices.
        val settings = PictureInPictureSettings(
            null, Device.create(context), AndroidVersion(), context.packageManager, UiTestUtilHelper(context), context, PictureInPicturePreferences(context)
        )

        // With the feature present, native picture-in-picture is used and the custom one is not.
        // Auto popout stays off until it is turned on.
        assertTrue(settings.usesNativePip())
        assertFalse(settings.usesCustomPip())
        assertFalse(settings.isAutoPopoutEnabled)
        settings.updateAutoPopoutEnabled(true)
        assertTrue(settings.isAutoPopoutEnabled)
    }

    @Test
    fun withoutNativePictureInPictureTheFloatingPlayerPopsOutOnlyIfItMayDrawOverApps() {
        val context = RuntimeEnvironment.getApplication()
        // The feature is reported as absent, so the custom floating player is used.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        val settings = PictureInPictureSettings(
            null, Device.create(context), AndroidVersion(), context.packageManager, UiTestUtilHelper(context), context, PictureInPicturePreferences(context)
        )
        // Auto popout is turned on once, before any overlay permission is set.
        settings.updateAutoPopoutEnabled(true)

        assertTrue(settings.usesCustomPip())
        // isAutoPopoutEnabled follows the draw-over-apps permission each time it is read, even
        // though the setting is on both times.
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(settings.isAutoPopoutEnabled)
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(settings.isAutoPopoutEnabled)
    }

    @Test
    fun theBackgroundAudioNotificationsPauseButtonReachesThePlaybackService() {
        val context = RuntimeEnvironment.getApplication()
        // The notification's tap opens the main screen, the application's primary activity.
        PrimaryFragmentActivityType.getInstance().setPrimaryActivityClass(MainActivity::class.java)
        // A real media session that the notification is built for; it is released at the end.
        val session = MediaSessionFactory(context).buildMediaSession()
        val notification = MediaNotification(StringFormatter(), context)
        // The playing state at position 0 and speed 1.
        val playing = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()
        // A Live view state with the remaining arguments null.
        notification.buildNotification(session, null, MediaNotificationViewState.Live(playing, false), null)

        // The pause button is a media-button intent for the app's receiver, which hands it on to the
        // service that takes media buttons: the playback service, which passes it to the session.
        val pause = notification.getNotification()!!.actions.single().actionIntent
        // The test delivers the pause intent to MediaButtonReceiver itself, as the system would.
        MediaButtonReceiver().onReceive(context, shadowOf(pause).savedIntent)
        // nextStartedService is the intent the receiver started.
        val started = shadowOf(context).nextStartedService
        assertEquals(TwitchPlaybackService::class.java.name, started.component?.className)
        assertEquals(Intent.ACTION_MEDIA_BUTTON, started.action)
        session.release()
    }

    @Test
    fun aLiveStreamsNotificationDrawsItsCompactViewWithItsOnlyButton() {
        val context = RuntimeEnvironment.getApplication()
        PrimaryFragmentActivityType.getInstance().setPrimaryActivityClass(MainActivity::class.java)
        val session = MediaSessionFactory(context).buildMediaSession()
        val notification = MediaNotification(StringFormatter(), context)
        val playing = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()
        notification.buildNotification(session, null, MediaNotificationViewState.Live(playing, false), null)

        // The system draws the compact view from the actions it names: a live stream has only its pause button.
        Notification.Builder.recoverBuilder(context, notification.getNotification()).createContentView()
        session.release()
    }

    /** The cast controller dialog, opened twice over a screen, is still open after the screen is recreated. */
    @Test
    fun theCastControllerDialogOpensAgainAndOutlivesTheScreensRecreation() {
        // setup takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        repeat(2) {
            val pages = main.get().supportFragmentManager
            // The dialog is instantiated by class name through the fragment factory, the way a
            // fragment manager re-creates it on restore.
            pages.fragmentFactory.instantiate(javaClass.classLoader!!, ChromecastControllerDialogFragment::class.java.name)
                .let { it as androidx.fragment.app.DialogFragment }.show(pages, "cast$it")
            // Idling lets each show commit and create its dialog before the next one.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // recreate destroys and re-creates the activity, which restores its fragments.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Both dialogs, tagged "cast0" and "cast1", are expected to be restored and showing.
        assertEquals(2, main.get().supportFragmentManager.fragments.count { it is ChromecastControllerDialogFragment && it.dialog?.isShowing == true })
        // The activity is torn down through pause, stop and destroy.
        main.pause().stop().destroy()
    }

    @Test
    @Config(application = GraphTestApplication::class)
    fun theCastControlsOpenTheLiveChannelThatIsCast() {
        // The local GQL server is started here and stopped in the finally block.
        val gql = LocalGqlServer().apply { start() }
        // The usher URL property points at the local server and is cleared in the finally block,
        // so later tests do not see it.
        System.setProperty("network.url.usher", gql.server.url("/").toString())
        // A logged-in account, with a token and user id 1234.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
        }
        try {
            val context = RuntimeEnvironment.getApplication()
            // The receiver plays a live channel, with the custom data the cast media controller loads it with.
            val casting = object : ChromecastHelper(context) {
                // The custom data for a live cast: channel name "streamer", channel id 42 and
                // quality 720p.
                override fun getMediaInfoCustomData() = ChromecastCustomData.Live("streamer", 42, "720p").toJSON()
            }

            // A tap on the cast controls opens the main screen on what is cast: the channel's live theatre.
            casting.openPlayableItem()
            // MainActivity is built from the activity intent that openPlayableItem started, so the
            // app's own routing handles it.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
            // Idling lets the theatre fragment be added.
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails unless exactly one live theatre fragment is present.
            val theatre = main.supportFragmentManager.fragments.filterIsInstance<TheatreModeFragment.Live>().single()
            // The theatre's "stream" argument is expected to carry the channel from the cast data:
            // 42 and "streamer".
            val stream = theatre.requireArguments().getParcelable<PartialStreamModel>("stream")!!
            assertEquals(42, stream.channelId)
            assertEquals("streamer", stream.channelName)
        } finally {
            System.clearProperty("network.url.usher")
            gql.stop()
        }
    }
}
