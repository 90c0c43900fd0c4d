/*
 * Drives the followers-only options page. attach renders Default, then shows the current minutes
 * followed by live updates. Selecting an option sends the change and, on success, shows it
 * selected. stateFor maps minutes to a preset selection or a custom item. Back hides the page and
 * notifies backButtonClickedObserver, and entering mini or picture-in-picture mode also hides it.
 * show and hide go through the view factory, which registerBottomSheet ties to a bottom sheet.
 */
package tv.twitch.android.shared.chat.settings.followeronly

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniOrPipPlayerMode
import tv.twitch.android.shared.chat.settings.data.ChatSettingsDataProvider
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSettingsViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.ToastUtil

/**
 * The followers-only page of the chat settings: shows how long chatters must have followed (or
 * off), changed by moderators' chat notices too, and sets the one picked.
 */
class FollowerOnlySettingsPresenter @Inject constructor(
    private val viewDelegateFactory: FollowerOnlySettingsViewFactory,
    private val chatSettingsDataProvider: ChatSettingsDataProvider,
    private val settingsTracker: ChatSettingsTracker,
    private val toastUtil: ToastUtil
) : RxPresenter<MultiOptionSettingsViewDelegate.State, MultiOptionSettingsViewDelegate>() {

    /**
     * Emits once per back tap, after the page has been hidden.
     */
    private val backButtonEventDispatcher = EventDispatcher<Unit>()
    val backButtonClickedObserver: Flowable<Unit> = backButtonEventDispatcher.eventObserver()

    init {
        registerViewFactory(viewDelegateFactory)
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) -> viewDelegate.render(state) }
    }

    override fun attach(viewDelegate: MultiOptionSettingsViewDelegate) {
        // Default is rendered before super.attach, so the page has an initial look before the data
        // provider answers.
        viewDelegate.render(MultiOptionSettingsViewDelegate.State.Default)
        super.attach(viewDelegate)
        // The one-off current value comes first. concatWith subscribes to updates only after it
        // succeeds, so no update arrives before the initial value. An error from either source
        // shows a network-error toast and ends the stream.
        asyncSubscribe(
            chatSettingsDataProvider.getFollowersOnlyMinutes().toFlowable()
                .concatWith(chatSettingsDataProvider.getFollowersOnlyMinutesUpdates()),
            { pushState(stateFor(it.get())) },
            { toastUtil.showToast(R.string.network_error) },
            DisposeOn.VIEW_DETACHED
        )
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                MultiOptionSettingsViewDelegate.Events.BackButtonClicked -> {
                    // The page is hidden before the event is pushed, so listeners see it already
                    // detached.
                    hide()
                    backButtonEventDispatcher.pushEvent(Unit)
                }
                is MultiOptionSettingsViewDelegate.Events.OptionSelected ->
                    (event.setting as? FollowerOnlySetting)?.let { setFollowerOnly(it.numMinutes) }
            }
        }
    }

    /**
     * Null minutes is followers-only off; a duration that no preset offers is shown as the custom
     * option, titled by its timespan.
     */
    private fun stateFor(minutes: Int?): MultiOptionSettingsViewDelegate.State {
        // Example: if a preset has 10 minutes, a value of 10 selects that preset. A value of 45
        // with no matching preset becomes a custom item that is both listed and selected.
        val preset = FollowerOnlySettingsViewFactory.presetFollowerOnlySettings.firstOrNull { it.numMinutes == minutes }
        return if (preset != null) {
            MultiOptionSettingsViewDelegate.State.Selection(preset)
        } else {
            val custom = FollowerOnlySetting(true, null, minutes)
            MultiOptionSettingsViewDelegate.State.CustomItemWithSelection(custom, custom)
        }
    }

    private fun setFollowerOnly(minutes: Int?) {
        // Null minutes turns followers-only off with a separate call instead of setting a
        // duration.
        val request = (if (minutes != null) {
            chatSettingsDataProvider.setFollowersOnlyMinutes(minutes)
        } else {
            chatSettingsDataProvider.setFollowersOnlyOff()
        }).doOnSubscribe { settingsTracker.changeSettingFollowerDuration(minutes) }
        // The new choice is shown only after the call completes. On error the old selection stays
        // and a toast appears.
        asyncSubscribe(request, onComplete = { pushState(stateFor(minutes)) }) {
            toastUtil.showToast(R.string.network_error)
        }
    }

    /**
     * Only mini and picture-in-picture modes hide the page. Other modes leave it as it is.
     */
    fun onPlayerModeChanged(playerMode: PlayerMode) {
        if (playerMode.isMiniOrPipPlayerMode()) {
            hide()
        }
    }

    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        // Lets the factory's inflate and detach drive the given bottom sheet.
        registerBottomSheetWithViewDelegateFactory(viewDelegateFactory, bottomSheetViewDelegate)
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    private fun hide() {
        viewDelegateFactory.detach()
    }
}
