/*
 * Drives the chat header view by keeping the latest channel and header mode and rebinding the
 * attached view delegate whenever either changes. The subscriptions started in init follow
 * broadcaster info, header mode updates and leaderboard header state even before a view exists,
 * but their view updates are skipped until attachViewDelegate stores the delegate. Attaching sets
 * up the follow/subscribe button for the active experiments, binds the stored state and relays
 * leaderboard button clicks to observers.
 */
package tv.twitch.android.shared.chat.chatheader

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment
import tv.twitch.android.shared.chat.events.ChannelSetEvent
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer
import tv.twitch.android.shared.subscriptions.button.TheatreFollowSubscribeButtonPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

@JvmSuppressWildcards
class ChatHeaderPresenter @Inject constructor(
    chatConnectionController: ChatConnectionController,
    chatHeaderModeArg: ChatHeaderMode,
    private val theatreFollowSubscribeButtonPresenter: TheatreFollowSubscribeButtonPresenter,
    private val subsCtaLeaderboardExperiment: SubsCtaLeaderboardExperiment,
    private val chatHeaderModeProvider: @JvmSuppressWildcards DataProvider<ChatHeaderMode>,
    private val leaderboardsHeaderStateConsumer: LeaderboardsHeaderStateConsumer
) : BasePresenter() {
    /**
     * Null until attachViewDelegate finishes, and every view call is null-safe, so updates that
     * arrive earlier are dropped rather than queued.
     */
    private var viewDelegate: ChatHeaderViewDelegate? = null

    private var channel: ChannelInfo? = null
    private var streamType: StreamType? = null
    /**
     * Assigning this property, including from the header mode provider, immediately rebinds the
     * header through updateChatHeader.
     */
    var chatHeaderMode = chatHeaderModeArg
        set(value) {
            field = value
            updateChatHeader()
        }

    private val interactionListener: ChatHeaderViewDelegate.InteractionListener = object : ChatHeaderViewDelegate.InteractionListener {}
    /**
     * Bridges view clicks to outside subscribers; each leaderboard button click pushes one Unit.
     */
    private val leaderboardButtonClickEvents = EventDispatcher<Unit>()

    init {
        // Stores the channel so a later attachViewDelegate can bind it, then rebinds any view that
        // is already attached.
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo()) { it: ChannelSetEvent ->
            channel = it.channelInfo
            streamType = it.streamType
            viewDelegate?.bindChat(channel, chatHeaderMode, theatreFollowSubscribeButtonPresenter.isAnyChatHeaderExperimentEnabled())
        }

        observeWatchPartyStateUpdates()
        observeLeaderboardsHeaderState()
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        viewDelegate?.onConfigurationChanged()
    }

    fun onBackPressed(): Boolean {
        return false
    }

    fun attachViewDelegate(viewDelegate: ChatHeaderViewDelegate, bottomSheet: BottomSheetBehaviorViewDelegate) {
        viewDelegate.show()

        // With the leaderboard variant on, the view is rearranged for it and visibility tracking
        // is skipped; otherwise the sub CTA layout is used and visibility follows
        // chatHeaderVisibilityStateObserver.
        if (theatreFollowSubscribeButtonPresenter.isAnyChatHeaderExperimentEnabled()) {
            if (subsCtaLeaderboardExperiment.isExperimentEnabled()) {
                viewDelegate.rearrangeForSubsCtaLeaderboardExperiment()
            } else {
                viewDelegate.rearrangeForSubCTAExperiment()
            }
            theatreFollowSubscribeButtonPresenter.apply {
                attachChatContainers(viewDelegate.getFollowSubButtonContainer())

                if (!subsCtaLeaderboardExperiment.isExperimentEnabled()) {
                    directSubscribe(
                        chatHeaderVisibilityStateObserver(),
                        DisposeOn.VIEW_DETACHED
                    ) { isVisible ->
                        viewDelegate.maybeChangeVisibilityOnPositionChange(isVisible)
                    }
                }

                // Keeps the follow/subscribe button in step with the user's status for as long as
                // the view stays attached.
                directSubscribe(
                    getUserStatusObservable(),
                    DisposeOn.VIEW_DETACHED
                ) {
                    viewDelegate.setFollowSubscribeButtonState(it.extendedSubButtonState)
                }
            }
        }

        viewDelegate.setInteractionListener(interactionListener)
        // Binds the channel and mode already stored, since updates made before attach could not
        // reach the view.
        viewDelegate.bindChat(channel, chatHeaderMode, theatreFollowSubscribeButtonPresenter.isAnyChatHeaderExperimentEnabled())
        directSubscribe(viewDelegate.observeEvents(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ChatHeaderViewDelegate.Event.LeaderboardsButtonClicked -> {
                    leaderboardButtonClickEvents.pushEvent(Unit)
                }
            }
        }
        // Assigned last, so presenter-driven updates reach the delegate only after its listener,
        // bindings and subscriptions are in place.
        this.viewDelegate = viewDelegate
    }

    fun updateChatHeader() {
        viewDelegate?.bindChat(channel, chatHeaderMode, theatreFollowSubscribeButtonPresenter.isAnyChatHeaderExperimentEnabled())
    }

    fun observeLeaderboardButtonClickEvents(): Flowable<Unit> = leaderboardButtonClickEvents.eventObserver()

    /**
     * Dropped when no view is attached, because the state is not stored for later.
     */
    fun updateLeaderboardButtonState(state: LeaderboardButtonViewState) {
        viewDelegate?.setLeaderboardsButtonState(state)
    }

    /**
     * When the leaderboards header should replace the chat header, the view is told to hide
     * itself.
     */
    private fun observeLeaderboardsHeaderState() {
        directSubscribe(leaderboardsHeaderStateConsumer.leaderboardsHeaderStateObserver()) { state ->
            viewDelegate?.setHiddenForLeaderboards(state.shouldReplaceChatHeader)
        }
    }

    /**
     * Routes each provider value through the chatHeaderMode setter, so every new mode rebinds the
     * header.
     */
    private fun observeWatchPartyStateUpdates() {
        directSubscribe(chatHeaderModeProvider.dataObserver()) { chatHeaderMode ->
            this.chatHeaderMode = chatHeaderMode
        }
    }
}
