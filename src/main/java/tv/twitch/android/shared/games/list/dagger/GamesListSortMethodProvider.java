/*
 * Builds the games list's sort options from whether the user is in the personalized browse
 * experiment, and reads and writes the user's sort choice in the browse sort preferences file.
 * Each method asks the experiment again on every call, so the group at call time decides both the
 * options and the default. A choice is stored as the sort method's toString() text and handed to
 * fromString when read.
 */
package tv.twitch.android.shared.games.list.dagger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tv.twitch.android.provider.experiments.helpers.PersonalizedBrowseExperiment;
import tv.twitch.android.shared.filterable.content.BrowseSortMethod;
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod;
import tv.twitch.android.shared.preferences.BrowseSortPreferencesFile;

/**
 * The sort methods the games list offers (those with a game sort), the user's saved choice and
 * the global default.
 */
public class GamesListSortMethodProvider {
    private final PersonalizedBrowseExperiment personalizedBrowseExperiment;
    private final BrowseSortPreferencesFile browseSortPreferencesFile;

    @Inject
    public GamesListSortMethodProvider(PersonalizedBrowseExperiment personalizedBrowseExperiment, BrowseSortPreferencesFile browseSortPreferencesFile) {
        this.personalizedBrowseExperiment = personalizedBrowseExperiment;
        this.browseSortPreferencesFile = browseSortPreferencesFile;
    }

    /**
     * ViewerHighToLow is always offered and comes first; Relevance is added second only for the
     * active group, so the list has one or two entries.
     */
    public List<FilterableContentSortMethod> getSortMethods() {
        List<FilterableContentSortMethod> sortMethods = new ArrayList<>();
        sortMethods.add(BrowseSortMethod.ViewerHighToLow.INSTANCE);
        if (personalizedBrowseExperiment.isInActiveGroup()) {
            sortMethods.add(BrowseSortMethod.Relevance.INSTANCE);
        }
        return sortMethods;
    }

    /**
     * The saved choice when the user is in the experiment and saved one; otherwise the global
     * default.
     */
    public FilterableContentSortMethod getUserSavedDefaultSortMethod() {
        // Outside the active group the stored option is not read, so a value saved earlier has no
        // effect; a null from fromString also falls through to the global default.
        BrowseSortMethod saved = personalizedBrowseExperiment.isInActiveGroup()
                ? BrowseSortMethod.Companion.fromString(browseSortPreferencesFile.getAllGamesSortOption())
                : null;
        return saved != null ? saved : getGlobalDefaultSortMethod();
    }

    public FilterableContentSortMethod getGlobalDefaultSortMethod() {
        // For example, an active-group user with nothing saved gets Relevance from
        // getUserSavedDefaultSortMethod, while everyone else gets ViewerHighToLow.
        return personalizedBrowseExperiment.isInActiveGroup() ? BrowseSortMethod.Relevance.INSTANCE : BrowseSortMethod.ViewerHighToLow.INSTANCE;
    }

    /**
     * Choosing the global default clears the saved choice.
     */
    public void manageSavedUserSortPreference(FilterableContentSortMethod sortMethod) {
        // Storing null for the default means a user who never picked another sort follows the
        // default. Null input is handled the same way. The comparison uses equals against the
        // default of the group at call time.
        browseSortPreferencesFile.setAllGamesSortOption(
                sortMethod == null || sortMethod.equals(getGlobalDefaultSortMethod()) ? null : sortMethod.toString());
    }
}
