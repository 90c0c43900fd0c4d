/*
 * When the device is in the experiment's on group, sends the ad identifier and device details to
 * the identity API each time the presenter becomes active. A request is only made if the logged-in
 * user differs from the last registered one, or if 24 hours have passed since the last attempt.
 * Preferences hold both values: the attempt time is written before each request, and the user id
 * only after a request succeeds.
 */
package tv.twitch.android.feature.amazon.identity

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.retrofit.UserAgentHolder
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.analytics.AdIdentifierProvider
import tv.twitch.android.shared.api.pub.IAmazonIdentityApi
import tv.twitch.android.util.DeviceUtil

class AmazonIdentityPresenter @Inject constructor(
    private val adIdentifierProvider: AdIdentifierProvider,
    private val amazonIdentityApi: IAmazonIdentityApi,
    private val experience: Experience,
    private val deviceUtil: DeviceUtil,
    private val twitchAccountManager: TwitchAccountManager,
    private val amazonIdentityPrefs: AmazonIdentityPrefs,
    private val experimentHelper: ExperimentHelper
) : BasePresenter() {

    companion object {
        /**
         * 24 hours is 86,400,000 ms, the minimum gap between two attempts for the same user.
         */
        private val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
    }

    /**
     * NoOp means no request was made; Updated carries the user id whose request succeeded, so that
     * id can be saved.
     */
    sealed class RegistrationResult {
        object NoOp : RegistrationResult()
        data class Updated(val userId: Int) : RegistrationResult()
    }

    override fun onActive() {
        super.onActive()
        // Outside the on group, nothing is subscribed and no request is ever sent.
        if (experimentHelper.isInOnGroupForBinaryExperiment(Experiment.AMAZON_IDENTITY_INTEGRATION)) {
            // zip pairs emissions by position, so an ad identifier state is matched with a later
            // true active state. switchMapSingle drops a pending request once a newer pair
            // arrives.
            directSubscribe(
                // zip only emits once both the active state and the ad identifier state have emitted
                Flowable.zip(
                    // restrict to happen when we are active first.
                    onActiveObserver().filter { it },
                    adIdentifierProvider.getCurrentAdItentifierState().stateObserver(),
                    BiFunction<Boolean, AdIdentifierProvider.AdIdentifier, AdIdentifierProvider.AdIdentifier> { _, adIdentifier -> adIdentifier }
                ).switchMapSingle { adIdentifier ->
                    val userId = twitchAccountManager.userId
                    when {
                        isUserEligibleToRegister(userId, amazonIdentityPrefs.userIdRegistered) -> {
                            // The time is saved before the request, so a failure still blocks the
                            // same user for 24 hours. Example: the stored id is -1, user 5
                            // registers and the request fails; the id stays -1, which is not 5, so
                            // the next activation retries at once.
                            amazonIdentityPrefs.lastRegisterTimeMs = System.currentTimeMillis()
                            register(userId, adIdentifier)
                        }
                        else -> Single.just(RegistrationResult.NoOp)
                    }
                }, {
                    // Only successful requests record the user id. Errors go to the empty handler
                    // and leave the stored id unchanged.
                    if (it is RegistrationResult.Updated) {
                        amazonIdentityPrefs.userIdRegistered = it.userId
                    }
                }, { })
        }
    }

    /**
     * Example: the stored id is 5 and the last attempt was 10 hours ago. User 5 is not eligible,
     * but a logged-in user 7 is. A logged-out user is never eligible.
     */
    private fun isUserEligibleToRegister(userId: Int, userIdRegisteredLast: Int): Boolean =
        (userIdRegisteredLast != userId ||
            System.currentTimeMillis() - amazonIdentityPrefs.lastRegisterTimeMs >= twentyFourHoursInMillis) &&
            twitchAccountManager.isLoggedIn

    private fun register(userId: Int, identifier: AdIdentifierProvider.AdIdentifier): Single<RegistrationResult> {
        val incomingUserAgent = UserAgentHolder.userAgent ?: ""

        // use an all-zero UUID when the id is null
        val amazonIds = identifier.id
            ?: "00000000-0000-0000-0000-000000000000"
        // limit ad tracking when usage is restricted, the id is null or the id is the all-zero UUID
        val limitAdTracking = identifier.isUsageRestricted ||
            identifier.id == null ||
            amazonIds == "00000000-0000-0000-0000-000000000000"
        // Any successful response becomes Updated, using the user id read when the pair arrived
        // rather than reading it again afterwards.
        return amazonIdentityApi.sendIdentityUpdate(
            /* amazonIds = */ amazonIds,
            /* limitAdTracking = */ limitAdTracking,
            /* userAgent = */ incomingUserAgent,
            /* isTablet = */ experience.isTablet(),
            /* manufacturer = */ deviceUtil.manufacturer,
            /* marketingName = */ deviceUtil.model,
            /* platform = */ "Android",
            /* osVersion = */ deviceUtil.osVersion)
            .map { RegistrationResult.Updated(userId) }
    }
}
