/*
 * Enables channel preferences only for a logged-in account on a build with debug config enabled.
 * No experiment group is consulted, and the build flag is not read for logged-out users.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.helpers.CreatorSettingsMenuExperiment

class CreatorSettingsMenuExperimentImpl @Inject constructor(
    private val buildConfigUtil: BuildConfigUtil,
    private val twitchAccountManager: TwitchAccountManager
) : CreatorSettingsMenuExperiment {
    override fun isChannelPreferencesEnabled(): Boolean = twitchAccountManager.isLoggedIn && buildConfigUtil.isDebugConfigEnabled
}
