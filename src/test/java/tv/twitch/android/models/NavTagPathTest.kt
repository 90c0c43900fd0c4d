package tv.twitch.android.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Tracking reports where a screen was opened from by the NavTag path: medium() is the root a
 * path starts at, content() the steps below it. Intermediate steps (profile, videos) are spliced
 * into the current path; a root (External) starts a new one.
 */
class NavTagPathTest {

    @Test
    fun intermediateStepsSpliceAndRootsReplace() {
        // From a channel's profile opened in the player, to its videos, to "more highlights".
        val channelVideos = Theatre.Profile.append(Profile.Videos)
        assertEquals("theatre", channelVideos.medium())
        assertEquals("profile_videos", channelVideos.content())

        val highlights = channelVideos.append(Videos.MoreHighlights)
        assertEquals("theatre", highlights.medium())
        assertEquals("profile_videos_more_highlights", highlights.content())

        // Opening the same list again replaces the old videos step instead of nesting a second one.
        val again = highlights.append(Videos.MoreUploads)
        assertEquals("profile_videos_more_uploads", again.content())

        // The medium string leads back to the root it came from.
        assertTrue(getNavRootFromMedium(again.medium()) is Theatre)

        // A path rooted at a NavRoot replaces the whole path.
        assertSame(External, again.append(External))
        assertEquals("external", External.medium())
        assertEquals("", External.content())
    }
}
