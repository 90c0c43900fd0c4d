package tv.twitch.android.shared.age.gating

import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper

class AgeGatingManager @Inject constructor(private val ageGatingPreferencesFile: AgeGatingPreferencesFile, private val miniExperimentHelper: ExperimentHelper) {

    companion object {
        private const val MAX_ATTEMPTS = 2
    }

    fun isAgeGatingEnabled(): Boolean = miniExperimentHelper.isInOnGroupForBinaryExperiment(Experiment.AGE_GATING)

    /**
     * Check if the channel's required_age > 0 and if the experiment is on and the user is NOT confirmed age eligible.
     */
    fun streamIsAgeGated(model: ChannelModel?): Boolean {
        // A null model or a missing required age is treated as not gated.
        val requiredAge = model?.requiredAge ?: 0
        return requiredAge > 0 && isAgeGatingEnabled() && !userIsConfirmedEligible()
    }

    fun userIsConfirmedEligible(): Boolean = ageGatingPreferencesFile.isAgeEligible

    /**
     * Checks if the given birthdate is at least [age] years in the past and records the attempt.
     */
    internal fun verifyAgeEligible(day: Int, month: Int, year: Int, age: Int): Boolean {
        val dateLimit = Calendar.getInstance()
        dateLimit.set(Calendar.YEAR, dateLimit.get(Calendar.YEAR) - age)
        // before() is strict, so the extra day lets a birthdate exactly age years ago pass.
        dateLimit.add(Calendar.DAY_OF_MONTH, 1)

        // Both calendars keep the current time of day, so the comparison is effectively by date.
        val dateChoice = Calendar.getInstance()
        dateChoice.set(Calendar.DAY_OF_MONTH, day)
        // Calendar months are zero-based, so callers must pass 0–11.
        dateChoice.set(Calendar.MONTH, month)
        dateChoice.set(Calendar.YEAR, year)

        val eligible = dateChoice.before(dateLimit)

        if (eligible) {
            ageGatingPreferencesFile.isAgeEligible = true
            ageGatingPreferencesFile.ageEntryResetTime = 0
            ageGatingPreferencesFile.ageEntryAttempts = 0
        } else {
            ageGatingPreferencesFile.isAgeEligible = false
            ageGatingPreferencesFile.ageEntryAttempts = ageGatingPreferencesFile.ageEntryAttempts + 1
            val entryAttempts = ageGatingPreferencesFile.ageEntryAttempts
            if (entryAttempts == 1) {
                //Only update for first attempt. So after two tries, when the first try is 24h old, we start over.
                ageGatingPreferencesFile.ageEntryResetTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)
            }
        }
        return eligible
    }

    internal fun hasRemainingAttempts(): Boolean {
        val entryAttempts = ageGatingPreferencesFile.ageEntryAttempts
        // After two failures, the counter resets only once the 24h window from the first failure
        // has passed.
        if (entryAttempts >= 2 && System.currentTimeMillis() > ageGatingPreferencesFile.ageEntryResetTime) {
                ageGatingPreferencesFile.ageEntryAttempts = 0
                return true
            }
        val attemptsRemaining = MAX_ATTEMPTS - ageGatingPreferencesFile.ageEntryAttempts
        return attemptsRemaining > 0

    }
}
