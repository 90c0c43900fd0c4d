/*
 * Keeps a creator-pinned chat message in sync between a fetcher, a banner child presenter, an
 * expanded child presenter and the shared community highlight updater. On activation it subscribes
 * to fetcher updates, then creates and attaches fresh banner and expanded view delegates. Each
 * fetched model goes to both child presenters, and an Active model also asks the updater to add
 * the banner. Expanded-view events become collapse or remove requests, and banner clicks become
 * compact toggles or expand requests, but only while the latest model is Active. Subscriptions end
 * on inactive, and destroy also calls the fetcher's own destroy.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters

import android.view.View

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageFetcher
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageState
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegatefactory.CreatorPinnedChatMessageViewDelegateFactory
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegates.CreatorPinnedChatMessageExpandedViewDelegate
import tv.twitch.android.shared.community.highlights.CommunityHighlightExpandedPlacement
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate

class CreatorPinnedChatMessagePresenter @Inject constructor(
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val creatorPinnedChatMessageViewDelegateFactory: CreatorPinnedChatMessageViewDelegateFactory,
    private val creatorPinnedChatMessageBannerPresenter: CreatorPinnedChatMessageBannerPresenter,
    private val creatorPinnedChatMessageExpandedPresenter: CreatorPinnedChatMessageExpandedPresenter,
    private val creatorPinnedChatMessageFetcher: CreatorPinnedChatMessageFetcher,
) : BasePresenter() {
    private var bannerViewDelegate: DefaultCommunityHighlightViewDelegate? = null

    private var expandedViewDelegate: CreatorPinnedChatMessageExpandedViewDelegate? = null

    init {
        registerSubPresentersForLifecycleEvents(
            creatorPinnedChatMessageBannerPresenter,
            creatorPinnedChatMessageExpandedPresenter,
        )
    }

    override fun onActive() {
        super.onActive()
        directSubscribe(
            creatorPinnedChatMessageFetcher.observeCreatorPinnedMessageUpdates(),
            DisposeOn.INACTIVE,
            ::updateMessageState,
        )

        // Every activation builds new delegates and subscribes again, replacing the delegate
        // references from any earlier activation.
        setupPinnedMessage()
    }

    private fun setupPinnedMessage() {
        createAndAttachBannerViewDelegate()
        createAndAttachExpandedViewDelegate()

        // forward expanded view events to the community highlights
        directSubscribe(
            creatorPinnedChatMessageExpandedPresenter.eventObserver(),
            DisposeOn.INACTIVE,
        ) { presenterEvent ->
            when (presenterEvent) {
                is
                    CreatorPinnedChatMessageExpandedPresenter.PresenterEvent.Collapse,
                -> {
                    // Collapse targets the creator-pinned highlight type rather than a specific
                    // message id.
                    communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.CollapseHighlight(CommunityHighlightType.CreatorPinnedMessage))
                }
                is
                    CreatorPinnedChatMessageExpandedPresenter.PresenterEvent.TimerFinished,
                -> {
                    // When the expanded view's timer finishes, the creator-pinned highlight is
                    // removed entirely rather than collapsed.
                    communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.RemoveCommunityHighlight(CommunityHighlightType.CreatorPinnedMessage))
                }
            }
        }

        // handle banner clicks while the pinned message is active
        directSubscribe(
            creatorPinnedChatMessageFetcher.observeCreatorPinnedMessageUpdates().switchMap { model ->
                creatorPinnedChatMessageBannerPresenter.eventObserver().map { Pair(model, it) }
            },
            DisposeOn.INACTIVE,
        ) { (model, presenterEvent) ->
            if (model.state == CreatorPinnedChatMessageState.Active) {
                // Because of switchMap, each banner event is paired with the most recent model,
                // since a new model drops the previous inner subscription. For example, if model A
                // is Active and model B then arrives as non-Active, a later click is paired with B
                // and ignored.
                when (presenterEvent) {
                    is CreatorPinnedChatMessageBannerPresenter.PresenterEvent.BannerClicked -> {
                        // A plain banner click carries no message id and only toggles the compact
                        // state in the updater.
                        communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.ToggleCompact)
                    }
                    is CreatorPinnedChatMessageBannerPresenter.PresenterEvent.ExpandClicked -> {
                        // Expand does nothing while the expanded delegate is null.
                        // setupPinnedMessage creates that delegate before this subscription
                        // starts.
                        expandedViewDelegate?.let {
                            communityHighlightUpdater.pushEvent(
                                CommunityHighlightUpdate.ExpandHighlight(
                                    model.pinnedMessageId,
                                    it,
                                    CommunityHighlightExpandedPlacement.Overlay,
                                ),
                            )
                            // The delegate was set to GONE when it was created, so it is made
                            // visible only after the expand request with Overlay placement has
                            // been pushed.
                            it.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an Active model can add a banner. Models in every state are still forwarded to both
     * child presenters, banner first and then expanded.
     */
    fun updateMessageState(creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) {
        when (creatorPinnedChatMessageModel.state) {
            CreatorPinnedChatMessageState.Active -> {
                maybeAddBanner(creatorPinnedChatMessageModel)
            }
            else -> {}
        }

        creatorPinnedChatMessageBannerPresenter.updateMessageState(creatorPinnedChatMessageModel)
        creatorPinnedChatMessageExpandedPresenter.updateMessageState(creatorPinnedChatMessageModel)
    }

    private fun maybeAddBanner(model: CreatorPinnedChatMessageModel) {
        // Nothing is added while the banner delegate is null, which is the case before
        // setupPinnedMessage has run.
        bannerViewDelegate?.let {
            // add the banner unless it is already the active highlight
            if (!communityHighlightUpdater.isActiveHighlight(model.pinnedMessageId)) {
                // Repeated Active emissions with the same pinnedMessageId push nothing. A
                // different id pushes a new add event carrying the current banner delegate.
                communityHighlightUpdater.pushEvent(
                    CommunityHighlightUpdate.AddCommunityHighlight(
                        CommunityHighlightViewModel(
                            model.pinnedMessageId,
                            CommunityHighlightType.CreatorPinnedMessage,
                            it,
                        ),
                    ),
                )
            }
        }
    }

    private fun createAndAttachExpandedViewDelegate() {
        // The delegate is attached to its presenter before it is hidden. The stored reference is
        // what the expand handler later passes to the updater and shows.
        expandedViewDelegate = creatorPinnedChatMessageViewDelegateFactory.createCreatorPinnedExpandedMessageViewDelegate().also {
            creatorPinnedChatMessageExpandedPresenter.attach(it)
            // hide new view delegate until it is expanded from the banner
            it.setVisibility(View.GONE)
        }
    }

    private fun createAndAttachBannerViewDelegate() {
        // The stored banner delegate is what maybeAddBanner wraps in the highlight view model sent
        // to the updater.
        bannerViewDelegate = creatorPinnedChatMessageViewDelegateFactory.createDefaultCommunityHighlightsViewDelegate().also {
            creatorPinnedChatMessageBannerPresenter.attach(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fetcher's own destroy runs only here, while the subscriptions above already end at
        // the inactive event.
        creatorPinnedChatMessageFetcher.onDestroy()
    }
}
