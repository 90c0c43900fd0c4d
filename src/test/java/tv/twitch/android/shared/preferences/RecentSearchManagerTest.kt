/*
 * Checks that RecentSearchManager trims queries, ignores blank ones, drops duplicates, keeps the
 * newest first, caps the list and stores it. A second instance built on the same context therefore
 * sees the same searches. A delete made through one instance is also seen through another, so
 * reads are not served from a copy kept per instance.
 */
package tv.twitch.android.shared.preferences

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentSearchManagerTest {

    @Test
    fun searchesAreKeptNewestFirstWithoutDuplicatesAndSurviveANewInstance() {
        val context = RuntimeEnvironment.getApplication()
        val manager = RecentSearchManager(context)

        manager.addRecentSearch("speedrun")
        manager.addRecentSearch("chess")
        // After "speedrun" and then "chess", the list is [chess, speedrun]. The padded "  speedrun
        // " is trimmed and moves the existing entry to the front without adding a second copy. The
        // blank query after it is ignored.
        manager.addRecentSearch("  speedrun ")
        manager.addRecentSearch("   ")
        assertEquals(listOf("speedrun", "chess"), manager.recentSearches)

        (1..RecentSearchManager.MAX_RECENT_SEARCHES).forEach { manager.addRecentSearch("q$it") }
        // After MAX_RECENT_SEARCHES newer entries, every older search has been pushed out, and the
        // last one added is first.
        val reloaded = RecentSearchManager(context).recentSearches
        assertEquals(RecentSearchManager.MAX_RECENT_SEARCHES, reloaded.size)
        assertEquals("q${RecentSearchManager.MAX_RECENT_SEARCHES}", reloaded.first())

        RecentSearchManager(context).deleteRecentSearch("q1")
        assertEquals(false, manager.recentSearches.contains("q1"))
    }
}
