package tv.twitch.android.shared.player

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import tv.twitch.android.api.streammanifestfetcher.extm3uParser
import tv.twitch.android.app.core.AndroidVersion
import tv.twitch.android.app.core.Device
import tv.twitch.android.models.AccessTokenResponse
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.shared.pip.PictureInPicturePreferences
import tv.twitch.android.shared.pip.PictureInPictureSettings
import tv.twitch.android.util.UiTestUtilHelper

/** Stream quality choice, picture-in-picture settings, as the player runs them. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {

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

    @Test
    fun theStreamsQualitiesAreOfferedBestFirstAndAChosenOnePlaysItsOwnPlaylist() {
        // The parser's constructor is Dagger's (package-private).
        val parser = extm3uParser::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val manifest = ManifestModel("https://usher.example/api/channel/hls/somechannel.m3u8", parser.parse(playlist), AccessTokenResponse("token", "sig"), playlist)

        // Auto first, then the renditions by bandwidth; audio only is apart.
        assertEquals(listOf("auto", "1080p60 (source)", "720p", "160p"), manifest.qualityOptions)
        assertEquals("https://video.example/720p30.m3u8", manifest.getPlaylistUrl("720p"))
        assertEquals("https://video.example/audio_only.m3u8", manifest.getPlaylistUrl(manifest.audioOnlyName))
        assertEquals("serving-1", manifest.servingId)
    }

    @Test
    fun nativePictureInPictureIsUsedWhereTheSystemOffersItAndPopsOutOnlyWhenChosen() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // The experiment helper is asked only on Samsung devices.
        val settings = PictureInPictureSettings(
            null, Device.create(context), AndroidVersion(), context.packageManager, UiTestUtilHelper(context), context, PictureInPicturePreferences(context)
        )

        assertTrue(settings.usesNativePip())
        assertFalse(settings.usesCustomPip())
        assertFalse(settings.isAutoPopoutEnabled)
        settings.updateAutoPopoutEnabled(true)
        assertTrue(settings.isAutoPopoutEnabled)
    }

    @Test
    fun withoutNativePictureInPictureTheFloatingPlayerPopsOutOnlyIfItMayDrawOverApps() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        val settings = PictureInPictureSettings(
            null, Device.create(context), AndroidVersion(), context.packageManager, UiTestUtilHelper(context), context, PictureInPicturePreferences(context)
        )
        settings.updateAutoPopoutEnabled(true)

        assertTrue(settings.usesCustomPip())
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(settings.isAutoPopoutEnabled)
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(settings.isAutoPopoutEnabled)
    }
}
