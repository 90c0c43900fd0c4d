/*
 * Runs the Bits panel of one channel's chat. fetchBitsInfo pushes Loading, reads cheermotes,
 * balance and channel rules together, and pushes Loaded, which the view subscriber set up in init
 * renders; pubsub balance updates then rewrite the Loaded balance. The synchronous entry points
 * (onMessageChanged, submitCheer, isCheer) read the last pushed state through lastState and do
 * nothing until a Loaded state exists and a view is attached. submitCheer starts a countdown whose
 * completion posts the cheer, and the outcome leaves as a CheerSent event on bitsEventObserver or
 * as a failure snackbar.
 */
package tv.twitch.android.shared.bits

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.models.bits.SendCheerResponse
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.bits.billing.BitsIAPManager
import tv.twitch.android.shared.bits.cheermote.CheerValidator
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider
import tv.twitch.android.shared.bits.cheermote.CheermotesResponse
import tv.twitch.android.shared.bits.cheermote.PendingCheerModel
import tv.twitch.android.shared.bits.pubsub.BitsPubSubClient
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget
import tv.twitch.android.util.ToastUtil

/**
 * The Bits panel above the chat input: the viewer's balance, the cheer being typed checked against the channel's
 * rules, a short countdown before a cheer is sent, and the ways to buy more Bits. [BitsEvent]s tell the chat input
 * (and the Bits picker through it) what happened.
 */
