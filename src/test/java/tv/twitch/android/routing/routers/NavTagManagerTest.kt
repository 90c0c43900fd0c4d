package tv.twitch.android.routing.routers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.Discover
import tv.twitch.android.models.Profile
import tv.twitch.android.models.Search

/**
 * The tracked navigation path: the medium and content that player and page events report.
 */
@RunWith(RobolectricTestRunner::class)
class NavTagManagerTest {

    @Test
    fun intermediateStepsJoinThePathAndANewRootReplacesIt() {
        NavTagManager.setOrAppend(Search.SearchSuggestionChannel)
        assertEquals("search", NavTagManager.currentPath!!.medium())
        assertEquals("suggestion_channel", NavTagManager.currentPath!!.content())

        NavTagManager.setOrAppend(Profile.Home)
        assertEquals("search", NavTagManager.currentPath!!.medium())
        assertEquals("suggestion_channel_profile_home", NavTagManager.currentPath!!.content())

        // A second profile tab replaces the first one instead of nesting below it.
        NavTagManager.setOrAppend(Profile.Schedule)
        assertEquals("suggestion_channel_profile_schedule", NavTagManager.currentPath!!.content())

        NavTagManager.setOrAppend(Discover.LiveRec)
        assertEquals("discover", NavTagManager.currentPath!!.medium())
        assertEquals("live-rec", NavTagManager.currentPath!!.content())
    }
}
