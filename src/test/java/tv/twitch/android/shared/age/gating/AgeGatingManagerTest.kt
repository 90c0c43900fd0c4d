/*
 * Exercises AgeGatingManager's birthdate check on a real preferences file. Entries below the
 * minimum age use up the attempts, and an old-enough birthdate is stored so that a new manager on
 * a new preferences object sees it too.
 */
package tv.twitch.android.shared.age.gating

import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.provider.experiments.ExperimentHelper

@RunWith(RobolectricTestRunner::class)
class AgeGatingManagerTest {

    // The age check itself never asks the experiments.
    private val unusedExperiments = Proxy.newProxyInstance(
        ExperimentHelper::class.java.classLoader,
        arrayOf(ExperimentHelper::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ExperimentHelper

    @Test
    fun underageEntriesUseUpTheAttemptsAndAnOldEnoughBirthdateIsRemembered() {
        val preferences = AgeGatingPreferencesFile(RuntimeEnvironment.getApplication())
        val manager = AgeGatingManager(preferences, unusedExperiments)
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        // Calendar's zero-based month is passed as is, so verifyAgeEligible is expected to take
        // months in that form.
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)

        assertTrue(manager.hasRemainingAttempts())
        assertFalse(manager.verifyAgeEligible(day, month, thisYear - 10, 18))
        assertTrue(manager.hasRemainingAttempts())
        assertFalse(manager.verifyAgeEligible(day, month, thisYear - 17, 18))
        // Two underage entries exhaust the attempts.
        assertFalse(manager.hasRemainingAttempts())
        assertFalse(manager.userIsConfirmedEligible())

        // Born exactly 18 years ago today is old enough, and it clears the failed attempts.
        assertTrue(manager.verifyAgeEligible(day, month, thisYear - 18, 18))
        // A fresh manager over a fresh preferences object still sees the confirmation, so it is
        // stored in the file and not held in memory.
        assertTrue(AgeGatingManager(AgeGatingPreferencesFile(RuntimeEnvironment.getApplication()), unusedExperiments).userIsConfirmedEligible())
        assertTrue(manager.hasRemainingAttempts())
    }
}
