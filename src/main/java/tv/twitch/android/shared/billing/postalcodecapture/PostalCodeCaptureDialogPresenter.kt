/*
 * Drives the postal code prompt: it checks a postal code against the format for the user's IP
 * country, stores it through the residence API, and reports the result to listeners as dispatcher
 * events and to purchase analytics. Clicks from the view come in through attach and become state
 * pushes in storePostalCode. A state observer set up in init turns each state into tracking calls
 * and, on completion, into an event and a dismissal. Outside taxable countries it dispatches
 * PostalCodeNotRequired and closes the sheet instead of prompting.
 */
package tv.twitch.android.shared.billing.postalcodecapture

import androidx.annotation.VisibleForTesting
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.billing.SetUserResidenceMutationResponse
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseEventType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker

class PostalCodeCaptureDialogPresenter @Inject constructor(
    private val localeProvider: FusedLocaleProvider,
    private val accountManager: TwitchAccountManager,
    private val userResidenceApi: UserResidenceApi,
    private val postalCodeEventDispatcher: PostalCodeEventDispatcher,
    private val postalCodeExperiment: CollectPostalCodeExperiment,
    private val purchaseTracker: CommercePurchaseTracker,
    private val productType: CommerceProductType
) : RxPresenter<PostalCodeCaptureDialogPresenter.State, PostalCodeCaptureDialogViewDelegate>() {
    companion object {
        /**
         * Exactly five digits: 77249 passes but 77249-1234 fails.
         */
        private const val POSTAL_CODE_US_FORMAT = "^\\d{5}$"
        /**
         * Uppercase letter, digit, letter, one space, then digit, letter, digit: A1A 2B3 passes,
         * while a1a 2b3 and A1A2B3 fail.
         */
        private const val POSTAL_CODE_CANADA_FORMAT = "^[A-Z]\\d[A-Z] \\d[A-Z]\\d$"
    }

    sealed class Event {
        object PostalCodeNotRequired : Event()
        object PostalCodeCaptured : Event()
        object PostalCodePromptSkipped : Event()
    }

    /**
     * The fragment sets this to its dismiss; each close path here calls it and does nothing while
     * it is null.
     */
    var dismissListener: (() -> Unit)? = null
    /**
     * Set on Skip so that onDismiss does not also record a Dismiss event for the same close.
     */
    private var promptSkipped = false

    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        object StoringInProgress : State()
        /**
         * canSkipDialog is true only for users in the lenient experiment variant.
         */
        data class StoringError(val canSkipDialog: Boolean = false) : State()
        object StoringCompleted : State()
    }

    init {
        if (!isInTaxableCountry()) {
            postalCodeEventDispatcher.pushEvent(Event.PostalCodeNotRequired)
            dismissListener?.invoke()
        }
        renderViewOnStateChange()
        // The first branch acts only on completion. The second sends Init, StoringCompleted and
        // any StoringError to analytics, so StoringInProgress is tracked by neither.
        directSubscribe(stateObserver()) { state ->
            when {
                state == State.StoringCompleted -> {
                    postalCodeEventDispatcher.pushEvent(Event.PostalCodeCaptured)
                    dismissListener?.invoke()
                }
            }

            when {
                state == State.Init -> {
                    purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePrompt)
                }
                state == State.StoringCompleted -> {
                    purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePromptSuccess)
                }
                state is State.StoringError -> {
                    purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePromptFailure)
                }
            }
        }
    }

    override fun attach(viewDelegate: PostalCodeCaptureDialogViewDelegate) {
        super.attach(viewDelegate)
        // Outside taxable countries the sheet closes as soon as it is shown.
        if (!isInTaxableCountry()) {
            dismissListener?.invoke()
            return
        }
        // Init is pushed only here, so the prompt impression is tracked once per attach, and only
        // in taxable countries.
        pushState(State.Init)
        // Debounces quick consecutive clicks
        directSubscribe(viewDelegate.eventObserver().debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())) { event ->
            when (event) {
                is PostalCodeCaptureDialogViewDelegate.Event.SubmitClicked -> {
                    // Because of the 500 ms debounce, only the last click of a burst arrives: taps
                    // at 0 and 200 ms deliver just the second tap, at 700 ms.
                    purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePromptSubmit)

                    storePostalCode(event.postalCode)
                }
                is PostalCodeCaptureDialogViewDelegate.Event.SkipClicked -> {
                    purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePromptSkip)

                    postalCodeEventDispatcher.pushEvent(Event.PostalCodePromptSkipped)
                    // Marks the close as a skip before dismissing, because the dismissal reaches
                    // onDismiss through the fragment.
                    promptSkipped = true
                    dismissListener?.invoke()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun storePostalCode(postalCode: String) {
        // Input that fails the check never reaches the API and goes straight to an error state.
        if (!isValidPostalCode(localeProvider.countryCodeFromIp, postalCode)) {
            pushState(State.StoringError(postalCodeExperiment.isLenientVariant()))
            return
        }

        pushState(State.StoringInProgress)
        asyncSubscribe(
            userResidenceApi.storeUserResidence(localeProvider.countryCodeFromIp, accountManager.userId.toString(), postalCode),
            { response ->
                when {
                    // A response that is neither Success nor Failure pushes no state, so the view
                    // stays in StoringInProgress.
                    response == SetUserResidenceMutationResponse.Success -> {
                        pushState(State.StoringCompleted)
                    }
                    response == SetUserResidenceMutationResponse.Failure -> {
                        pushState(State.StoringError(postalCodeExperiment.isLenientVariant()))
                    }
                }
            },
            {
                // A failed request is handled the same way as a Failure response.
                pushState(State.StoringError(postalCodeExperiment.isLenientVariant()))
            }
        )
    }

    // Examples:
    // US - 77249
    // Canada - A1A 2B3
    private fun isInTaxableCountry() = UserResidenceApi.TAXABLE_COUNTRIES_LIST.contains(localeProvider.countryCodeFromIp)

    @VisibleForTesting
    internal fun isValidPostalCode(countryCode: String, postalCode: String): Boolean {
        // Country codes are compared in lowercase, so only "us" and "ca" match. Any other code
        // throws, and the exception leaves storePostalCode uncaught.
        val postalCodeRegex = when {
            (countryCode == Locale.US.country.toLowerCase(Locale.ROOT)) -> POSTAL_CODE_US_FORMAT.toRegex()
            (countryCode == Locale.CANADA.country.toLowerCase(Locale.ROOT)) -> POSTAL_CODE_CANADA_FORMAT.toRegex()
            else -> throw IllegalStateException("countryCode is not that in the eligible country codes list")
        }
        return postalCodeRegex.matches(postalCode)
    }

    fun onDismiss() {
        // A close after a successful capture still counts as Dismiss; only a skip suppresses it.
        if (!promptSkipped) {
            purchaseTracker.trackPostalCodePromptEvent(productType, CommercePurchaseEventType.Session.PostalCodePromptDismiss)
        }
    }
}
