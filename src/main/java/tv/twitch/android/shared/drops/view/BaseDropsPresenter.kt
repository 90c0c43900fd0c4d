/*
 * Loads time-based drop campaigns for the current chat channel and hands the first usable one to
 * the banner and expanded presenters. It also turns drops state changes into community highlight
 * updates. Each broadcaster emission fetches the viewer's campaigns and current drop session
 * together, and switchMapSingle discards a pending fetch when the channel changes. The chosen
 * campaign goes through a private dispatcher and is combined with the latest DropsState to produce
 * add, collapse, expand or remove events. attachViewDelegates must run before banner or details
 * states can yield an update, because those branches need the stored delegates.
 */
package tv.twitch.android.shared.drops.view

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.api.pub.drops.DropsCampaignStatus
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.shared.community.highlights.CommunityHighlightExpandedPlacement
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.drops.analytics.DropsTracker
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider

class BaseDropsPresenter @Inject constructor(
        private val dropsBannerPresenter: DropsBannerPresenter,
        private val dropsExpandedPresenter: DropsExpandedPresenter,
        private val dropsInventoryProvider: DropsInventoryProvider,
        private val dropsStateObserver: DropsStateObserver,
        private val communityHighlightUpdater: CommunityHighlightUpdater,
        private val dropsTracker: DropsTracker,
        private val twitchAccountManager: TwitchAccountManager,
        chatProperties: IChatPropertiesProvider
) : BasePresenter() {

    /**
     * Carries the chosen campaign into combineLatest. Nothing is emitted there until both a state
     * and a campaign have arrived.
     */
    private val timeBaseDropsDispatcher: EventDispatcher<UserDropCampaignModel> = EventDispatcher()

    /**
     * Stays null until attachViewDelegates runs. While it is null, ShowBanner and ShowDetails
     * states produce no highlight update.
     */
    private var bannerViewDelegate: DefaultCommunityHighlightViewDelegate? = null
    private var expandedViewDelegate: DropsExpandedViewDelegate? = null

    init {
        // Forwards this presenter's lifecycle events to both child presenters.
        registerSubPresentersForLifecycleEvents(dropsBannerPresenter, dropsExpandedPresenter)

        // For each state/campaign pair, the tracker is told of the banner change first, and then
        // the matching highlight update is pushed for that campaign's id.
        directSubscribe(timeBasedDropsStateUpdates()) { (state, timeBasedCampaign) ->
            dropsTracker.onInfoBannerChange(state, timeBasedCampaign)
            timeBasedCommunityHighlight(state, timeBasedCampaign.id)
        }

        val chatAndDropCampaignUpdates = chatProperties.chatBroadcaster()
                .switchMapSingle { chatBroadcaster ->
                    dropsTracker.updateChannelId(chatBroadcaster.channelInfo.id)

                    // zip emits only once both requests succeed. The broadcaster is kept in the
                    // Triple so its channel info matches the campaigns fetched for it.
                    Single.zip(
                            dropsInventoryProvider.getViewerDropCampaigns(chatBroadcaster.channelInfo.id),
                            dropsInventoryProvider.getCurrentDropSession(twitchAccountManager.userId.toString()),
                            { campaigns, dropSession -> Triple(chatBroadcaster, campaigns, dropSession) }
                    )
                }
        asyncSubscribe(chatAndDropCampaignUpdates) { (chatBroadcaster, dropCampaigns, currentSession) ->
            val campaigns: List<UserDropCampaignModel> = dropCampaigns
                    .filter { campaign -> campaign.status == DropsCampaignStatus.ACTIVE ||
                            campaign.status == DropsCampaignStatus.TEST }
                    .filter { campaign -> campaign.timeBasedDrops.isNotEmpty() }

            // Only the first remaining campaign is shown. An empty list pushes HideAll, which only
            // reaches the highlight updater if a campaign was dispatched earlier, since
            // combineLatest needs both sources.
            if (campaigns.isNotEmpty()) {
                campaigns.first().apply {
                    dropsBannerPresenter.showDropsCampaign(this, chatBroadcaster.channelInfo)
                    dropsExpandedPresenter.showDropsCampaign(this, chatBroadcaster.channelInfo, currentSession)
                    timeBaseDropsDispatcher.pushEvent(this)
                }
            } else {
                dropsStateObserver.pushState(DropsState.HideAll)
            }
        }
    }

    /**
     * Emits a new pair whenever either the state or the dispatched campaign changes, pairing it
     * with the latest value of the other.
     */
    private fun timeBasedDropsStateUpdates() = Flowable.combineLatest(
            dropsStateObserver.stateObserver(),
            timeBaseDropsDispatcher.eventObserver(),
            BiFunction { state: DropsState, event: UserDropCampaignModel ->
                Pair(state, event)
            }
    )

    private fun timeBasedCommunityHighlight(dropsState: DropsState, dropsCampaignId: String) {
        // HideAll and HideDetails always produce an update. The Show states yield null when their
        // view delegate is not attached yet.
        val update = when (dropsState) {
            DropsState.HideAll -> CommunityHighlightUpdate.RemoveCommunityHighlight(
                    CommunityHighlightType.TimeBasedDrops)

            DropsState.HideDetails -> CommunityHighlightUpdate.CollapseHighlight(
                    CommunityHighlightType.TimeBasedDrops)

            is DropsState.ShowDetails -> expandedViewDelegate?.let { delegate ->
                CommunityHighlightUpdate.ExpandHighlight(
                        dropsCampaignId,
                        delegate,
                        CommunityHighlightExpandedPlacement.Overlay
                )
            }

            is DropsState.ShowBanner -> bannerViewDelegate?.let { delegate ->
                CommunityHighlightUpdate.AddCommunityHighlight(
                        CommunityHighlightViewModel(
                                dropsCampaignId,
                                CommunityHighlightType.TimeBasedDrops,
                                delegate
                        )
                )
            }
        }

        // A null update, meaning a missing delegate, is skipped silently.
        update?.apply {
            communityHighlightUpdater.pushEvent(this)
        }
    }

    fun attachViewDelegates(
        bannerViewDelegate: DefaultCommunityHighlightViewDelegate,
        expandedViewDelegate: DropsExpandedViewDelegate
    ) {
        // Child presenters get their delegates first, and the delegates are then stored for later
        // highlight updates built in timeBasedCommunityHighlight.
        dropsBannerPresenter.attach(bannerViewDelegate)
        dropsExpandedPresenter.attach(expandedViewDelegate)
        this.expandedViewDelegate = expandedViewDelegate
        this.bannerViewDelegate = bannerViewDelegate
    }
}
