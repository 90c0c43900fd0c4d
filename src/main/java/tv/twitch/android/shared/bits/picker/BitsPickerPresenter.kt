/*
 * Runs the bits picker as a small state machine and renders it. Public calls and view or adapter
 * clicks become StateUpdateEvent values on updateEventDispatcher. A scan folds them into a State,
 * starting from Init, and each result goes to pushState. viewAndStateObserver pairs each state
 * with the attached view delegate and turns it into a view state; when a cheermote is selected,
 * the tier adapter is bound at that moment. Cheer picks and buy-button clicks leave through
 * eventDispatcher as BitsPickerEvent, and view events are only heard after attach.
 */
package tv.twitch.android.shared.bits.picker

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.bits.BitsSpendingPresenter
import tv.twitch.android.shared.bits.cheermote.CheermoteValidator
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper

/**
 * [State] is the state of the Bits Picker: loading, error, the Cheermote list or a Cheermote's tiers.
 *
 * [StateUpdateEvent] is how [State] can be altered.
 *
 * [BitsPickerEvent] is how users of this class can listen for user action events.
 */
class BitsPickerPresenter @Inject constructor(
    private val tracker: BitsPickerTracker,
    private val cheermoteListAdapterBinder: CheermoteListAdapterBinder,
    private val cheermoteTierAdapterBinder: CheermoteTierAdapterBinder,
    private val eventDispatcher: EventDispatcher<BitsPickerEvent>,
    private val updateEventDispatcher: EventDispatcher<StateUpdateEvent>,
    availabilityTracker: AvailabilityTracker
) : RxPresenter<BitsPickerPresenter.State, BitsPickerViewDelegate>() {

    // Kept so back presses can be forwarded to the attached view
    private var viewDelegate: BitsPickerViewDelegate? = null

    /**
     * Availability is reported through State: Loaded is an AvailableState, Error is an
     * UnavailableState with a reason, and both report the BitsPicker component.
     */
    init {
        registerAvailabilityTracker(availabilityTracker)

        // When VD is attached we reactively update it based on state
        viewAndStateObserver().directSubscribe {
            // Each emission pairs the currently attached view delegate with the latest presenter
            // state.
            val (viewDelegate, state) = it

            val vdState = when (state) {

                // Init, show loading
                is State.Init -> BitsPickerViewDelegate.State.Loading

                // Cheermotes failed to load, show error
                is State.Error -> {
                    BitsPickerViewDelegate.State.Error
                }

                // Show the cheermote list, or the tiers of the selected cheermote
                is State.Loaded -> {
                    // Copied into a local so the null check smart-casts it to a non-null String
                    // for the else branch.
                    val cheermoteSelectedPrefix = state.selectedCheermotePrefix
                    if (cheermoteSelectedPrefix == null) {
                        BitsPickerViewDelegate.State.CheermoteList(state.isBuyButtonEnabled)
                    } else {
                        // Tiers are bound here, just before the view switches to the tier screen.
                        // This runs again on any later Loaded state that still has a prefix, such
                        // as a buy-button toggle.
                        setCheermoteTiers(
                                cheermotesHelper = state.cheermotesHelper,
                                prefixToCheermoteMap = state.prefixToCheermoteMap,
                                prefix = cheermoteSelectedPrefix
                        )
                        BitsPickerViewDelegate.State.CheermoteTiers(cheermoteSelectedPrefix)
                    }
                }
            }

            // A Loaded state with no selected prefix renders the list with the current buy-button
            // flag.
            viewDelegate.render(vdState)
        }

        // scan with a seed emits that Init seed first, then one folded state per event. Every
        // transition therefore sees the latest state, including its buy-button flag.
        updateEventDispatcher
                .eventObserver()
                .scan<State>(State.Init()) { currentState, event ->
                    when (event) {
                        is StateUpdateEvent.ResetRequestedEvent -> {
                            // Reset drops loaded cheermotes, any selection and any error, but
                            // keeps the buy-button flag.
                            State.Init(currentState.isBuyButtonEnabled)
                        }
                        is StateUpdateEvent.CheermotesLoadedEvent -> {
                            // Accepted from any state, including Error. The selection falls back
                            // to its null default, so the list is shown.
                            State.Loaded(
                                    isBuyButtonEnabled = currentState.isBuyButtonEnabled,
                                    cheermotesHelper = event.cheermotesHelper,
                                    prefixToCheermoteMap = event.prefixToCheermoteMap
                            )
                        }
                        is StateUpdateEvent.CheermoteListRequestedEvent -> {
                            // Clearing the selection moves from the tier screen back to the list.
                            // Without loaded cheermotes there is nothing to return to, so the
                            // state is kept.
                            when (currentState) {
                                is State.Init,
                                is State.Error -> currentState
                                is State.Loaded -> currentState.copy(selectedCheermotePrefix = null)
                            }
                        }
                        is StateUpdateEvent.CheermoteClickedEvent -> {
                            when (currentState) {
                                // Invalid state change here so just
                                // return the state untouched
                                is State.Init,
                                is State.Error -> currentState
                                is State.Loaded -> currentState.copy(
                                        selectedCheermotePrefix = event.prefix
                                )
                            }
                        }
                        is StateUpdateEvent.BuyBitsEnabledEvent -> {
                            // Only the flag changes, in every state. For example, Loaded with a
                            // selected prefix stays on the same tier screen with the new flag.
                            when (currentState) {
                                is State.Init -> currentState.copy(isBuyButtonEnabled = event.isEnabled)
                                is State.Error -> currentState.copy(isBuyButtonEnabled = event.isEnabled)
                                is State.Loaded -> currentState.copy(isBuyButtonEnabled = event.isEnabled)
                            }
                        }
                        is StateUpdateEvent.CheermotesErrorEvent -> {
                            // Only Init can become Error. An error that arrives after cheermotes
                            // loaded, or a second error, is ignored.
                            when (currentState) {
                                is State.Init -> {
                                    // The buy button is turned off on error; a later
                                    // BuyBitsEnabledEvent can turn it back on.
                                    State.Error(
                                            isBuyButtonEnabled = false,
                                            reason = event.error.reason
                                    )
                                }
                                // Invalid state change here so just
                                // return the state untouched
                                is State.Loaded,
                                is State.Error -> currentState
                            }
                        }
                    }
                }
                .directSubscribe { state ->
                    pushState(state)
                }

        // Push initial state
        pushState(State.Init())
    }

    /**
     * Downstream consumers receive OnCheerSelected and OnBuyBitsButtonClicked from here.
     */
    val eventObserver: Flowable<BitsPickerEvent> = eventDispatcher.eventObserver()

    /**
     * Called when we finish loading Cheermotes, sets up the adapter
     */
    fun setCheermotes(cheermotesHelper: CheermotesHelper) {
        // Only cheermotes that CheermoteValidator accepts appear in the list or can be looked up
        // by prefix.
        val canShowInCardCheermotes = cheermotesHelper.cheermotes
                .filter { CheermoteValidator.canCheermoteBeUsed(it) }
        // Keyed by prefix for tier lookup. If two cheermotes share a prefix, associateBy keeps the
        // later one.
        val prefixToCheermoteMap = canShowInCardCheermotes
                .associateBy { it.prefix }

        // The list adapter is bound before the state becomes Loaded, so the list has content when
        // it renders.
        cheermoteListAdapterBinder.bind(cheermotesHelper, canShowInCardCheermotes)

        updateEventDispatcher.pushEvent(
                StateUpdateEvent.CheermotesLoadedEvent(cheermotesHelper, prefixToCheermoteMap)
        )
    }

    /**
     * Has an effect only while the state is still Init; see the error transition above.
     */
    fun onBitsFetchError(error: BitsSpendingPresenter.BitsEvent.BitsError) {
        updateEventDispatcher.pushEvent(StateUpdateEvent.CheermotesErrorEvent(error))
    }

    /**
     * Stored in every state, so a value set while loading carries over once cheermotes load.
     */
    fun enableBuyBitsButton(isEnabled: Boolean) {
        updateEventDispatcher.pushEvent(StateUpdateEvent.BuyBitsEnabledEvent(isEnabled))
    }

    /**
     * Returns false when no view has been attached.
     */
    fun onBackPressed(): Boolean {
        return viewDelegate?.onBackPressed() ?: false
    }

    /**
     * Both adapters are emptied first, then the state returns to Init with the buy-button flag
     * kept.
     */
    fun reset() {
        cheermoteListAdapterBinder.clear()
        cheermoteTierAdapterBinder.clear()
        updateEventDispatcher.pushEvent(StateUpdateEvent.ResetRequestedEvent)
    }

    /**
     * super.attach comes first so the view joins viewAndStateObserver, and the adapters are set
     * before any state renders into them.
     */
    override fun attach(viewDelegate: BitsPickerViewDelegate) {
        super.attach(viewDelegate)
        this.viewDelegate = viewDelegate
        viewDelegate.setAdapters(cheermoteListAdapterBinder, cheermoteTierAdapterBinder)

        // View events and adapter click events are handled on a single stream. List-related events
        // only change state; a tier click and a buy-button click go outward.
        viewDelegate.eventObserver()
                .mergeWith(cheermoteListAdapterBinder.eventObserver)
                .mergeWith(cheermoteTierAdapterBinder.eventObserver)
                .directSubscribe {
                    when (it) {
                        BitsPickerViewDelegate.Event.OnCheermoteListRequested -> {
                            updateEventDispatcher.pushEvent(StateUpdateEvent.CheermoteListRequestedEvent)
                        }
                        is BitsPickerViewDelegate.Event.OnCheermoteClicked -> {
                            updateEventDispatcher.pushEvent(
                                    StateUpdateEvent.CheermoteClickedEvent(it.prefix)
                            )
                        }
                        is BitsPickerViewDelegate.Event.OnCheermoteTierClicked -> {
                            // A tier click becomes cheer text, for example prefix "Cheer" with
                            // tierAmount 100 gives "Cheer100".
                            val cheerText = toCheerText(
                                    prefix = it.prefix,
                                    tierAmount = it.tierAmount
                            )
                            // The cheer is tracked before listeners are told about it.
                            tracker.trackSelectedCheer(cheerText)
                            eventDispatcher.pushEvent(BitsPickerEvent.OnCheerSelected(cheerText))
                        }
                        is BitsPickerViewDelegate.Event.OnBuyBitsButtonClicked -> {
                            eventDispatcher.pushEvent(
                                    BitsPickerEvent.OnBuyBitsButtonClicked(it.buttonText)
                            )
                        }
                    }
                }
    }

    /**
     * Looks up the selected cheermote, keeps only tiers marked canShowInBitsCard, and binds them
     * to the tier adapter.
     */
    private fun setCheermoteTiers(
        cheermotesHelper: CheermotesHelper,
        prefixToCheermoteMap: Map<String, Cheermote>,
        prefix: String
    ) {
        // An unknown prefix or null tiers binds nothing, so the tier adapter keeps whatever it
        // held before.
        prefixToCheermoteMap[prefix]?.tiers?.let { tiers ->
            val canShowInCardCheermoteTiers = tiers.filter { it.canShowInBitsCard }
            cheermoteTierAdapterBinder.bind(cheermotesHelper, prefix, canShowInCardCheermoteTiers)
        }
    }

    private fun toCheerText(prefix: String, tierAmount: Int): String {
        // Plain concatenation with no separator between prefix and amount.
        return prefix + tierAmount
    }

    /**
     * Every state carries isBuyButtonEnabled so the flag survives each transition.
     */
    sealed class State : PresenterState, AvailabilityTrackable {

        abstract val isBuyButtonEnabled: Boolean

        data class Init(
            override val isBuyButtonEnabled: Boolean = false
        ) : State()

        /**
         * selectedCheermotePrefix set means the tier screen is shown; null means the list.
         */
        data class Loaded(
            override val isBuyButtonEnabled: Boolean = false,
            val cheermotesHelper: CheermotesHelper,
            val prefixToCheermoteMap: Map<String, Cheermote>,
            val selectedCheermotePrefix: String? = null
        ) : State(), AvailableState

        /**
         * reason comes from the BitsError passed to onBitsFetchError.
         */
        data class Error(
            override val isBuyButtonEnabled: Boolean,
            override val reason: String?
        ) : State(), UnavailableState

        override val component: AvailabilityComponent = AvailabilityComponent.BitsPicker
    }

    /**
     * Inputs to the scan reducer. Some are pushed by public presenter calls, others by view and
     * adapter events received in attach.
     */
    sealed class StateUpdateEvent {
        data class CheermotesLoadedEvent(
            val cheermotesHelper: CheermotesHelper,
            val prefixToCheermoteMap: Map<String, Cheermote>
        ) : StateUpdateEvent()

        data class CheermotesErrorEvent(
            val error: BitsSpendingPresenter.BitsEvent.BitsError
        ) : StateUpdateEvent()

        data class BuyBitsEnabledEvent(
            val isEnabled: Boolean
        ) : StateUpdateEvent()

        object CheermoteListRequestedEvent : StateUpdateEvent()
        object ResetRequestedEvent : StateUpdateEvent()
        data class CheermoteClickedEvent(val prefix: String) : StateUpdateEvent()
    }
}
