/*
 * Drives a user-education dialog through a small state machine: it starts in Init, moves to Shown
 * when the dialog appears, and moves to Completed on a cancel or any button press. The host's show
 * and cancel callbacks and the view delegate's button events all become StateEvents, which are
 * pushed into one StateUpdater. init connects state changes to view rendering. Every Completed
 * state marks the config's type as completed in OnboardingManager, and it dismisses the dialog
 * unless the dialog was cancelled. A CTA click also publishes the config's type and CTA text
 * through eventDispatcher, and going inactive always dismisses the dialog.
 */
package tv.twitch.android.shared.onboarding.usereducation

import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.onboarding.UserEducationDialogConfig
import tv.twitch.android.shared.onboarding.OnboardingManager

class UserEducationDialogPresenter @Inject constructor(
    dialogConfig: UserEducationDialogConfig,
    private val onboardingManager: OnboardingManager,
    private val dismissDelegate: DialogDismissDelegate,
    internal val eventDispatcher: UserEducationEventDispatcher
) :
    RxPresenter<UserEducationDialogPresenter.State, UserEducationDialogViewDelegate>() {

    /**
     * Every state carries the same dialogConfig, which each transition copies forward, so the
     * config given to the constructor is what every state renders.
     */
    sealed class State : PresenterState, ViewDelegateState {

        abstract val dialogConfig: UserEducationDialogConfig

        data class Init(
            override val dialogConfig: UserEducationDialogConfig
        ) : State()

        data class Shown(
            override val dialogConfig: UserEducationDialogConfig
        ) : State()

        data class Completed(
            override val dialogConfig: UserEducationDialogConfig,
            val isDismissed: Boolean
        ) : State()
    }

    sealed class StateEvent : StateUpdateEvent {

        object DialogShown : StateEvent()
        object DialogCancelled : StateEvent()
        object ContinueClicked : StateEvent()
        object SkipClicked : StateEvent()
        object CtaClicked : StateEvent()
    }

    /**
     * The transition looks only at the event, not at the kind of current state. For example,
     * ContinueClicked while still in Init goes straight to Completed(config, false).
     */
    private val stateUpdater = object :
        StateUpdater<UserEducationDialogPresenter.State, UserEducationDialogPresenter.StateEvent>(
            State.Init(dialogConfig)
        ) {
        override fun processStateUpdate(
            currentState: UserEducationDialogPresenter.State,
            updateEvent: UserEducationDialogPresenter.StateEvent
        ): UserEducationDialogPresenter.State = when (updateEvent) {
            is UserEducationDialogPresenter.StateEvent.DialogShown -> {
                UserEducationDialogPresenter.State.Shown(currentState.dialogConfig)
            }
            is UserEducationDialogPresenter.StateEvent.DialogCancelled -> {
                // isDismissed is true only on this path, because the dialog is already closing
                // from the cancel. The Completed subscriber uses it to skip a second dismiss.
                UserEducationDialogPresenter.State.Completed(currentState.dialogConfig, true)
            }
            is UserEducationDialogPresenter.StateEvent.ContinueClicked,
            is UserEducationDialogPresenter.StateEvent.CtaClicked,
            is UserEducationDialogPresenter.StateEvent.SkipClicked -> {
                // All three button events complete the dialog in the same way; only the CTA branch
                // in attach adds the dispatched event.
                UserEducationDialogPresenter.State.Completed(currentState.dialogConfig, false)
            }
        }
    }

    init {
        renderViewOnStateChange()
        registerStateUpdater(stateUpdater)

        // ofType filters to Completed states only, so Init and Shown emissions never reach
        // onboardingManager.
        stateObserver().ofType(State.Completed::class.java)
            .directSubscribe { state ->
                onboardingManager.markUserEducationAsCompleted(state.dialogConfig.type)
                // Only button-driven completions close the dialog from here, because a cancelled
                // dialog is already going away.
                if (!state.isDismissed) dismissDelegate.dismiss()
            }
    }

    override fun onInactive() {
        super.onInactive()
        // Dismisses whatever the current state is, so a dialog still in Init or Shown is closed as
        // well.
        dismissDelegate.dismiss()
    }

    override fun attach(viewDelegate: UserEducationDialogViewDelegate) {
        super.attach(viewDelegate)

        // Each view Event maps one-to-one to the StateEvent with the same name.
        viewDelegate.eventObserver()
            .directSubscribe { event ->
                when (event) {
                    is UserEducationDialogViewDelegate.Event.ContinueClicked ->
                        stateUpdater.pushStateUpdate(StateEvent.ContinueClicked)
                    is UserEducationDialogViewDelegate.Event.SkipClicked ->
                        stateUpdater.pushStateUpdate(StateEvent.SkipClicked)
                    is UserEducationDialogViewDelegate.Event.CtaClicked -> {
                        // Read the current state before pushStateUpdate() replaces it
                        stateObserver().firstOrError()
                            .directSubscribe { state ->
                                eventDispatcher.pushEvent(
                                    UserEducationEvent.OnUserEducationCtaClicked(
                                        state.dialogConfig.type,
                                        state.dialogConfig.ctaTextResId
                                    )
                                )
                            }
                        // Pushed after the read above. The resulting Completed state then marks
                        // the type completed and dismisses the dialog.
                        stateUpdater.pushStateUpdate(StateEvent.CtaClicked)
                    }
                }
            }
    }

    /**
     * Leads to Completed with isDismissed true, so completion is recorded without calling dismiss
     * again.
     */
    fun onDialogCancel() {
        stateUpdater.pushStateUpdate(StateEvent.DialogCancelled)
    }

    /**
     * Shown is the only state in which the view plays its slide-up animation.
     */
    fun onDialogShow() {
        stateUpdater.pushStateUpdate(StateEvent.DialogShown)
    }
}
