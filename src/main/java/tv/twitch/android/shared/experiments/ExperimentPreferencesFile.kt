/*
 * Reads and clears a cached mini experiment JSON string, kept under one key in the "experiment"
 * preferences file.
 */
package tv.twitch.android.shared.experiments

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

class ExperimentPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, PREFERENCES_FILE_NAME) {

    /**
     * Null when nothing is stored, including after a clear.
     */
    val miniExperimentJson: String?
        get() = getString(MINI_EXPERIMENT_KEY, null)

    fun clearMiniExperimentJson() {
        remove(MINI_EXPERIMENT_KEY)
    }

    companion object {
        private const val PREFERENCES_FILE_NAME = "experiment"
        private const val MINI_EXPERIMENT_KEY = "miniexperiment"
    }
}
