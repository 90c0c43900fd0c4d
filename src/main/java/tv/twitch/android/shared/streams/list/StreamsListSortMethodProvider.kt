/*
 * Supplies sort choices and defaults for the live-streams list and stores the user's chosen sort.
 * The options depend on the experiment group and on whether the category id is on the restricted
 * list. Both defaults depend on the experiment, and whether a game name is present decides which
 * preference key is read or written.
 */
package tv.twitch.android.shared.streams.list

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras

import tv.twitch.android.provider.experiments.helpers.PersonalizedBrowseExperiment
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.preferences.BrowseSortPreferencesFile
import tv.twitch.android.util.Optional

class StreamsListSortMethodProvider @Inject constructor(
    @Named(IntentExtras.StringGameId) private val optionalCategoryId: Optional<String>,
    @Named(IntentExtras.StringGameName) private val optionalGameName: Optional<String>,
    private val personalizedBrowseExperiment: PersonalizedBrowseExperiment,
    private val browseSortPreferencesFile: BrowseSortPreferencesFile,
) {

    fun getSortMethods(): List<FilterableContentSortMethod> {
        // ViewerHighToLow is always offered and always comes first.
        val sortMethods: MutableList<BrowseSortMethod> = mutableListOf(BrowseSortMethod.ViewerHighToLow) // default order
        val categoriesWithRestrictedSortOptions = personalizedBrowseExperiment.browseCategoryRestrictedSortOptions
        // The != true check treats a missing category id as unrestricted, so the all-streams page
        // gets ViewerLowToHigh and RecentlyStarted, while a restricted category keeps only
        // ViewerHighToLow.
        if (optionalCategoryId.get()?.let { categoriesWithRestrictedSortOptions.contains(it) } != true) {
            sortMethods
                .add(BrowseSortMethod.ViewerLowToHigh)
                .also { sortMethods.add(BrowseSortMethod.RecentlyStarted) }
        }

        if (personalizedBrowseExperiment.isInActiveGroup) {
            // Relevance, when offered, is always appended last.
            sortMethods.add(BrowseSortMethod.Relevance)
        }

        return sortMethods
    }

    // returns null if user isn't in experiment, not every user has a saved preference
    fun getUserSavedDefaultSortMethod(): FilterableContentSortMethod? {
        // The key read here is the same one the presenter writes, chosen by whether a game name is
        // present.
        val savedSortPreference = if (personalizedBrowseExperiment.isInActiveGroup) {
            // if on category page return by game sort option, else return by all streams sort option
            if (optionalGameName.isPresent()) {
                BrowseSortMethod.fromString(browseSortPreferencesFile.streamsByGameSortOption,)
            } else {
                BrowseSortMethod.fromString(browseSortPreferencesFile.allStreamsSortOption)
            }
        } else null
        return savedSortPreference
    }

    fun getGlobalDefaultSortMethod(): FilterableContentSortMethod {
        // The presenter compares a chosen method against this value and clears the saved
        // preference when they match.
        return if (personalizedBrowseExperiment.isInActiveGroup) {
            BrowseSortMethod.Relevance
        } else BrowseSortMethod.ViewerHighToLow // global default if not in experiment
    }

    fun saveCategoryLiveSortOption(method: String?) {
        // Writing null clears the saved category option.
        browseSortPreferencesFile.streamsByGameSortOption = method
    }

    fun saveBrowseLiveSortOption(method: String?) {
        browseSortPreferencesFile.allStreamsSortOption = method
    }
}
