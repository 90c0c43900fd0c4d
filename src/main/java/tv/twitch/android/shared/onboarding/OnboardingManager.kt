/*
 * Decides whether onboarding is still required and whether each user education has been seen, on
 * top of OnboardingPreferences and a separate bits preferences file. Onboarding completion is
 * stored as a timestamp, with 0 meaning not done. Completing onboarding records the analytics app
 * session, and the NOTIFICATION and FOLLOWING educations stay hidden until a later session.
 * Callers read hasSeenUserEducation and then call markUserEducationAsCompleted once an education
 * has been shown.
 */
package tv.twitch.android.shared.onboarding

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.UiTestUtil

@Singleton
class OnboardingManager @Inject constructor(
        private val analyticsTracker: AnalyticsTracker,
        private val onboardingPreferences: OnboardingPreferences,
        @Named("BitsPrefs") private val bitsPreferences: SharedPreferences,
        private val twitchAccountManager: TwitchAccountManager) {

    companion object {
        const val ONBOARDING_COMPLETION_TIMESTAMP = "onboarding_completion_timestamp"
        const val ONBOARDING_SESSION = "onboarding_session"

        // User education types that need to be seen once in a new session
        private val shouldShowUserEducationType = setOf(
                UserEducationType.NOTIFICATION,
                UserEducationType.FOLLOWING)
    }

    /**
     * Whether the user still has to complete onboarding.
     */
    var requiresOnboarding: Boolean
        get() {
            // The default is the current time, so a missing key reads as complete; only an
            // explicitly stored 0 means onboarding is required.
            return onboardingPreferences.getLong(ONBOARDING_COMPLETION_TIMESTAMP, System.currentTimeMillis()) == 0L
        }
        set(value) {
            // Only the switch from required to complete records the session; setting false again
            // keeps the session recorded the first time.
            if (requiresOnboarding && !value) {
                // If we're setting this for the first time, remember the app session so we
                // don't show the user educations yet.
                onboardingPreferences.updateString(ONBOARDING_SESSION, analyticsTracker.appSessionId)
            }
            val timestamp = if (value) 0L else System.currentTimeMillis()
            onboardingPreferences.updateLong(ONBOARDING_COMPLETION_TIMESTAMP, timestamp)
        }

    fun reset() {
        onboardingPreferences.reset()
    }

    fun resetUserEducation(type: UserEducationType) {
        when (type) {
            UserEducationType.BITS -> bitsPreferences.edit().remove("bits_education_completed").apply()
            else -> onboardingPreferences.resetUserEducation(type)
        }
    }

    fun hasSeenUserEducation(userEducationType: UserEducationType): Boolean {
        // UI test runs and signed-out users count every education as seen, so none are shown.
        if (UiTestUtil.isRunningUiTests(ApplicationContext.instance.context)) {
            return true
        }
        if (!twitchAccountManager.isLoggedIn) {
            return true
        }
        if (userEducationType == UserEducationType.BITS) {
            // The bits education is stored in a separate preferences file.
            return bitsPreferences.getBoolean("bits_education_completed", false)
        }
        // For NOTIFICATION and FOLLOWING the stored flag means "still to show", so seen is its
        // inverse: after onboarding ends in session A, both read as seen for the rest of A and as
        // unseen in session B until marked.
        return if (shouldShowUserEducationType.contains(userEducationType)) {
            !shouldShowUserEducation(userEducationType)
        } else {
            onboardingPreferences.hasSeenUserEducation(userEducationType)
        }
    }

    fun markUserEducationAsCompleted(type: UserEducationType?) {
        if (type == null) return
        if (type == UserEducationType.BITS) {
            // The bits education is stored in a separate preferences file.
            bitsPreferences.edit().putBoolean("bits_education_completed", true).apply()
            return
        }
        if (shouldShowUserEducationType.contains(type)) {
            // Marking a show-flag type writes false to its flag; other types write true to their
            // completion flag.
            onboardingPreferences.markUserEducationAsShown(type)
        } else {
            onboardingPreferences.markUserEducationAsCompleted(type)
        }
    }

    private fun shouldShowUserEducation(type: UserEducationType): Boolean {
        // All three must hold: onboarding done, a session different from the one onboarding
        // finished in, and the flag not yet cleared (it defaults to true).
        return !requiresOnboarding &&
                analyticsTracker.appSessionId != onboardingPreferences.onboardingSession &&
                onboardingPreferences.shouldShowUserEducation(type)
    }
}
