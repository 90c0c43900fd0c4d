/*
 * Stores onboarding state in the "onboarding" preferences file: the session in which onboarding
 * finished and one boolean per user education type, named through a fixed key map.
 */
package tv.twitch.android.shared.onboarding

import android.content.Context

import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.preferences.SharedPreferencesFile

class OnboardingPreferences(context: Context) : SharedPreferencesFile(context, "onboarding") {

    companion object {
        private val ONBOARDING_SESSION = "onboarding_session"

        /**
         * A type missing from this map makes getValue throw NoSuchElementException in every method
         * below.
         */
        private val userEducationToKeyMap = mapOf(
                UserEducationType.BITS to "bits_education_completed",
                UserEducationType.DISCOVER to "discover_education_completed",
                UserEducationType.EXTENSIONS to "extensions_education_completed",
                UserEducationType.FOLLOWING to "show_live_education",
                UserEducationType.NOTIFICATION to "show_notification_education",
                UserEducationType.MULTISTREAM to "multistream_education_completed",
                UserEducationType.CREATOR_MODE to "creator_mode_education_completed"
        )
    }

    val onboardingSession: String
        get() = getString(ONBOARDING_SESSION, "") ?: ""

    fun reset() {
        // Clears the onboarding state keys but leaves every education flag untouched.
        remove(listOf("is_new_user", ONBOARDING_SESSION,
                OnboardingManager.ONBOARDING_COMPLETION_TIMESTAMP))
    }

    fun resetUserEducation(type: UserEducationType) {
        remove(userEducationToKeyMap.getValue(type))
    }

    fun hasSeenUserEducation(type: UserEducationType): Boolean {
        // Reads the same key as shouldShowUserEducation with the opposite default: a missing key
        // counts as unseen here but as should-show there.
        return getBoolean(userEducationToKeyMap.getValue(type), false)
    }

    fun markUserEducationAsCompleted(type: UserEducationType) {
        updateBoolean(userEducationToKeyMap.getValue(type), true)
    }

    fun shouldShowUserEducation(type: UserEducationType): Boolean {
        return getBoolean(userEducationToKeyMap.getValue(type), true)
    }

    fun markUserEducationAsShown(type: UserEducationType) {
        // Writing false clears the should-show flag; OnboardingManager calls this only for the
        // NOTIFICATION and FOLLOWING types.
        updateBoolean(userEducationToKeyMap.getValue(type), false)
    }
}
