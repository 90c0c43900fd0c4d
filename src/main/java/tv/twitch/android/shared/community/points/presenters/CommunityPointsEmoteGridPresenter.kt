/*
 * Shows a grid of sub-emote choices for a channel-points reward and turns a pick into the next
 * step of the reward flow. ShowSubEmotesGrid states from the shared active-reward observer become
 * this presenter's own state, which is bound into the adapter and rendered once a view is present.
 * On attach, each emote selection from the adapter is joined with the current broadcaster channel,
 * the latest points model and the user's emote sets. The resulting interstitial or error state is
 * pushed back to the same shared observer, so the grid both reads from and writes to that
 * observer.
 */
package tv.twitch.android.shared.community.points.presenters

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.CommunityPointsModel
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.ChannelSettings
import tv.twitch.android.shared.community.points.core.SelectionError
import tv.twitch.android.shared.community.points.core.SelectionInterstitial
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.community.points.ui.CommunityPointsEmotesAdapterBinder
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsEmoteGridViewDelegate
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.util.EmoteUrlUtil
import tv.twitch.android.util.Tuple4
import tv.twitch.android.util.flow

class CommunityPointsEmoteGridPresenter @Inject constructor(
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val communityPointsEmoteAdapterBinder: CommunityPointsEmotesAdapterBinder,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val communityPointsUtil: CommunityPointsUtil,
    private val emoteFetcher: EmoteFetcher
) : RxPresenter<CommunityPointsEmoteGridPresenter.CommunityPointsGridState, CommunityPointsEmoteGridViewDelegate>() {

    private lateinit var viewDelegate: CommunityPointsEmoteGridViewDelegate

    init {
        // Only ShowSubEmotesGrid states are kept, and each is copied into ShowEmoteGrid with its
        // reward, variants and transaction id. Any other active-reward state leaves this
        // presenter's state unchanged.
        directSubscribe(
            activeRewardStateObserver.stateObserver().ofType(ActiveRewardState.ShowSubEmotesGrid::class.java)
                .map {
                    CommunityPointsGridState.ShowEmoteGrid(it.reward, it.emoteVariants, it.transactionId)
                }
        ) { pushState(it) }

        // The adapter is bound before render, so the grid the view shows is backed by the same
        // variants, reward and transaction id. Any other state type is ignored here.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            if (state is CommunityPointsGridState.ShowEmoteGrid) {
                // update adapter with new data
                communityPointsEmoteAdapterBinder.bind(state.emoteSet, state.reward, state.transactionId)
                viewDelegate.render(CommunityPointsEmoteGridViewDelegate.State.ShowEmotes(state.reward, state.emoteSet))
            }
        }
    }

    override fun attach(viewDelegate: CommunityPointsEmoteGridViewDelegate) {
        // The adapter must be set before the subscription below, because selections are read from
        // that same adapter's event stream.
        viewDelegate.setAdapter(communityPointsEmoteAdapterBinder.getEmotesAdapter())
        // Because both switchMaps replace their inner stream, a new broadcaster or a new model
        // change drops the old selection listener. Later picks are then paired with the newest
        // channel and model. flatMapSingle fetches all user emotes again for every selection. The
        // whole chain is disposed when the view detaches.
        asyncSubscribe(
            chatPropertiesProvider.chatBroadcaster()
                .map { it.channelInfo }
                .switchMap { channel ->
                    communityPointsDataProvider.observeModelChanges().flow().map { channel to it }
                }
                .switchMap { (channelInfo, communityPointsModel) ->
                    communityPointsEmoteAdapterBinder.eventObserver
                        .ofType(CommunityPointsEmoteGridViewDelegate.ViewEvent.SelectEmoteEvent::class.java)
                        .flatMapSingle { viewEvent ->
                            emoteFetcher.getAllUserEmotes().map { emoteSets ->
                                Tuple4(channelInfo, communityPointsModel, viewEvent, emoteSets)
                            }
                        }
                },
            DisposeOn.VIEW_DETACHED
        ) { (channelInfo, communityPointsModel, viewEvent, emoteSets) ->
            when (viewEvent.reward.type) {
                // A plain chosen-emote unlock always goes straight to the unlock prompt, without
                // checking which emotes the user already owns.
                CommunityPointsRewardType.CHOSEN_SUB_EMOTE_UNLOCK -> {
                    activeRewardStateObserver.pushState(
                        ActiveRewardState.RewardSelectionInterstitial(
                            viewEvent.reward,
                            SelectionInterstitial.SelectedEmoteUnlockPrompt(
                                generateRewardFlowEmoteModel(channelInfo, communityPointsModel, viewEvent, viewDelegate.getContext()),
                                generateChannelSettings(communityPointsModel, viewDelegate.getContext())
                            )
                        )
                    )
                }
                // A modified-emote unlock can end in either an interstitial or an error, so the
                // state is decided in getNextState.
                CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> {
                    activeRewardStateObserver.pushState(getNextState(
                        channelInfo,
                        communityPointsModel,
                        viewEvent,
                        viewDelegate.getContext(),
                        emoteSets
                    ))
                }
                else -> {}
            }
        }

        this.viewDelegate = viewDelegate
        super.attach(viewDelegate)
    }

    /**
     * Marks each variant of the picked emote as disabled if the set with the fixed id already
     * holds it. These flags are written onto the variant objects, which then travel inside
     * ModifySelectedEmote. For example, with three variants where two are in the set, two are
     * disabled and the interstitial is returned. If all three are in the set, AllEmotesUnlocked is
     * returned instead. If no set has that id, the flags are left as they were and the
     * interstitial is returned.
     */
    private fun getNextState(
        channelInfo: ChannelInfo,
        communityPointsModel: CommunityPointsModel,
        viewEvent: CommunityPointsEmoteGridViewDelegate.ViewEvent.SelectEmoteEvent,
        context: Context,
        emoteSets: List<EmoteSet>
    ): ActiveRewardState {
        // Inside any, the inner it is each emote of the matched set and shadows the set itself.
        emoteSets
            .firstOrNull { it.setId == "300238151" }
            ?.let {
                // variants whose emote is already in the set are disabled
                viewEvent.emoteModel.emoteVariant.forEach { emote ->
                    emote.isDisabled = it.emotes.any { emote.emoteModel.id == it.id }
                }

                // all is true for an empty list, so an emote with no variants also yields the
                // error whenever the set is found.
                if (viewEvent.emoteModel.emoteVariant.all { it.isDisabled }) {
                    return ActiveRewardState.RewardSelectionError(
                        viewEvent.reward,
                        generateChannelSettings(communityPointsModel, context),
                        SelectionError.AllEmotesUnlocked(channelInfo.displayName)
                    )
                }
            }

        return ActiveRewardState.RewardSelectionInterstitial(
            viewEvent.reward,
            SelectionInterstitial.ModifySelectedEmote(
                generateRewardFlowEmoteModel(channelInfo, communityPointsModel, viewEvent, context),
                generateChannelSettings(communityPointsModel, context),
                viewEvent.emoteModel
            )
        )
    }

    /**
     * The channel id is passed as a string. The image URL is built from the context and the picked
     * emote's id. The unlockable count comes from the model's variants, not from the selection.
     */
    private fun generateRewardFlowEmoteModel(
        channelInfo: ChannelInfo,
        communityPointsModel: CommunityPointsModel,
        viewEvent: CommunityPointsEmoteGridViewDelegate.ViewEvent.SelectEmoteEvent,
        context: Context
    ): RewardFlowEmoteModel = RewardFlowEmoteModel(
        channelInfo.id.toString(),
        channelInfo.displayName,
        viewEvent.reward,
        viewEvent.transactionId,
        EmoteUrlUtil.getEmoteUrl(context, viewEvent.emoteModel.emote.id),
        viewEvent.emoteModel.emote.token,
        viewEvent.emoteModel.emote.id,
        communityPointsUtil.calculateUnlockableEmotes(communityPointsModel.emoteVariants)
    )

    /**
     * When the model has no points name, the localized default string is used, so the returned
     * name is never null.
     */
    private fun generateChannelSettings(
        communityPointsModel: CommunityPointsModel,
        context: Context
    ): ChannelSettings = ChannelSettings(
        communityPointsModel.balance,
        communityPointsModel.canRedeemRewardsForFree,
        communityPointsUtil.getCommunityPointsIcon(communityPointsModel.imageUrl),
        communityPointsModel.pointsName ?: context.getString(R.string.channel_points)
    )


    /**
     * ShowEmoteGrid is the only subclass, so it is the only state the render path in init draws.
     */
    sealed class CommunityPointsGridState : PresenterState {
        data class ShowEmoteGrid(
            val reward: CommunityPointsReward,
            val emoteSet: List<EmoteVariant>,
            val transactionId: String
        ) : CommunityPointsGridState()
    }
}
