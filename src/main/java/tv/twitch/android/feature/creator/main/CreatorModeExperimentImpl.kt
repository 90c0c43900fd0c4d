/*
 * Decides whether creator mode is on for the signed-in user, using one of two experiments picked
 * by whether the user is in a restricted locale, and stores the answer in a shared atomic cache.
 * Signed-out users get false and the cache is left untouched. The dropdown entry point also needs
 * a specific variant of the locale experiment. The logout listener clears the cache only after
 * registerLogoutListener has been called, and deregisterLogoutListener detaches it again.
 */
package tv.twitch.android.feature.creator.main

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.CreatorModeGoLiveEntryExperimentVariants
import tv.twitch.android.shared.login.components.pub.ILoginManager

@Singleton
class CreatorModeExperimentImpl @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val experimentHelper: ExperimentHelper,
    private val loginManager: ILoginManager
) : CreatorModeExperiment {

    /**
     * Starts uncached and holds one result per signed-in session until the listener below resets
     * it.
     */
    private val creatorModeExperimentStatus = AtomicReference<CreatorModeExperimentStatus>(
        CreatorModeExperimentStatus.NotCached
    )

    override fun isCreatorModeEnabled(): Boolean {
        return if (accountManager.isLoggedIn().not()) {
            false
        } else {
            val status = creatorModeExperimentStatus.get()
            // A cached value is returned as is, so a later change to the user's experiment group
            // is not seen until the cache is reset.
            if (status is CreatorModeExperimentStatus.Cached) {
                status.isCreatorModeEnabled
            } else {
                // In a restricted locale any group other than "control" turns creator mode on, so
                // every variant group, including the dropdown one, yields true.
                if (experimentHelper.isInRestrictedLocaleForExperiment(Experiment.CREATOR_MODE_GO_LIVE_ENTRY_LATAM_RELAUNCH)) {
                    val isCreatorModeEnabled =
                        experimentHelper.getGroupForExperiment(Experiment.CREATOR_MODE_GO_LIVE_ENTRY_LATAM_RELAUNCH) != "control"
                    creatorModeExperimentStatus.set(CreatorModeExperimentStatus.Cached(isCreatorModeEnabled))
                    isCreatorModeEnabled
                } else {
                    // Outside restricted locales, being in the on group of the global binary
                    // experiment decides the result.
                    val isCreatorModeEnabled =
                        experimentHelper.isInOnGroupForBinaryExperiment(Experiment.CREATOR_MODE_GO_LIVE_ENTRY_GLOBAL)
                    creatorModeExperimentStatus.set(CreatorModeExperimentStatus.Cached(isCreatorModeEnabled))
                    isCreatorModeEnabled
                }
            }
        }
    }

    /**
     * True only when creator mode is on and the user is in the DROPDOWN variant of the locale
     * experiment. The variant check itself is not cached.
     */
    override fun isDropdownEntryPointEnabled(): Boolean {
        return isCreatorModeEnabled() && experimentHelper.isInGroupForMultiVariantExperiment(
            Experiment.CREATOR_MODE_GO_LIVE_ENTRY_LATAM_RELAUNCH,
            CreatorModeGoLiveEntryExperimentVariants.DROPDOWN.value
        )
    }

    override fun registerLogoutListener() {
        loginManager.registerLogoutListener(logoutListener)
    }

    override fun deregisterLogoutListener() {
        loginManager.deregisterLogoutListener(logoutListener)
    }

    // Drops the cached result so the next account gets re-evaluated.
    private val logoutListener = object : ILoginManager.LogoutListener {
        override fun onAccountLogout() {
            creatorModeExperimentStatus.set(CreatorModeExperimentStatus.NotCached)
        }
    }

    private sealed class CreatorModeExperimentStatus {
        data class Cached(val isCreatorModeEnabled: Boolean) : CreatorModeExperimentStatus()
        object NotCached : CreatorModeExperimentStatus()
    }
}
