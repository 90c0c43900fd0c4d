package tv.twitch.android.feature.update

import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.shared.experiments.ExperimentHelperImpl

/**
 * Manages all reading/writing to the [UpdatePromptSharedPreferencesFile]
 */
class UpdatePromptSharedPreferencesHelper @Inject constructor(
    private val experimentHelper: ExperimentHelperImpl,
    private val sharedPreferencesFile: UpdatePromptSharedPreferencesFile
) {
    /**
     * Although named per day, this caps how many declines of one version are tolerated before the
     * prompt stops showing.
     */
    companion object {
        private const val MAX_UPDATE_SHOW_COUNT_PER_DAY = 3
    }

    /**
     * Describes the different outcomes of a "shouldShowUpdate" check
     */
    private enum class RecordCheckResult {
        DONT_SHOW_UPDATE,
        SHOW_UPDATE_AND_DONT_RESET_DECLINE_COUNT,
        SHOW_UPDATE_AND_RESET_DECLINE_COUNT
    }

    /**
     * We have a lock on [shouldShowUpdate] and [updateDownloadDeclined] to prevent race conditions.
     */
    private val lock = Any()

    /**
     * This method will let the upstream logic know whether to show the update dialog based on previous
     * updates shown, download prompt declines and the configured display period.
     *
     * It will also update our sharedPreferencesFile with the updated timeMillis.
     */
    fun shouldShowUpdate(updatedVersionCode: Int, timeNow: Date): Boolean = synchronized(lock) {
        val timeStamp = timeNow.time
        val versionCode = sharedPreferencesFile.versionCode

        // No stored version, or a different one, always shows the prompt and starts a fresh
        // decline count for the new version.
        val result = if (versionCode == null || updatedVersionCode != versionCode) {
            RecordCheckResult.SHOW_UPDATE_AND_RESET_DECLINE_COUNT
        } else {
            val timeMillis = sharedPreferencesFile.timeMillis
            when {
                timeMillis == null -> RecordCheckResult.SHOW_UPDATE_AND_RESET_DECLINE_COUNT
                // Measured from the last time the prompt was shown, because every show rewrites
                // timeMillis. With a period of 86400 s, a gap of 86400 s still hides it and 86401
                // s passes. A clock set backwards gives a negative gap, which also hides it.
                TimeUnit.MILLISECONDS.toSeconds(timeStamp - timeMillis) <=
                    experimentHelper.getUpdatePromptDisplayPeriodSeconds() -> RecordCheckResult.DONT_SHOW_UPDATE
                // After three declines of the same version, the prompt stays hidden until a
                // different version code arrives.
                sharedPreferencesFile.declineCount < MAX_UPDATE_SHOW_COUNT_PER_DAY -> RecordCheckResult.SHOW_UPDATE_AND_DONT_RESET_DECLINE_COUNT
                else -> RecordCheckResult.DONT_SHOW_UPDATE
            }
        }

        // Writes happen inside the same lock as the check, so a decline recorded concurrently
        // cannot fall between reading and rewriting the file.
        when (result) {
            RecordCheckResult.DONT_SHOW_UPDATE -> false
            RecordCheckResult.SHOW_UPDATE_AND_RESET_DECLINE_COUNT -> {
                sharedPreferencesFile.updateTimeMillisAndResetDeclineCount(updatedVersionCode, timeStamp)
                true
            }
            RecordCheckResult.SHOW_UPDATE_AND_DONT_RESET_DECLINE_COUNT -> {
                sharedPreferencesFile.updateTimeMillis(updatedVersionCode, timeStamp)
                true
            }
        }
    }

    /**
     * Incrementing the decline count because the user declined to download the package.
     */
    fun updateDownloadDeclined() = synchronized(lock) {
        sharedPreferencesFile.incrementDeclineCount()
    }

    fun getDeclineCount(): Int {
        return sharedPreferencesFile.declineCount
    }
}
