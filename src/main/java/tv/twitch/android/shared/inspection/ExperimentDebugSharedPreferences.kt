/*
 * Stores a favorite flag for each configurable in the DebugPrefs preferences, under the key
 * "isFavorite" followed by the configurable's id. The presenter reads it to sort favorites first
 * and writes it when the favorite icon is toggled.
 */
package tv.twitch.android.shared.inspection

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.provider.experiments.RemoteConfigurable

class ExperimentDebugSharedPreferences @Inject constructor(
    context: Context,
    @Named("DebugPrefs") sharedPrefs: SharedPreferences
) : SharedPreferencesFile(context, sharedPrefs) {

    companion object {
        private const val IS_FAVORITE_PREFERENCE_TAG = "isFavorite"
    }

    fun isFavoritedExperiment(experiment: RemoteConfigurable): Boolean {
        // Entries that were never set read as not favorited.
        return getBoolean(IS_FAVORITE_PREFERENCE_TAG + experiment.id, false)
    }

    fun setFavoriteExperiment(experiment: RemoteConfigurable, isFavorite: Boolean) {
        updateBoolean(IS_FAVORITE_PREFERENCE_TAG + experiment.id, isFavorite)
    }
}
