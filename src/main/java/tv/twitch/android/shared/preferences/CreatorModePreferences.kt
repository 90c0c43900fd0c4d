/*
 * Remembers whether the creator mode card was dismissed, and lets that dismissal be cleared.
 */
package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class CreatorModePreferences @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "creator_mode") {

    /**
     * The delegate and the reset share this key constant, so both act on the same entry.
     */
    var hasDismissedCreatorModeCard by BooleanDelegate(HAS_DISMISSED_CREATOR_MODE_CARD_KEY, false)

    /**
     * Forgets the dismissal, so the creator mode card can be offered again.
     */
    fun resetCreatorModeOnboarding() {
        // Deleting the key brings back the delegate's default of false.
        remove(HAS_DISMISSED_CREATOR_MODE_CARD_KEY)
    }

    companion object {
        private const val HAS_DISMISSED_CREATOR_MODE_CARD_KEY = "has_dismissed_creator_mode_card"
    }
}
