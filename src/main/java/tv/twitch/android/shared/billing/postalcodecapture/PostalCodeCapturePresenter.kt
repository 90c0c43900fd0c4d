package tv.twitch.android.shared.billing.postalcodecapture

import androidx.fragment.app.FragmentActivity
import io.reactivex.Maybe
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi
import tv.twitch.android.shared.api.pub.billing.UserResidenceResponse
import tv.twitch.android.shared.billing.data.BillingSharedPreferenceFile
import tv.twitch.android.shared.billing.router.BillingRouter
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.util.async
import tv.twitch.android.util.mainThread

class PostalCodeCapturePresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val collectPostalCodeExperiment: CollectPostalCodeExperiment,
    private val localeProvider: FusedLocaleProvider,
    private val userResidenceApi: UserResidenceApi,
    private val billingRouter: BillingRouter,
    private val postalCodeEventDispatcher: PostalCodeEventDispatcher,
    private val billingSharedPreferenceFile: BillingSharedPreferenceFile,
    private val accountManager: TwitchAccountManager
) : BasePresenter() {

    /**
     * This method shows the dialog to prompt the user for their postal code when
     * the user's country is taxable and no postal code is stored for them yet.
     *
     * @return Boolean Maybe that signals whether or not the user completed the postal code dialog with success
     */
    fun maybeShowPostalCodePrompt(productType: CommerceProductType): Maybe<Boolean> {
        // Any of these ends without asking: experiment off, IP country not taxable, or this user
        // already recorded. The Maybe then completes with no value.
        if (!collectPostalCodeExperiment.isFeatureEnabled() ||
            !UserResidenceApi.TAXABLE_COUNTRIES_LIST.contains(localeProvider.getCountryCodeFromIp()) ||
            billingSharedPreferenceFile.postalCodeStoredUserId == accountManager.getUserId()
        ) {
            return Maybe.empty()
        }
        return mainThread(
            userResidenceApi.fetchUserResidence().map { userResidenceResponse ->
                when (userResidenceResponse) {
                    is UserResidenceResponse.Available -> {
                        // A blank country code prompts even if a postal code is stored; otherwise
                        // the prompt shows only for a null or blank postal code. A failed fetch
                        // passes its error on rather than prompting.
                        if (userResidenceResponse.userResidence.countryCode.isNullOrBlank()) {
                            // If country code isn't present, show the postal code prompt
                            true
                        } else {
                            // If the postal code is present, don't show the postal code prompt
                            val postalCode = userResidenceResponse.userResidence.postalCode
                            postalCode.isNullOrBlank()
                        }
                    }
                    else -> {
                        // If the user residence wasn't available, show the postal code prompt
                        true
                    }
                }
            }
        ).flatMapMaybe { shouldShowPostalCodePrompt: Boolean ->
            if (shouldShowPostalCodePrompt) {
                billingRouter.showPostalCodeCaptureDialog(activity, productType)
                // Only the first dialog event is used. Captured, not-required and skipped map to
                // true, and any other event maps to false. If the stream ends with no event, the
                // result is empty.
                async(postalCodeEventDispatcher.observer())
                    .doOnNext {
                        // Only a captured code records the user, so skipped or not-required
                        // outcomes leave the prompt eligible next time.
                        if (it is PostalCodeCaptureDialogPresenter.Event.PostalCodeCaptured) {
                            // Remember this user so the prompt isn't shown to them again
                            billingSharedPreferenceFile.postalCodeStoredUserId = accountManager.getUserId()
                        }
                    }.map {
                        // Map the dialog outcome to a boolean
                        it is PostalCodeCaptureDialogPresenter.Event.PostalCodeCaptured ||
                            it is PostalCodeCaptureDialogPresenter.Event.PostalCodeNotRequired ||
                            it is PostalCodeCaptureDialogPresenter.Event.PostalCodePromptSkipped
                    }.take(1).singleElement()
            } else {
                // Remember this user so the prompt isn't shown to them again
                billingSharedPreferenceFile.postalCodeStoredUserId = accountManager.getUserId()
                // No prompt needed: the user is recorded and, as with the early exit, no boolean
                // is emitted.
                Maybe.empty()
            }
        }
    }
}
