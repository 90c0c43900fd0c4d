/*
 * simulateEvent runs only in debug builds. It waits for the connected chat's first broadcaster
 * info, then sends the requested type to its data source or adds a default banner. The poll and
 * pinned-message models are built from fixed test values, random UUID ids and the current time.
 * Each simulation adds one subscription to a shared CompositeDisposable, which onDestroy disposes.
 */
package tv.twitch.android.shared.chat.communityhighlight.debug

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageFetcher
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageState
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.pinnedchatmessage.PinnedChatMessageViewDelegateFactory
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.DebugCommunityGiftPubSubEventProvider
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.ICommunityGiftPubSubEventProvider
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.community.highlights.debug.ICommunityHighlightDebugEventProvider
import tv.twitch.android.shared.polls.PollDataSource
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.pub.PollBitsVoteSettings
import tv.twitch.android.shared.polls.pub.PollChannelPointsVoteSettings
import tv.twitch.android.shared.polls.pub.PollChoice
import tv.twitch.android.shared.polls.pub.PollCommunityPointsModel
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.shared.polls.pub.PollVotes

/**
 * Simulates highlights for the chat debug menu in debug builds. Polls, gift subs and creator pinned
 * messages go through their own data sources (a gift sub only while the debug gift provider is the
 * bound one), so their presenters raise the banners; every other type is added to the updater
 * directly as a default banner. Events are made for the channel whose chat is connected.
 */
class CommunityHighlightDebugEventProvider @Inject constructor(
    context: Context,
    private val pinnedChatMessageViewDelegateFactory: PinnedChatMessageViewDelegateFactory,
    private val buildConfigUtil: BuildConfigUtil,
    private val pollDataSource: PollDataSource,
    private val chatConnectionController: ChatConnectionController,
    private val communityGiftPubSubEventProvider: ICommunityGiftPubSubEventProvider,
    private val creatorPinnedChatMessageFetcher: CreatorPinnedChatMessageFetcher
) : ICommunityHighlightDebugEventProvider {
    /**
     * After onDestroy disposes this, RxJava disposes any subscription added to it at once, so
     * later simulations do nothing.
     */
    private val disposables = CompositeDisposable()

    override fun simulateEvent(eventType: CommunityHighlightType, update: CommunityHighlightUpdater) {
        // Outside the debug config this returns before subscribing, so nothing is sent.
        if (!buildConfigUtil.isDebugConfigEnabled()) return
        // firstElement takes one broadcaster info and ends. If none is ever emitted, the
        // simulation never runs.
        disposables.add(chatConnectionController.observeBroadcasterInfo().firstElement().subscribe { event ->
            val channelInfo = event.channelInfo
            when (eventType) {
                CommunityHighlightType.Polls -> pollDataSource.sendDebugPoll(createDebugPoll(channelInfo))
                // When the bound provider is not the debug one, the cast gives null and the gift
                // event is skipped.
                CommunityHighlightType.GiftSub -> (communityGiftPubSubEventProvider as? DebugCommunityGiftPubSubEventProvider)
                    ?.sendDebugEvent(channelInfo.displayName, DEBUG_GIFT_COUNT)
                CommunityHighlightType.CreatorPinnedMessage ->
                    creatorPinnedChatMessageFetcher.sendDebugCreatorPinnedMessage(createDebugPinnedMessage(channelInfo))
                else -> addDefaultHighlight(eventType, update)
            }
        })
    }

    private fun addDefaultHighlight(eventType: CommunityHighlightType, update: CommunityHighlightUpdater) {
        val viewDelegate = pinnedChatMessageViewDelegateFactory.createDefaultHighlightViewDelegate()
        // The banner is titled with the simple name of eventType's runtime class. Its other two
        // fields are null.
        viewDelegate.render(DefaultCommunityHighlightViewDelegate.State.Visible(eventType.javaClass.simpleName, null, null))
        // A fresh UUID per call makes repeated simulations of one type add separate banners.
        update.pushEvent(
            CommunityHighlightUpdate.AddCommunityHighlight(
                CommunityHighlightViewModel(UUID.randomUUID().toString(), eventType, viewDelegate)
            )
        )
    }

    /**
     * An active yes/no poll, starting now and lasting DEBUG_DURATION_MS. It has zero votes
     * everywhere and bits and channel points voting turned off.
     */
    private fun createDebugPoll(channelInfo: ChannelInfo): PollInfo {
        val noVotes = PollVotes(0)
        val pollModel = PollModel(
            id = UUID.randomUUID().toString(),
            title = "Debug poll",
            state = PollState.Active,
            choices = listOf(PollChoice("debug_choice_1", "Yes", noVotes), PollChoice("debug_choice_2", "No", noVotes)),
            startTimeMS = System.currentTimeMillis(),
            durationMS = DEBUG_DURATION_MS,
            votes = noVotes,
            pollVoter = null,
            topBitsContributor = null,
            topCommunityPointsContributor = null,
            settings = PollModel.Settings(PollBitsVoteSettings(false, 0), PollChannelPointsVoteSettings(false, 0)),
            channel = channelInfo
        )
        // No submitted or selected choice, so the poll shows as not yet voted on.
        return PollInfo(
            pollModel = pollModel,
            submittedPollChoice = null,
            isExperiment = false,
            pollCommunityPointsModel = PollCommunityPointsModel(false, 0),
            currentlySelectedVoteChoiceId = null
        )
    }

    /**
     * The message is pinned and sent now and unpinned DEBUG_DURATION_MS later. It is credited to
     * the broadcaster as both pinner and author.
     */
    private fun createDebugPinnedMessage(channelInfo: ChannelInfo): CreatorPinnedChatMessageModel {
        val now = System.currentTimeMillis()
        return CreatorPinnedChatMessageModel(
            channelId = channelInfo.id.toString(),
            channelName = channelInfo.name,
            pinnedMessageId = UUID.randomUUID().toString(),
            pinnedByUserName = channelInfo.displayName,
            pinnedByRoleBadgeImageUrl = "",
            pinnedMessageText = "Debug pinned message",
            authorUserName = channelInfo.displayName,
            timeMessageSentMS = now,
            timeMessagePinnedMS = now,
            timeMessageUnpinnedMS = now + DEBUG_DURATION_MS,
            state = CreatorPinnedChatMessageState.Active
        )
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    companion object {
        /**
         * Number of gifted subscriptions in the simulated gift event.
         */
        private const val DEBUG_GIFT_COUNT = 25
        /**
         * 60,000 ms, used both as the poll length and as the pin's lifetime.
         */
        private val DEBUG_DURATION_MS = TimeUnit.MINUTES.toMillis(1)
    }
}
