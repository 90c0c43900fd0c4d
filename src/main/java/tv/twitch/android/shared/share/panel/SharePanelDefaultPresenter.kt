/*
 * Drives the share panel for a clip or a chomment. showShareSheet inflates the panel view and
 * pushes an Initialized state holding the item, the init subscription renders the panel with the
 * user's login status, and attach routes the panel's button events to native sharing, clipboard
 * copy or whisper. Each event is paired with the latest state and dropped unless that state is
 * Initialized, and the panel is detached before the chosen action runs. registerBottomSheet links
 * the view factory to a bottom sheet; events do nothing until showShareSheet has pushed a state.
 */
package tv.twitch.android.shared.share.panel

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ShareTextData
import tv.twitch.android.models.chomments.ChommentModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.share.panel.SharePanelWidgetViewDelegate.Event.LinkCopiedToClipboard
import tv.twitch.android.shared.share.panel.SharePanelWidgetViewDelegate.Event.ShareClicked
import tv.twitch.android.shared.share.panel.SharePanelWidgetViewDelegate.Event.ShareViaWhisperClicked
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.mainThread

/**
 * Purpose of this presenter is to serve as a presenter wrapper around the SharePanelViewFactory.
 *
 * */
class SharePanelDefaultPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val twitchAccountManager: TwitchAccountManager,
    private val shareTracker: ShareTracker,
    private val sharePanelClipboardHelper: SharePanelClipboardHelper,
    private val sharePanelWhisperHelper: SharePanelWhisperHelper,
    private val sharePanelViewFactory: SharePanelViewFactory,
    private val shareUtil: ShareUtil
) :
    RxPresenter<SharePanelDefaultPresenter.State, SharePanelWidgetViewDelegate>() {

    init {
        registerViewFactory(sharePanelViewFactory)
        // Re-renders on the main thread whenever the view or state changes; only Initialized
        // produces output, telling the panel whether the user is logged in.
        directSubscribe(viewAndStateObserver().mainThread()) { (view, state) ->
            when (state) {
                is State.Initialized -> {
                    view.render(
                        SharePanelWidgetViewDelegate.State.InitializeForClipOrChomment(
                            twitchAccountManager.isLoggedIn
                        )
                    )
                }
                else -> {
                    // blackhole, no-op
                }
            }
        }
    }

    fun registerBottomSheet(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        registerBottomSheetWithViewDelegateFactory(sharePanelViewFactory, bottomSheetViewDelegate)
    }

    fun showShareSheet(sharePlayableModel: SharePlayable) {
        // The view is inflated first, then the Initialized state carries the item for both
        // rendering and later event handling.
        sharePanelViewFactory.inflate()
        pushState(State.Initialized(sharePlayableModel))
    }

    override fun attach(viewDelegate: SharePanelWidgetViewDelegate) {
        super.attach(viewDelegate)
        // Lives until the view detaches; withLatestFrom pairs each event with the most recent
        // state, so events that arrive before any state is pushed are dropped.
        directSubscribe(
            viewDelegate.eventObserver()
                .withLatestFrom(stateObserver()) { event, currState ->
                    currState to event
                },
            DisposeOn.VIEW_DETACHED
        ) { (state, event) ->
            if (state !is State.Initialized) return@directSubscribe
            // The panel is detached for every event seen in the Initialized state, including
            // unrecognised ones, before any action runs.
            sharePanelViewFactory.detach()
            when (event) {
                is ShareClicked -> { onShareClicked(state.sharePlayableModel) }
                is LinkCopiedToClipboard -> { onLinkCopiedToClipboardClicked(state.sharePlayableModel) }
                is ShareViaWhisperClicked -> { onShareViaWhisperClicked(state.sharePlayableModel) }
                else -> Unit
            }
        }
    }

    private fun onShareViaWhisperClicked(playable: SharePlayable) {
        val shareTextData = getShareTextData(playable)
        // Chomments are tracked as VOD shares; the when is exhaustive because SharePlayable is
        // sealed.
        val contentType = when (playable) {
            is SharePlayable.Clip -> ShareContentType.CLIP
            is SharePlayable.Chomment -> ShareContentType.VOD
        }
        // Tracking happens before the whisper is sent and uses the share URL; of the three
        // actions, only the whisper path calls shareTracker here.
        shareTracker.trackShare(contentType, ShareLocation.PLAYER, shareTextData.url)
        sharePanelWhisperHelper.shareViaWhisper(shareTextData)
    }

    private fun onLinkCopiedToClipboardClicked(playable: SharePlayable) {
        val shareTextData = getShareTextData(playable)
        sharePanelClipboardHelper.copyUrlToClipboard(shareTextData)
    }

    private fun onShareClicked(playable: SharePlayable) {
        // Native sharing is handed to ShareUtil with the activity and the PLAYER location; the two
        // branches cover both SharePlayable subclasses.
        if (playable is SharePlayable.Clip) {
            shareUtil.shareClip(activity, playable.clipModel, ShareLocation.PLAYER)
        } else if (playable is SharePlayable.Chomment) {
            shareUtil.shareChomment(activity, playable.chommentModel, ShareLocation.PLAYER)
        }
    }

    /**
     * Builds the share text and URL for either kind of item; the whisper and clipboard paths both
     * start here.
     */
    private fun getShareTextData(playable: SharePlayable): ShareTextData {
        return when (playable) {
            is SharePlayable.Clip -> shareUtil.getShareTextForClip(activity, playable.clipModel)
            is SharePlayable.Chomment -> shareUtil.getShareTextForChomment(activity, playable.chommentModel)
        }
    }

    /**
     * The item being shared, either a clip or a chomment, each wrapping its model.
     */
    sealed class SharePlayable {
        data class Clip(val clipModel: ClipModel) : SharePlayable()
        data class Chomment(val chommentModel: ChommentModel) : SharePlayable()
    }

    /**
     * Only one state exists; until it is pushed the presenter renders nothing and ignores events.
     */
    sealed class State : PresenterState {
        data class Initialized(val sharePlayableModel: SharePlayable) : State()
    }

}
