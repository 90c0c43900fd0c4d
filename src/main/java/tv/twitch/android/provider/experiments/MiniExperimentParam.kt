/*
 * Wraps the id value an experiment is bucketed by, tagged with its ExperimentType.
 */
package tv.twitch.android.provider.experiments

sealed class MiniExperimentParam(private val experimentType: ExperimentType) {

    abstract val param: String

    data class DeviceId(override val param: String) : MiniExperimentParam(ExperimentType.DEVICE_ID)

    /**
     * Both user cases carry USER_ID, so only the subclass tells logged-in from logged-out apart.
     */
    sealed class UserId : MiniExperimentParam(ExperimentType.USER_ID) {
        data class LoggedIn(override val param: String) : UserId()
        data class LoggedOut(override val param: String) : UserId()
    }

    data class ChannelId(override val param: String) : MiniExperimentParam(ExperimentType.CHANNEL_ID)

}
