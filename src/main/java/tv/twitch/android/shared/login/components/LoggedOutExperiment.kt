package tv.twitch.android.shared.login.components

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.Destinations

/**
 * The logged-out experience: users in its on group (outside the restricted locales) may skip the
 * login screen and browse as a guest. Everyone else meets the login wall until they log in.
 */
class LoggedOutExperiment @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val accountManager: TwitchAccountManager
) {
    /**
     * Whether browsing as a guest is offered. Not cached; each read asks the ExperimentHelper again.
     */
    val isLoggedOutExperienceEnabled: Boolean
        get() = experimentHelper.isInOnGroupForBinaryExperiment(Experiment.LOGGED_OUT) &&
            !experimentHelper.isInRestrictedLocaleForExperiment(Experiment.LOGGED_OUT)

    /**
     * A logged-in user never meets the wall. A logged-out one does for the login and sign-up
     * destinations (their screens live behind it), and for any other destination unless they may
     * browse as a guest and chose to skip the login.
     */
    fun shouldShowLoginWall(destination: Destinations): Boolean {
        if (accountManager.isLoggedIn) {
            return false
        }
        return when (destination) {
            Destinations.Login, Destinations.Signup -> true
            else -> !(isLoggedOutExperienceEnabled && accountManager.hasSkippedLogin)
        }
    }
}
