/*
 * Runs ClipModelParser, backed by CoreClipModelParser with Gson, on ClipModelFragment values built
 * in the test. fragment() fixes every field except the playback token and the broadcaster. One
 * test supplies a GEOBLOCKED token and a broadcaster with a stream. Another supplies an allowed
 * token and no broadcaster. A third passes no fragment at all. Together they check how the token's
 * forbidden reason, the broadcaster id, the live flag and viewer count, the duration, the creation
 * state and the quality URLs are derived.
 */
package tv.twitch.android.api.parsers

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.apollo.schema.CoreClipModelParser
import tv.twitch.android.models.clips.ClipCreationState
import tv.twitch.android.models.clips.ForbiddenReason
import tv.twitch.gql.fragment.ClipModelFragment

/**
 * A clip from a clip query becomes the model the clip player reads: its playback token says
 * whether (and why) the clip may not be played, and the broadcaster's stream says whether to show
 * them as live.
 */
@RunWith(RobolectricTestRunner::class)
class ClipModelParserTest {

    /**
     * A single parser is built per test instance; Gson does the JSON decoding of the playback
     * token.
     */
    private val parser = ClipModelParser(CoreClipModelParser(Gson()))

    /**
     * A null token leaves playbackAccessToken null. Otherwise the token is paired with the
     * signature "sig". Every other field is fixed, including a 30-second duration and one 720p
     * quality.
     */
    private fun fragment(
        token: String?,
        broadcaster: ClipModelFragment.Broadcaster?
    ) = ClipModelFragment(
        url = "https://clips.example/clip/FunnySlug",
        slug = "FunnySlug",
        createdAt = "2021-06-01T12:00:00Z",
        title = "A funny moment",
        id = "1234",
        durationSeconds = 30,
        viewCount = 99,
        creationState = tv.twitch.gql.type.ClipCreationState.CREATED,
        tiny = "tiny.jpg",
        small = "small.jpg",
        medium = "medium.jpg",
        game = null,
        broadcaster = broadcaster,
        curator = null,
        broadcast = null,
        videoQualities = listOf(ClipModelFragment.VideoQuality("720", 60.0, "https://video/720.mp4")),
        video = null,
        playbackAccessToken = token?.let { ClipModelFragment.PlaybackAccessToken(it, "sig") },
        videoOffsetSeconds = null
    )

    @Test
    fun geoblockedTokenIsReportedAndLiveBroadcasterIsShownLive() {
        // The token is JSON whose authorization field is itself a JSON string. The inner object
        // carries forbidden true and reason GEOBLOCKED, so it is escaped twice.
        val token = """{"authorization":"{\"forbidden\":true,\"reason\":\"GEOBLOCKED\"}"}"""
        val broadcaster = ClipModelFragment.Broadcaster(
            displayName = "Streamer",
            login = "streamer",
            id = "42",
            profileImageURL = null,
            roles = ClipModelFragment.Roles(isPartner = true),
            stream = ClipModelFragment.Stream(id = "777", viewersCount = 1500)
        )

        // The !! fails the test if the parser returns null for a non-null fragment.
        val clip = parser.parseClipModel(fragment(token, broadcaster))!!

        assertEquals(ForbiddenReason.GEOBLOCKED, clip.playBackAccessTokenModel?.forbiddenReason)
        // The raw token string is kept exactly as given, alongside the reason parsed from it.
        assertEquals(token, clip.playBackAccessTokenModel?.token)
        // The broadcaster's string id "42" becomes the number 42.
        assertEquals(42, clip.broadcasterId)
        // The broadcaster has a stream with 1500 viewers, so it is shown as live and the viewer
        // count carries over.
        assertTrue(clip.isBroadcasterLive)
        assertEquals(1500, clip.liveStreamViewerCount)
        // durationSeconds 30 comes out as the Long value 30.
        assertEquals(30L, clip.duration)
        assertEquals(ClipCreationState.CREATED, clip.clipCreationState)
        // The single VideoQuality's source URL becomes the single quality option.
        assertEquals("https://video/720.mp4", clip.qualityOptions.single().sourceUrl)
    }

    @Test
    fun allowedTokenWithoutBroadcasterIsPlayableAndNotLive() {
        val token = """{"authorization":"{\"forbidden\":false}"}"""

        val clip = parser.parseClipModel(fragment(token, broadcaster = null))!!

        // The inner object has forbidden false and no reason, so forbiddenReason is null.
        assertNull(clip.playBackAccessTokenModel?.forbiddenReason)
        // With no broadcaster, the id falls back to -1, and both the live and partner flags read
        // false.
        assertEquals(-1, clip.broadcasterId)
        assertFalse(clip.isBroadcasterLive)
        assertFalse(clip.broadcasterIsPartner)
    }

    @Test
    fun noFragmentGivesNoClip() {
        // A null fragment gives a null clip rather than an error.
        assertNull(parser.parseClipModel(null))
    }
}