class BitsSpendingPresenter(
    private val deps: Factory,
    private val channelId: Int,
    private val channelDisplayName: String,
    private val uiCallbacks: BitsUiCallbacks
) : RxPresenter<BitsSpendingPresenter.State, BitsViewDelegate>() {

    /**
     * Only this presenter pushes events; other code listens through bitsEventObserver.
     */
    private val eventDispatcher = EventDispatcher<BitsEvent>()
    /**
     * Kept so calls made outside the view stream can reach the view; null before attach, and every
     * use is null-safe or returns early.
     */
    private var viewDelegate: BitsViewDelegate? = null
    /**
     * Copy of the last pushed state for synchronous reads, kept in step by the pushState override.
     */
    private var lastState: State = State.Loading

    val bitsEventObserver: Flowable<BitsEvent> = eventDispatcher.eventObserver()

    init {
        registerAvailabilityTracker(deps.availabilityTracker)
        // Renders every state: the spinner shows only for Loading, and Error just hides it,
        // because the error toast comes from onFetchError.
        viewAndStateObserver().directSubscribe { (view, state) ->
            view.setLoadingIndicatorVisible(state is State.Loading)
            if (state is State.Loaded) {
                view.showBalance(state.balance.balance, state.cheermotesHelper)
                view.setBadgeInfo(state.balance)
            }
        }
        // Pushed through the override below, so lastState and the rendered state agree from the
        // start.
        pushState(State.Loading)
    }

    override fun attach(viewDelegate: BitsViewDelegate) {
        super.attach(viewDelegate)
        // Stored after super.attach, so the view stream and the direct calls use the same
        // delegate.
        this.viewDelegate = viewDelegate
    }

    /**
     * Reads the channel's cheermotes, the balance and the channel's rules, and follows the balance as it changes.
     */
    fun fetchBitsInfo() {
        // Also replaces any earlier Loaded, so typing or submitting during a reload does nothing
        // until fresh data arrives.
        pushState(State.Loading)
        deps.bitsUserEducationPresenter.maybeShowBitsEducation()
        // Both reads must finish before anything shows. fetchCheermotes turns its own failures
        // into a CheermotesResponse.Error value, handled in the when below, while a failure
        // reading the balance or channel rules arrives in the error consumer; either way
        // onFetchError runs.
        deps.cheermotesProvider.fetchCheermotes(channelId)
            .zipWith(deps.bitsInfoProvider.fetchBitsInfo(channelId)) { cheermotes, info -> cheermotes to info }
            .asyncSubscribe({ (cheermotes, info) ->
                when (cheermotes) {
                    is CheermotesResponse.Success -> {
                        // State is pushed before the event and showDefault, so anything reacting
                        // to them already sees Loaded.
                        pushState(State.Loaded(info.first, info.second, cheermotes.cheermotesHelper))
                        eventDispatcher.pushEvent(BitsEvent.CheermotesLoaded(cheermotes.cheermotesHelper))
                        viewDelegate?.showDefault(::showLearnMore)
                    }
                    is CheermotesResponse.Error -> onFetchError(cheermotes.throwable)
                }
            }, ::onFetchError)
        // Each update replaces only the balance number of the current Loaded state; updates
        // arriving while Loading or Error are dropped because currentLoaded is null.
        if (deps.twitchAccountManager.isLoggedIn) {
            deps.bitsPubSubClient.bitsBalanceUpdates().asyncSubscribe { update ->
                currentLoaded()?.let { pushState(it.copy(balance = it.balance.copy(balance = update.balance))) }
            }
        }
    }

    /**
     * Shows what the message typed so far would cheer, or why it cannot.
     */
    fun onMessageChanged(message: String) {
        val state = currentLoaded() ?: return
        val view = viewDelegate ?: return
        // Null means the message holds no cheer, so the panel goes back to its default with the
        // learn-more action.
        val pendingCheer = state.cheermotesHelper.parseMessageForBits(message)
        if (pendingCheer == null) {
            view.showDefault(::showLearnMore)
            return
        }
        val result = validate(state, pendingCheer)
        when {
            result.isValidForSpending() -> view.showValidPendingCheer(pendingCheer, state.cheermotesHelper)
            // Example: balance 40 and a cheer of 150 Bits whose largest part is 100; the panel
            // shows 150 and 100, and the buy button is bound for 110 missing Bits. With no parts,
            // the largest falls back to the total.
            result.resultCode == CheerValidator.ResultCode.ERROR_USER_NOT_ENOUGH_BITS -> {
                deps.bitsTracker.trackInsufficientFundsView(channelId)
                view.showBalanceTooLowForCheer(result.message, pendingCheer.numBits,
                    pendingCheer.bitsItems.maxOfOrNull { it.numBits } ?: pendingCheer.numBits, state.cheermotesHelper)
                bindBuyButton(view, pendingCheer.numBits - state.balance.balance)
            }
            else -> view.showErrorMessage(result.message)
        }
        // Any result whose code carries a tracking event is tracked, whichever branch above ran.
        result.resultCode.trackingEvent?.let { deps.bitsTracker.trackBitsCardCheerError(it) }
    }

    /**
     * Counts down before sending a valid cheer, so the viewer can still cancel it; false when the message cannot
     * be sent as a cheer.
     */
    fun submitCheer(message: String): Boolean {
        // Returns false without touching the view when data is not loaded, no view is attached or
        // the message holds no cheer.
        val state = currentLoaded() ?: return false
        val view = viewDelegate ?: return false
        val pendingCheer = state.cheermotesHelper.parseMessageForBits(message) ?: return false
        // The same validation as onMessageChanged, run again on the current state, because the
        // balance may have changed through pubsub since the last keystroke.
        if (!validate(state, pendingCheer).isValidForSpending()) {
            return false
        }
        view.warnUserOfTransaction(channelDisplayName, pendingCheer, state.cheermotesHelper)
        // 3000 ms counted in 50 ms steps, 60 steps in all. Completion sends the message and cheer
        // captured here; cancelling only hides the timer, so nothing is sent.
        view.startBitsTimer(SEND_DELAY_MS, TIMER_STEP_MS, object : CountdownProgressBarWidget.Listener {
            override fun onComplete() {
                view.hideBitsTimer()
                sendCheer(message, pendingCheer)
            }

            override fun onCanceled() {
                view.hideBitsTimer()
            }
        })
        return true
    }

    /**
     * Whether the message holds a cheer, valid or not.
     */
    fun isCheer(message: String): Boolean = currentLoaded()?.cheermotesHelper?.parseMessageForBits(message) != null

    /**
     * Leaves the cancelling to the view's transaction warning; does nothing before attach.
     */
    fun cancelPendingCheer() {
        viewDelegate?.cancelSpendBitsWarning()
    }

    private fun sendCheer(message: String, pendingCheer: PendingCheerModel) {
        // A Success response emits CheerSent with the sent text; an Error response and a failed
        // request both show the same failure snackbar.
        deps.bitsApi.sendCheer(channelId, message, pendingCheer.numBits).asyncSubscribe({ response ->
            when (response) {
                SendCheerResponse.Success -> eventDispatcher.pushEvent(BitsEvent.CheerSent(message))
                SendCheerResponse.Error -> viewDelegate?.showPendingCheerFailureSnackbar(true)
            }
        }, {
            viewDelegate?.showPendingCheerFailureSnackbar(true)
        })
    }

    /**
     * The cheapest bundle covering the missing Bits is bought straight away (after the postal code prompt where
     * the viewer's country asks for one); without such a bundle the whole list is offered.
     */
    private fun bindBuyButton(view: BitsViewDelegate, missingBits: Int) {
        // Null when no bundle covers the missing amount; the button then opens the full purchase
        // list under the generic get-Bits title.
        val bundle = deps.bitsIAPManager.getMinBundleForAmount(missingBits)
        if (bundle == null) {
            view.bindBuyButton(StringResource.fromStringId(StringsR.string.get_bits_title), false) {
                deps.bitsTracker.trackBuyBitsButtonClicked(channelId)
                uiCallbacks.onBitsPurchaseListRequested(StringResource.fromStringId(StringsR.string.get_bits_title),
                    BitsPurchaseScreen.CHAT_AUTO_SUGGESTED_GENERIC)
            }
            return
        }
        view.bindBuyButton(StringResource.fromStringId(StringsR.string.bits_buy_amount_and_price, bundle.bitsAmount,
            bundle.priceString), bundle.isPromo) {
            deps.bitsTracker.trackBuyBitsBundleButtonFromInsufficientFundsClicked(channelId,
                bundle.bitsAmount.toString(), bundle.priceString)
            // An empty result counts as true, so the purchase goes ahead; false skips it, and an
            // error shows the network error toast and buys nothing.
            deps.postalCodeCapturePresenter.maybeShowPostalCodePrompt(CommerceProductType.Bits)
                .defaultIfEmpty(true)
                .toSingle()
                .asyncSubscribe({ completed ->
                    if (completed) deps.bitsIAPManager.purchase(deps.activity, bundle, channelId)
                }, { deps.toastUtil.showToast(StringsR.string.network_error) })
        }
    }

    /**
     * Passed to showDefault as the learn-more action; builds a fresh bottom sheet on each call and
     * hands it to the caller's callbacks to show.
     */
    private fun showLearnMore() {
        deps.bitsTracker.trackBitsCardInteraction("learn_more")
        val bottomSheet = deps.bitsBottomSheetViewDelegateFactory.create()
        bottomSheet.bindView(deps.activity.getString(StringsR.string.bits_learn_more),
            deps.bitsLearnMoreViewDelegateFactory.create())
        uiCallbacks.onBottomSheetRequested(bottomSheet)
    }

    /**
     * Eligibility is read from the channel rules and passed alongside them.
     */
    private fun validate(state: State.Loaded, pendingCheer: PendingCheerModel): CheerValidator.Result =
        deps.cheerValidator.validate(state.channelBitsInfo.isEligible, channelId, state.balance, pendingCheer,
            state.channelBitsInfo)

    /**
     * Afterwards the state is Error, so the synchronous entry points return early until a later
     * fetchBitsInfo succeeds.
     */
    private fun onFetchError(throwable: Throwable) {
        pushState(State.Error(throwable.message))
        eventDispatcher.pushEvent(BitsEvent.BitsError(throwable.message))
        viewDelegate?.showBitsErrorToast()
    }

    private fun currentLoaded(): State.Loaded? = lastState as? State.Loaded

    /**
     * Every state change must pass through here so currentLoaded never lags behind the rendered
     * state.
     */
    override fun pushState(state: State) {
        lastState = state
        super.pushState(state)
    }

    /**
     * Loaded reports the panel available and Error reports it unavailable with the failure
     * message; Loading reports neither.
     */
    sealed class State : PresenterState, AvailabilityTrackable {
        object Loading : State()

        data class Loaded(
            val balance: BitsBalanceModel,
            val channelBitsInfo: ChannelBitsInfoModel,
            val cheermotesHelper: CheermotesHelper
        ) : State(), AvailableState

        data class Error(override val reason: String?) : State(), UnavailableState

        override val component: AvailabilityComponent = AvailabilityComponent.BitsPanel
    }

    /**
     * CheermotesLoaded follows each successful fetch, BitsError each failed one, and CheerSent
     * each cheer the server accepts.
     */
    sealed class BitsEvent {
        data class CheermotesLoaded(val cheermotesHelper: CheermotesHelper) : BitsEvent()
        data class BitsError(val reason: String?) : BitsEvent()
        data class CheerSent(val message: String) : BitsEvent()
    }

    /**
     * Holds the injected services shared by every presenter it creates; per-channel values and
     * callbacks come in through create.
     */
    class Factory @Inject constructor(
        internal val activity: FragmentActivity,
        internal val bitsApi: BitsApi,
        internal val twitchAccountManager: TwitchAccountManager,
        internal val cheermotesProvider: CheermotesProvider,
        internal val bitsInfoProvider: BitsInfoProvider,
        internal val bitsTracker: BitsTracker,
        internal val bitsIAPManager: BitsIAPManager,
        internal val toastUtil: ToastUtil,
        internal val bitsUserEducationPresenter: BitsUserEducationPresenter,
        internal val bitsBottomSheetViewDelegateFactory: BitsBottomSheetViewDelegateFactory,
        internal val bitsLearnMoreViewDelegateFactory: BitsLearnMoreViewDelegateFactory,
        internal val cheerValidator: CheerValidator,
        internal val postalCodeCapturePresenter: PostalCodeCapturePresenter,
        internal val availabilityTracker: AvailabilityTracker,
        internal val bitsPubSubClient: BitsPubSubClient
    ) {
        fun create(channelId: Int, channelDisplayName: String, uiCallbacks: BitsUiCallbacks): BitsSpendingPresenter =
            BitsSpendingPresenter(this, channelId, channelDisplayName, uiCallbacks)
    }

    companion object {
        private const val SEND_DELAY_MS = 3000
        private const val TIMER_STEP_MS = 50
    }
}
