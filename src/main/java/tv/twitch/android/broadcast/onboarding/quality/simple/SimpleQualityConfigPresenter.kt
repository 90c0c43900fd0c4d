/*
 * Drives the simple stream-quality step of broadcast setup. A state machine holds the option
 * buttons, the option suggested from the ingest test's bitrate, the user's selection and an
 * optional warning, and the view is re-rendered on each new state. View clicks, menu items, back
 * presses and ingest-test updates all enter as events. The state updater turns each event into a
 * new state plus an optional action, which the action processor carries out through the router,
 * tracker, preferences and dialogs. Pressing Next pushes the state through a subject that is
 * joined with the next broadcast requirement while the presenter is active. Several branches
 * depend on the updated-quality-settings experiment.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import android.content.Context
import android.view.MenuItem
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirement
import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider
import tv.twitch.android.broadcast.onboarding.quality.helper.StreamQualityHelper
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider
import tv.twitch.android.broadcast.onboarding.quality.helper.toSimpleQualityOption
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner
import tv.twitch.android.broadcast.routers.InternalBroadcastRouter
import tv.twitch.android.broadcast.tracker.GameBroadcastSetupTracker
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread

class SimpleQualityConfigPresenter @Inject constructor(
    private val context: Context,
    private val broadcastRouter: InternalBroadcastRouter,
    private val sharedPreferences: BroadcastingSharedPreferences,
    private val streamQualityHelper: StreamQualityHelper,
    private val userQualityProvider: UserQualitySettingsProvider,
    private val broadcastSetupTracker: GameBroadcastSetupTracker,
    private val gameBroadcastRequirementsProvider: GameBroadcastRequirementsProvider,
    private val mobileBroadcastingExperiment: MobileBroadcastingExperiment,
    private val ingestTestRunner: IngestTestRunner,
    private val networkTestOptionPresenter: NetworkTestOptionPresenter,
    private val networkScanResultTooLowDialogFactory: NetworkScanResultTooLowDialogFactory,
    @Named("PreviousFragment") private val previousFragmentTag: String?,
    ingestTestResult: IngestTestResult
) : RxPresenter<SimpleQualityConfigPresenter.State, SimpleQualityConfigViewDelegate>(), BackPressListener {

    /**
     * Screen state: options is the button list, suggestedOption comes from the latest ingest
     * bitrate, selection is the user's choice (null until one is known), and warningMessage is set
     * when the selection is rated too high for the suggestion.
     */
    data class State(
        val options: List<SimpleQualityButtonViewModel>? = null,
        val suggestedOption: SimpleQualityOption,
        val selection: SimpleQualityOption? = null,
        val warningMessage: String? = null,
        val networkTestState: IngestTestState = IngestTestState.IngestTestNotStarted,
        val ingestTestResult: IngestTestResult
    ) : PresenterState, ViewDelegateState

    /**
     * Side effects requested by the state updater and run by the state machine's action processor.
     */
    sealed class Action: PresenterAction {
        data class ShowAdvancedOptions(val ingestTestResult: IngestTestResult): Action()
        /**
         * Carries the full state so the Next flow can save the selection and the ingest result it
         * was based on.
         */
        data class NavigateToNext(val state: State): Action()
        object RerunIngestTest: Action()
        data class ShowNetworkWarning(val bitrate: Int): Action()
        /**
         * Carries the state so the back handler can see whether a test is still running and which
         * ingest result to pass on.
         */
        data class HandleBackPressed(val state: State): Action()
    }

    /**
     * Inputs to the state machine; view events arrive through viewEventObserver, the rest are
     * pushed by this presenter.
     */
    sealed class Event: StateUpdateEvent, ViewDelegateEvent {
        /**
         * Fires when a simple quality option button is clicked.
         * Advanced options are requested whenever the "Custom" option is clicked
         */
        data class OptionSelected(val selectedOption: SimpleQualityOption) :
            Event()

        /**
         * Fires when a user clicks "Next" button
         */
        object NextClicked: Event()
        /**
         * Fires when the ingest test runner emits a new network test state
         */
        data class NetworkTestStateUpdated(val networkTestState: IngestTestState): Event()
        /**
         * Fires when the user clicks "Advanced Settings" from overflow menu.
         */
        object ShowAdvancedOptionsClicked: Event()
        /**
         * Fires when the user clicks "Re-run Test" from the overflow menu.
         */
        object RerunIngestTestClicked: Event()
        /**
         * Fires when the user presses the back button.
         */
        object BackPressed: Event()
    }

    /**
     * The initial selection is the saved quality mapped to an option, or the suggestion when
     * nothing is saved, and the warning is computed for that pair. For example, with no saved
     * params the selection equals the suggestion, and both come from the same bitrate.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
            initialState = State(
                options = constructOptionsList(),
                suggestedOption = streamQualityHelper.getSimpleOptionForBitrate(ingestTestResult.ingestedBitrate),
                selection = getCurrentSelectedOption(streamQualityHelper.getSimpleOptionForBitrate(ingestTestResult.ingestedBitrate)),
                warningMessage = getWarningMessageForOption(
                    selection = getCurrentSelectedOption(streamQualityHelper.getSimpleOptionForBitrate(ingestTestResult.ingestedBitrate)),
                    suggestedOption = streamQualityHelper.getSimpleOptionForBitrate(ingestTestResult.ingestedBitrate)
                ),
                ingestTestResult = ingestTestResult
            ),
            actionProcessor = { action ->
                when (action) {
                    is Action.ShowAdvancedOptions -> showAdvancedOptions(action.ingestTestResult)

                    is Action.NavigateToNext -> optionSelectedSubject.onNext(action.state)

                    is Action.RerunIngestTest -> {
                        // Records the tap against the simple quality screen before the router
                        // restarts the test.
                        broadcastSetupTracker.trackRerunNetworkTestTapped(trackingScreenName)
                        broadcastRouter.rerunIngestTest()
                    }
                    is Action.ShowNetworkWarning -> {
                        // Logs the bitrate that triggered the warning, then shows the too-low
                        // dialog.
                        broadcastSetupTracker.trackNetworkQualityWarningShown(action.bitrate)
                        // show warning dialog
                        networkScanResultTooLowDialogFactory.createDialog().show()
                    }
                    is Action.HandleBackPressed -> {
                        // Asks for quality selection to be shown again, since the user is leaving
                        // without confirming a choice.
                        userQualityProvider.updateShouldShowQualitySelection(true)
                        // A test still in progress is reset so it doesn't keep running after the
                        // user leaves this screen.
                        if (action.state.networkTestState is IngestTestState.IngestTestInProgress) {
                            ingestTestRunner.resetIngestTestState()
                        }
                        // The target depends on the injected previous tag: coming from the
                        // broadcast-info screen leads to broadcast config with the current ingest
                        // result; any other origin leads to category selection.
                        broadcastRouter.routeToRequirement(
                            prevFragmentTag = "SimpleQualityConfigFragmentTag", requirement = if (previousFragmentTag == "GameBroadcastInfoFragmentTag") {
                                GameBroadcastRequirement.BroadcastConfigRequired(action.state.ingestTestResult)
                            } else GameBroadcastRequirement.CategorySelectionRequired
                        )
                    }
                }
            },
            stateUpdater = { state, event ->
                when (event) {
                    is Event.OptionSelected -> state.copy(
                        selection = event.selectedOption,
                        warningMessage = getWarningMessageForOption(
                            selection = event.selectedOption,
                            suggestedOption = state.suggestedOption
                        )
                    ) + NullableUtils.ifOrNull(event.selectedOption == SimpleQualityOption.CUSTOM) {
                        // Attached only when CUSTOM is chosen, so picking Custom both selects it
                        // and opens advanced options.
                        Action.ShowAdvancedOptions(ingestTestResult = state.ingestTestResult)
                    }
                    is Event.NextClicked -> state + Action.NavigateToNext(state)
                    is Event.NetworkTestStateUpdated -> {
                        // Only a server-selected state carries a fresh test result; every other
                        // test state keeps the previous result and suggestion.
                        val latestTestResult = if (event.networkTestState is IngestTestState.IngestTestServerSelected)
                            event.networkTestState.testResult else state.ingestTestResult
                        val suggestedOption = if (event.networkTestState is IngestTestState.IngestTestServerSelected)
                            streamQualityHelper.getSimpleOptionForBitrate(event.networkTestState.testResult.ingestedBitrate) else state.suggestedOption
                        // The warning is recomputed against the possibly new suggestion, and stays
                        // null while nothing is selected. For example, an in-progress update keeps
                        // suggestion and result, and only networkTestState changes.
                        state.copy(
                            suggestedOption = suggestedOption,
                            warningMessage = state.selection?.let { getWarningMessageForOption(selection = it, suggestedOption = suggestedOption) },
                            networkTestState = event.networkTestState,
                            ingestTestResult = latestTestResult
                        ) + NullableUtils.ifOrNull(
                            mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience() && event.networkTestState is IngestTestState.IngestTestServerSelected &&
                                streamQualityHelper.isBitrateBelowMinimumRequirement(latestTestResult.ingestedBitrate)
                        ) {
                            // Raised only when the experiment is on, a server was selected and its
                            // bitrate is below the helper's minimum.
                            Action.ShowNetworkWarning(latestTestResult.ingestedBitrate)
                        }
                    }
                    is Event.ShowAdvancedOptionsClicked -> state + Action.ShowAdvancedOptions(ingestTestResult = state.ingestTestResult)
                    is Event.RerunIngestTestClicked -> state + Action.RerunIngestTest
                    is Event.BackPressed -> state + Action.HandleBackPressed(state)
                }
            }
    )
    /**
     * Screen identifier passed to every tracker call made from this presenter.
     */
    private val trackingScreenName = GameBroadcastSetupTracker.BroadcastSetupScreen.Quality.Simple
    // reemits the state of the option selected if the next button is clicked
    private val optionSelectedSubject = PublishSubject.create<State>()

    /**
     * Wires the state machine to the presenter, renders each state and forwards view events into
     * the machine.
     */
    init {
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        viewEventObserver().let {
            directSubscribe(it, onNext = stateMachine::pushEvent)
        }
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            // The network-test sub-presenter follows this presenter's lifecycle only under the
            // experiment, matching attach, where it is shown.
            registerSubPresenterForLifecycleEvents(networkTestOptionPresenter)
        }
    }

    override fun onActive() {
        super.onActive()
        // Test states are switched to the main thread before they become events, so state updates
        // from the runner run there.
        directSubscribe(ingestTestRunner.observeState().mainThread()) {
            stateMachine.pushEvent(Event.NetworkTestStateUpdated(it))
        }

        // Not showing quality selection again is recorded per emitted Next state, before it is
        // combined with a requirement.
        val optionSelected = optionSelectedSubject
            .doOnNext { userQualityProvider.updateShouldShowQualitySelection(false) }
        // combineLatest waits until both Next has been pressed and a requirement has arrived.
        // Later requirements re-emit with the last state, so saving and routing repeat.
        val stateAndRequirement = Flowable.combineLatest(
            optionSelected.flow(),
            gameBroadcastRequirementsProvider.observeNextRequirement(),
            BiFunction { state: State, requirement: GameBroadcastRequirement -> state to requirement }
        )
            .mainThread()
            .doOnSubscribe { broadcastSetupTracker.trackQualityConfigPageView(trackingScreenName) }
            .doOnNext { saveQualitySettings(it.first) }
        // Disposed when the presenter goes inactive and rebuilt in the next onActive. The
        // PublishSubject doesn't replay, so a Next press while inactive doesn't reach this chain.
        directSubscribe(stateAndRequirement, DisposeOn.INACTIVE) { (_, requirement) ->
            broadcastRouter.routeToRequirement("SimpleQualityConfigFragmentTag", requirement)
        }
    }

    /**
     * The network-test option is placed into its container and shown before the base attach binds
     * this view delegate.
     */
    override fun attach(viewDelegate: SimpleQualityConfigViewDelegate) {
        viewDelegate.eventObserver()
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            networkTestOptionPresenter.setViewDelegateContainer(viewDelegate.networkTestOptionContainer)
            networkTestOptionPresenter.show()
        }
        super.attach(viewDelegate)
    }

    /**
     * Back is consumed only under the experiment, where the state machine handles navigation.
     * Returning false leaves the back press to its default handling.
     */
    override fun onBackPressed(): Boolean {
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            stateMachine.pushEvent(Event.BackPressed)
            return true
        }
        return false
    }

    /**
     * Returns true for the two handled menu ids so the caller knows the item was consumed.
     */
    fun onOptionsMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.advanced_settings -> {
                stateMachine.pushEvent(Event.ShowAdvancedOptionsClicked)
                true
            }
            R.id.rerun_test -> {
                stateMachine.pushEvent(Event.RerunIngestTestClicked)
                true
            }
            else -> false
        }
    }

    private fun showAdvancedOptions(ingestTestResult: IngestTestResult) {
    }

    /**
     * Builds three fixed options, plus CUSTOM under the experiment, giving four buttons. Each
     * option is paired with its quality parameters from the helper.
     */
    private fun constructOptionsList(): List<SimpleQualityButtonViewModel> {
        val options = mutableListOf(
            SimpleQualityOption.MAX_QUALITY,
            SimpleQualityOption.BALANCED,
            SimpleQualityOption.MAX_PERFORMANCE
        )
        if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
            options.add(SimpleQualityOption.CUSTOM)
        }
        return options.map {
            SimpleQualityButtonViewModel(
                it,
                streamQualityHelper.getQualityForSimpleOption(it)
            )
        }
    }

    /**
     * Does nothing when no option is selected. Otherwise it tracks the change, marking it as from
     * the network test when the selection equals the suggestion, and stores the option's quality
     * params.
     */
    private fun saveQualitySettings(state: SimpleQualityConfigPresenter.State) {
        state.selection?.let { selectedOption ->
            val qualityParams = streamQualityHelper.getQualityForSimpleOption(selectedOption)
            broadcastSetupTracker.trackStreamQualityOptionsChanged(
                qualityParams = qualityParams,
                model = state.ingestTestResult.ingestServer,
                isFromNetworkTest = selectedOption == state.suggestedOption,
                qualityScreen = trackingScreenName,
                option = selectedOption
            )
            userQualityProvider.update(qualityParams)
        }
    }

    /**
     * Saved params map to an option directly under the experiment, or through their bitrate
     * otherwise. Without saved params the suggestion is returned, so the result is never null.
     */
    private fun getCurrentSelectedOption(suggestedOption: SimpleQualityOption): SimpleQualityOption {
        return userQualityProvider.getGameBroadcastQualityParams()?.let { params ->
            if (mobileBroadcastingExperiment.isUpdatedQualitySettingsExperience()) {
                params.toSimpleQualityOption()
            } else {
                streamQualityHelper.getSimpleOptionForBitrate(params.bitrate)
            }
        } ?: suggestedOption
    }

    /**
     * Returns the localized warning only when the helper rates the selection's quality as too high
     * for the suggested option, otherwise null.
     */
    private fun getWarningMessageForOption(selection: SimpleQualityOption, suggestedOption: SimpleQualityOption): String? {
        if (streamQualityHelper.isOptionQualityTooHigh(selection, suggestedOption)) {
            return context.getString(CoreStringsR.string.simple_option_warning)
        }
        return null
    }
}
