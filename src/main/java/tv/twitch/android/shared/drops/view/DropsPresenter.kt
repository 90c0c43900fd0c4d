/*
 * Shows the first available drop for the current channel and keeps it registered as a community
 * highlight. refreshChannel records the channel. Each time the presenter becomes active, or the
 * channel changes while it is active, a subscription starts that combines the channel's drops with
 * the highlight state. That subscription pushes Visible or Hidden states. Each distinct view and
 * state pair first adds or removes the Drops highlight and then renders. View events are sent on
 * to the data provider, the tracker or the highlight updater. A banner click toggles compact mode,
 * which returns through the highlight state as isCompact.
 */
package tv.twitch.android.shared.drops.view

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.drops.analytics.DropsTracker
import tv.twitch.android.shared.drops.data.DropsDataProvider
import tv.twitch.android.shared.drops.model.DropItemViewEvent
import tv.twitch.android.shared.drops.model.DropPresentation
import tv.twitch.android.util.flow

class DropsPresenter @Inject constructor(
    private val dropsDataProvider: DropsDataProvider,
    private val dropsTracker: DropsTracker,
    private val communityHighlightUpdater: CommunityHighlightUpdater
) : RxPresenter<DropsPresenter.State, DropsViewDelegate>() {

    sealed class State : ViewDelegateState, PresenterState {
        /**
         * isCompact is true only while the highlight state is Compact, so the view can choose its
         * compact layout.
         */
        data class Visible(
            val dropPresentation: DropPresentation,
            val broadcasterName: String,
            val isCompact: Boolean
        ) : State()

        object Hidden : State()
    }

    /**
     * These stay null until refreshChannel runs, and onActive starts no load while either one is
     * unset.
     */
    private var streamingChannelId: Int? = null
    private var broadcasterName: String? = null
    /**
     * Kept only so onInactive can tell the attached view to stop its own work.
     */
    private var dropsViewDelegate: DropsViewDelegate? = null
    /**
     * It emits each time the channel changes while the presenter is active, which ends the
     * previous channel's load through takeUntil.
     */
    private val channelChanges = PublishProcessor.create<Unit>()

    init {
        // distinctUntilChanged means a repeated equal state pushes no duplicate highlight event
        // and causes no extra render.
        val viewAndStateFlowable = viewAndStateObserver().distinctUntilChanged()
        directSubscribe(viewAndStateFlowable) { (viewDelegate, state) ->
            handleCommunityHighlightForDrops(viewDelegate, state)
            viewDelegate.render(state)
        }
    }

    override fun onActive() {
        super.onActive()
        // Each activation starts a new subscription, because the earlier one was disposed when the
        // presenter went inactive.
        streamingChannelId?.let { channelId -> broadcasterName?.let { loadDropsForChannel(channelId, it) } }
    }

    override fun onInactive() {
        super.onInactive()
        dropsViewDelegate?.onInActive()
    }

    fun refreshChannel(info: ChannelInfo) {
        streamingChannelId = info.id
        broadcasterName = info.displayName

        // While the presenter is inactive, only the fields are updated, and the next onActive
        // loads the new channel. The tracker is updated in both cases.
        if (this.isActive()) {
            channelChanges.onNext(Unit)
            loadDropsForChannel(info.id, info.displayName)
        }

        dropsTracker.updateChannelId(info.id)
    }

    override fun attach(viewDelegate: DropsViewDelegate) {
        super.attach(viewDelegate)
        dropsViewDelegate = viewDelegate
        observeViewEvents(viewDelegate)
    }

    private fun loadDropsForChannel(channelId: Int, broadcasterName: String) {
        // combineLatest emits again whenever either the drops or the highlight state changes, so
        // toggling compact mode re-pushes the current drop.
        val flowable = Flowable.combineLatest(
            dropsDataProvider.loadDrops(channelId).flow(),
            communityHighlightUpdater.highlightStateObserver()
        ) { drops, highlightState ->
            drops to highlightState
        }.takeUntil(channelChanges)

        asyncSubscribe(flowable, DisposeOn.INACTIVE) { (drops, highlightState) ->
            val isCompact = highlightState is CommunityHighlightState.Compact
            // When several drops are returned, only the first one is shown. An empty list hides
            // the card.
            if (drops.isNotEmpty()) {
                drops.first().let { dropPresentation ->
                    pushState(
                        State.Visible(
                            dropPresentation,
                            broadcasterName,
                            isCompact
                        )
                    )
                    // A drop that is still claiming is pushed to the view but not reported to the
                    // tracker as a render.
                    if (dropPresentation.change !is DropItemChange.Claiming) {
                        dropsTracker.onRenderDrop(dropPresentation.change)
                    }
                }
            } else {
                pushState(State.Hidden)
            }
        }
    }

    private fun observeViewEvents(viewDelegate: DropsViewDelegate) {
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is DropItemViewEvent.Dismiss -> {
                    // Every dismiss reaches the data provider, but the tracker hears only about
                    // dismissals the user made.
                    dropsDataProvider.onDismissDrop(event.currentState)
                    if (event.isManual) {
                        dropsTracker.onDismissDrop(event.currentState)
                    }
                }
                is DropItemViewEvent.Claim -> {
                    dropsDataProvider.onClaimDrop(event.claimingState)
                    dropsTracker.onClaimDrop(event.claimingState, event.secondsPassedUntilClaim)
                }
                is DropItemViewEvent.ResumeClaimable -> {
                    dropsDataProvider.onResumeClaimable(event.claimableState)
                }
                is DropItemViewEvent.DismissError -> {
                    dropsTracker.onDismissDrop(event.claimFailedState)
                }
                is DropItemViewEvent.BannerClicked -> {
                    // The highlight updater owns compact mode. The new mode comes back through
                    // highlightStateObserver and is applied in the next Visible state.
                    communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.ToggleCompact)
                }
                is DropItemViewEvent.ViewClaimedDrop -> Unit
            }
        }
    }

    private fun handleCommunityHighlightForDrops(
        viewDelegate: DropsViewDelegate,
        state: State
    ) {
        // A Visible state registers the Drops highlight using the drop object's id with this view
        // delegate. A Hidden state removes it.
        val partialEvent = when (state) {
            is State.Hidden -> {
                CommunityHighlightUpdate.RemoveCommunityHighlight(CommunityHighlightType.Drops)
            }
            is State.Visible -> {
                CommunityHighlightUpdate.AddCommunityHighlight(
                    CommunityHighlightViewModel(
                        state.dropPresentation.dropObject.id,
                        CommunityHighlightType.Drops,
                        viewDelegate
                    )
                )
            }
        }
        communityHighlightUpdater.pushEvent(partialEvent)
    }
}
