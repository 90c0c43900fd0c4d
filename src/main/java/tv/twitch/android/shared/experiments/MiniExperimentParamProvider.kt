/*
 * Builds the bucketing parameter for an experiment from its type: user experiments get the
 * account's user ID tagged as logged in or out, channel experiments get the caller's channel ID,
 * and any other type gets the device's unique ID. The bucketer rejects a param whose subtype does
 * not match the experiment type.
 */
package tv.twitch.android.shared.experiments

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.ExperimentType
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.MiniExperimentParam
import tv.twitch.android.util.UniqueDeviceIdentifier

class MiniExperimentParamProvider @Inject internal constructor(
    private val context: Context,
    private val accountManager: TwitchAccountManager,
    private val uniqueDeviceIdentifier: UniqueDeviceIdentifier,
    private val crashReporter: CrashReporterUtil
) {

    fun getExperimentParam(model: MiniExperimentModel, channelId: String? = null): MiniExperimentParam? {
        return when(model.experimentType()) {
            ExperimentType.USER_ID -> {
                when {
                    // The user ID is used even when logged out, but only the LoggedIn subtype lets
                    // the accessor log exposure for user-ID experiments.
                    accountManager.isLoggedIn() -> MiniExperimentParam.UserId.LoggedIn(accountManager.getUserId().toString())
                    else -> MiniExperimentParam.UserId.LoggedOut(accountManager.getUserId().toString())
                }
            }
            ExperimentType.CHANNEL_ID -> {
                if (channelId != null) {
                    MiniExperimentParam.ChannelId(channelId)
                } else {
                    // A missing channel ID yields null instead of a fallback param, so callers
                    // must handle having no param.
                    crashReporter.throwDebugAndLogProd(R.string.channel_id_param_failure)
                    null
                }
            }
            else -> { // Use device-id as default
                MiniExperimentParam.DeviceId(uniqueDeviceIdentifier.getUniqueID(context))
            }
        }
    }
}
