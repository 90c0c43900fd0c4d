/*
 * Asks LoggedOutExperiment whether a destination is behind the login wall, for a guest and for a
 * logged-in user. The experiment helper is a proxy that answers only two methods, and answers true
 * only for LOGGED_OUT. All experiment objects in a test share one account manager, so marking
 * login as skipped, or setting a token, changes what each of them reports.
 */
package tv.twitch.android.shared.login.components

import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.routing.Destinations

/**
 * The login wall: who must log in before reaching a destination.
 */
@RunWith(RobolectricTestRunner::class)
class LoggedOutExperimentTest {
    /**
     * A single account manager on the Robolectric application, so a change made through it is seen
     * by every experiment object built with it.
     */
    private val accountManager = TwitchAccountManager(RuntimeEnvironment.getApplication())

    /**
     * Any other method on the helper throws, so the test fails if LoggedOutExperiment asks it
     * anything else.
     */
    private fun experimentHelper(inLoggedOutGroup: Boolean, restrictedLocale: Boolean): ExperimentHelper =
        Proxy.newProxyInstance(ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)) { _, method, args ->
            when (method.name) {
                "isInOnGroupForBinaryExperiment" -> args[0] == Experiment.LOGGED_OUT && inLoggedOutGroup
                "isInRestrictedLocaleForExperiment" -> args[0] == Experiment.LOGGED_OUT && restrictedLocale
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ExperimentHelper

    @Test
    fun loggedOutUserMeetsTheWallUntilAllowedToSkipAndSkipping() {
        // Three cases: outside the group, in the group, and in the group with a restricted locale.
        val outsideExperiment = LoggedOutExperiment(experimentHelper(inLoggedOutGroup = false, restrictedLocale = false), accountManager)
        val inExperiment = LoggedOutExperiment(experimentHelper(inLoggedOutGroup = true, restrictedLocale = false), accountManager)
        val restricted = LoggedOutExperiment(experimentHelper(inLoggedOutGroup = true, restrictedLocale = true), accountManager)

        // Before skipping, a guest in the group meets the wall even at Default.
        assertTrue(inExperiment.shouldShowLoginWall(Destinations.Default))

        // After skipping, only the in-group guest outside a restricted locale passes at Following.
        // The guest outside the group and the guest in a restricted locale still meet the wall.
        accountManager.setHasSkippedLogin(true)
        assertFalse(inExperiment.shouldShowLoginWall(Destinations.Following))
        assertTrue(outsideExperiment.shouldShowLoginWall(Destinations.Following))
        assertTrue(restricted.shouldShowLoginWall(Destinations.Following))
        // Login and sign-up live behind the wall even for a guest.
        assertTrue(inExperiment.shouldShowLoginWall(Destinations.Login))
        assertTrue(inExperiment.shouldShowLoginWall(Destinations.Signup))
    }

    @Test
    fun loggedInUserNeverMeetsTheWall() {
        // A token and a user id make the account logged in.
        accountManager.setAuthToken("token")
        accountManager.setUserId(12345)
        val outsideExperiment = LoggedOutExperiment(experimentHelper(inLoggedOutGroup = false, restrictedLocale = false), accountManager)

        assertFalse(outsideExperiment.shouldShowLoginWall(Destinations.Default))
        // A logged-in user passes even at Login, which stays behind the wall for a guest.
        assertFalse(outsideExperiment.shouldShowLoginWall(Destinations.Login))
    }
}
