/*
 * Runs the games-list sort method provider in the personalized browse group with a real
 * preferences file. It saves a chosen sort, reads it back as the user's default, and then clears
 * it by choosing Relevance.
 */
package tv.twitch.android.shared.games.list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.provider.experiments.helpers.PersonalizedBrowseExperiment
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.games.list.dagger.GamesListSortMethodProvider
import tv.twitch.android.shared.preferences.BrowseSortPreferencesFile

/**
 * In the personalized browse group a chosen sort is saved and offered back as the user's default;
 * choosing the global default (Relevance) clears the saved choice.
 */
@RunWith(RobolectricTestRunner::class)
class GamesListSortMethodProviderTest {

    /**
     * The experiment is always in the active group and has no restricted options, so the
     * saved-preference path is taken.
     */
    private val experiment = object : PersonalizedBrowseExperiment {
        override val isInActiveGroup = true
        override val browseCategoryRestrictedSortOptions = emptyList<String>()
    }

    @Test
    fun choosingTheGlobalDefaultClearsTheSavedSort() {
        val prefs = BrowseSortPreferencesFile(RuntimeEnvironment.getApplication())
        val provider = GamesListSortMethodProvider(experiment, prefs)

        // ViewerHighToLow is not the global default, so it is stored and becomes
        // userSavedDefaultSortMethod.
        provider.manageSavedUserSortPreference(BrowseSortMethod.ViewerHighToLow)
        assertEquals(BrowseSortMethod.ViewerHighToLow, provider.userSavedDefaultSortMethod)

        provider.manageSavedUserSortPreference(BrowseSortMethod.Relevance)
        // Choosing Relevance removes the stored option instead of writing Relevance into it.
        assertNull(prefs.allGamesSortOption)
        assertEquals(BrowseSortMethod.Relevance, provider.userSavedDefaultSortMethod)
        // With no restricted options, the offered methods are exactly these two, in this order.
        assertEquals(listOf(BrowseSortMethod.ViewerHighToLow, BrowseSortMethod.Relevance), provider.sortMethods)
    }
}
