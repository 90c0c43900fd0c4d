/*
 * Runs the slow-mode page of the chat settings bottom sheet. On attach it renders a default state,
 * then the channel's current delay, then each later update; every delay goes through stateFor to
 * become either a preset selection or a custom row. Picking an option sends the new delay to the
 * data provider and renders it once the request completes, and any failure shows a network-error
 * toast. The back button hides the page and reports through backButtonClickedObserver. show, hide
 * and onPlayerModeChanged inflate or detach the view through the same view delegate factory that
 * registerBottomSheet ties to the sheet.
 */
package tv.twitch.android.shared.chat.settings.slowmode

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.chat.settings.data.ChatSettingsDataProvider
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSettingsViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.ToastUtil

/**
 * The slow mode page of the chat settings: shows the channel's delay, changed by moderators' chat
 * notices too, and sets the one picked.
 */
class SlowModeSettingsPresenter @Inject constructor(
    private val viewDelegateFactory: SlowModeSettingsViewDelegateFactory,
    private val chatSettingsDataProvider: ChatSettingsDataProvider,
    private val settingsTracker: ChatSettingsTracker,
    private val toastUtil: ToastUtil
) : RxPresenter<MultiOptionSettingsViewDelegate.State, MultiOptionSettingsViewDelegate>() {

    /**
     * Kept private so that only the back-button branch in attach can emit to
     * backButtonClickedObserver.
     */
    private val backButtonEventDispatcher = EventDispatcher<Unit>()
    val backButtonClickedObserver: Flowable<Unit> = backButtonEventDispatcher.eventObserver()

    init {
        registerViewFactory(viewDelegateFactory)
        // Each state passed to pushState reaches the view through this subscription, paired with
        // whichever view delegate is attached at the time.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) -> viewDelegate.render(state) }
    }

    override fun attach(viewDelegate: MultiOptionSettingsViewDelegate) {
        // Rendered straight away so the view has a state before the provider's first value
        // arrives.
        viewDelegate.render(MultiOptionSettingsViewDelegate.State.Default)
        super.attach(viewDelegate)
        // concatWith subscribes to the updates stream only after the one-shot current value has
        // arrived, so the current delay always comes first. An error from either part shows the
        // toast and ends the subscription. Because it is disposed on detach, each new attach
        // subscribes again.
        asyncSubscribe(
            chatSettingsDataProvider.getSlowModeSeconds().toFlowable()
                .concatWith(chatSettingsDataProvider.getSlowModeSecondsUpdates()),
            { pushState(stateFor(it)) },
            { toastUtil.showToast(R.string.network_error) },
            DisposeOn.VIEW_DETACHED
        )
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                MultiOptionSettingsViewDelegate.Events.BackButtonClicked -> {
                    // The page is hidden before listeners hear of the back press.
                    hide()
                    backButtonEventDispatcher.pushEvent(Unit)
                }
                is MultiOptionSettingsViewDelegate.Events.OptionSelected ->
                    (event.setting as? SlowModeSetting)?.let { setSlowMode(it.numSeconds) }
            }
        }
    }

    /**
     * A delay that no preset offers is shown as the custom option.
     */
    private fun stateFor(seconds: Int): MultiOptionSettingsViewDelegate.State {
        // Example: if 45 is not among the preset delays, no preset matches, so the custom branch
        // builds a row titled by the x_seconds plural for 45 and selects it.
        val preset = SlowModeSettingsViewDelegateFactory.presetSlowModeSettings.firstOrNull { it.numSeconds == seconds }
        return if (preset != null) {
            MultiOptionSettingsViewDelegate.State.Selection(preset)
        } else {
            val custom = SlowModeSetting(true, StringResource.fromPluralId(R.plurals.x_seconds, seconds, seconds), seconds)
            // The custom row is passed both as the extra item to show and as the selected one.
            MultiOptionSettingsViewDelegate.State.CustomItemWithSelection(custom, custom)
        }
    }

    private fun setSlowMode(seconds: Int) {
        val request = chatSettingsDataProvider.setSlowModeSeconds(seconds)
            .doOnSubscribe { settingsTracker.changeSettingSlowMode(seconds) }
        // The new selection is rendered only after the request completes; on failure only the
        // toast is shown and no new state is pushed.
        asyncSubscribe(request, onComplete = { pushState(stateFor(seconds)) }) {
            toastUtil.showToast(R.string.network_error)
        }
    }

    fun onPlayerModeChanged(playerMode: PlayerMode) {
        // In mini or picture-in-picture player modes the page is closed.
        if (playerMode.isMiniOrPipPlayerMode()) {
            hide()
        }
    }

    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        // Binds the bottom sheet to the same factory that show and hide use.
        registerBottomSheetWithViewDelegateFactory(viewDelegateFactory, bottomSheetViewDelegate)
    }

    fun show() {
        // Inflating through the factory opens the page in the sheet registered by
        // registerBottomSheet.
        viewDelegateFactory.inflate()
    }

    private fun hide() {
        viewDelegateFactory.detach()
    }
}
