/*
 * Drives the reward flow's interstitial screens as a loop through a shared observer. showNext
 * wraps the next SelectionInterstitial in RewardSelectionInterstitial and pushes it to
 * activeRewardStateObserver; showInterstitial then pushes it as State, and toViewState maps that
 * to the view delegate's matching state. Confirm taps go to onConfirm, which either picks the next
 * screen or ends the flow with RewardRedeemed, RewardCancelled or an error state. Unlock and
 * redeem calls record the spent points through the tracker before their request runs, and failures
 * end the flow as error states rather than screens.
 */
package tv.twitch.android.shared.community.points.presenters

import android.content.Context
import android.view.ViewGroup
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsEmote
import tv.twitch.android.models.communitypoints.CommunityPointsUnlockedEmoteError
import tv.twitch.android.models.communitypoints.RewardFlowEmoteModel
import tv.twitch.android.models.communitypoints.UnlockedEmoteResponse
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.core.CommunityPointsTracker
import tv.twitch.android.shared.community.points.core.SelectionInterstitial
import tv.twitch.android.shared.community.points.pub.CommunityPointsApi
import tv.twitch.android.shared.community.points.ui.ModificationsListAdapterBinder
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate.Event
import tv.twitch.android.util.EmoteUrlUtil

/**
 * The screens between choosing a reward and redeeming it: emote unlock prompts, the random unlock
 * animation, the unlock result, emote modifications and the custom reward confirmation. The next
 * screen is pushed as a new RewardSelectionInterstitial state, which the container shows here again.
 */
class CommunityPointsInterstitialPresenter @Inject constructor(
    private val context: Context,
    private val communityPointsApi: CommunityPointsApi,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val modificationsListAdapterBinder: ModificationsListAdapterBinder,
    private val communityPointsTracker: CommunityPointsTracker
) : RxPresenter<CommunityPointsInterstitialPresenter.State, CommunityPointsRewardFlowViewDelegate>() {

    /**
     * Holds only the interstitial; everything the view needs is inside it and is converted by
     * toViewState.
     */
    data class State(val interstitial: SelectionInterstitial) : PresenterState

    // Stays null until attach, so showInterstitial before then only pushes state.
    private var viewDelegate: CommunityPointsRewardFlowViewDelegate? = null

    init {
        // Renders each pushed state once a view is attached, so a state pushed before attach
        // renders when the view arrives.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            viewDelegate.render(toViewState(state.interstitial))
        }
    }

    override fun attach(viewDelegate: CommunityPointsRewardFlowViewDelegate) {
        // Set before the subscriptions so the modification list has its adapter by the time a
        // ModifySelectedEmote state renders.
        viewDelegate.setAdapter(modificationsListAdapterBinder.adapter)
        // ModificationSelected from the view is ignored here; picks arrive through the adapter
        // binder's observer below instead.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is Event.ConfirmButtonPressed -> onConfirm(event.state)
                is Event.RandomEmoteUnlockAnimationEnd -> (event.state as? CommunityPointsRewardFlowViewDelegate.State.RandomEmoteUnlockingEnd)?.let {
                    // The end event carries the state that was rendered, and only
                    // RandomEmoteUnlockingEnd holds the unlocked emote. If the animation ends
                    // while the view still shows RandomEmoteUnlockingStart, the cast yields null
                    // and nothing is pushed.
                    showNext(SelectionInterstitial.UnlockEmoteSuccess(it.emoteModel, it.settings))
                }
                is Event.OpenEmotePicker -> activeRewardStateObserver.pushState(ActiveRewardState.ShowEmotePicker)
                is Event.ModificationSelected -> Unit
            }
        }
        // A chosen modification keeps the list shown and marks the chosen row.
        directSubscribe(modificationsListAdapterBinder.getEventObserver()) { event ->
            modificationsListAdapterBinder.updateSelectedState(event.selectedModification)
            // The pushed screen carries the chosen variant, and confirming it unlocks that
            // modified emote in onConfirm.
            showNext(SelectionInterstitial.SelectedModifiedEmoteVariant(event.state.emoteModel, event.state.settings, event.selectedModification))
        }
        // Kept so showInterstitial can place this view into a container; it is set before
        // super.attach starts rendering.
        this.viewDelegate = viewDelegate
        super.attach(viewDelegate)
    }

    /**
     * Pushes the state first. For ModifySelectedEmote it then rebinds the variant list with that
     * screen's emote, settings and variant, so later picks carry them. Other interstitials leave
     * the list's last binding in place. Finally it hands the stored view to container.
     */
    fun showInterstitial(container: ViewGroup, interstitial: SelectionInterstitial) {
        pushState(State(interstitial))
        if (interstitial is SelectionInterstitial.ModifySelectedEmote) {
            modificationsListAdapterBinder.bind(
                context,
                interstitial.variant.emoteVariant,
                CommunityPointsRewardFlowViewDelegate.State.ModifySelectedEmote(interstitial.emoteModel, interstitial.settings, interstitial.variant)
            )
        }
        viewDelegate?.replaceChildrenViewsWithView(container)
    }

    /**
     * A one-to-one mapping with no else branch, so a new SelectionInterstitial subclass fails to
     * compile until it is mapped here and in reward().
     */
    private fun toViewState(interstitial: SelectionInterstitial): CommunityPointsRewardFlowViewDelegate.State = when (interstitial) {
        is SelectionInterstitial.UnlockEmotePrompt -> CommunityPointsRewardFlowViewDelegate.State.EmoteUnlockPrompt(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.RandomEmoteUnlockingStart -> CommunityPointsRewardFlowViewDelegate.State.RandomEmoteUnlockingStart(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.RandomEmoteUnlockingEnd -> CommunityPointsRewardFlowViewDelegate.State.RandomEmoteUnlockingEnd(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.UnlockEmoteSuccess -> CommunityPointsRewardFlowViewDelegate.State.EmoteUnlockSuccess(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.AlreadyUnlockedEmote -> CommunityPointsRewardFlowViewDelegate.State.EmoteAlreadyUnlocked(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.ModifySelectedEmote -> CommunityPointsRewardFlowViewDelegate.State.ModifySelectedEmote(interstitial.emoteModel, interstitial.settings, interstitial.variant)
        is SelectionInterstitial.SelectedModifiedEmoteVariant -> CommunityPointsRewardFlowViewDelegate.State.SelectedModifiedEmoteVariant(interstitial.emoteModel, interstitial.settings, interstitial.variantModel)
        is SelectionInterstitial.SelectedEmoteUnlockPrompt -> CommunityPointsRewardFlowViewDelegate.State.SelectedEmoteUnlockPrompt(interstitial.emoteModel, interstitial.settings)
        is SelectionInterstitial.RedeemCustomRewardPrompt -> CommunityPointsRewardFlowViewDelegate.State.CustomRedeemPrompt(interstitial.rewardModel, interstitial.settings)
    }

    /**
     * Chooses by the state the view was showing. Unlock prompts start a request, a custom reward
     * prompt redeems, and result screens end the flow as redeemed. Any other state, such as
     * RandomEmoteUnlockingStart, RandomEmoteUnlockingEnd or ModifySelectedEmote, cancels the flow.
     */
    private fun onConfirm(state: CommunityPointsRewardFlowViewDelegate.State) {
        when (state) {
            is CommunityPointsRewardFlowViewDelegate.State.EmoteUnlockPrompt -> {
                // The animation runs while the unlock is in flight; its end shows the result.
                showNext(SelectionInterstitial.RandomEmoteUnlockingStart(state.emoteModel, state.settings))
                // Requests a random emote at the reward's cost under this transaction id. On
                // success it pushes RandomEmoteUnlockingEnd with the returned emote; the
                // animation's end event then turns that into UnlockEmoteSuccess.
                unlock(state.emoteModel, communityPointsApi.unlockRandomEmote(state.emoteModel.channelId, state.emoteModel.reward.cost, state.emoteModel.transactionId)) {
                    showNext(SelectionInterstitial.RandomEmoteUnlockingEnd(it, state.settings))
                }
            }
            is CommunityPointsRewardFlowViewDelegate.State.SelectedEmoteUnlockPrompt -> {
                // Without an emote id it returns at once: no request is sent, no points are
                // tracked and no state is pushed, so the prompt stays. A missing token is sent as
                // an empty string.
                val emote = CommunityPointsEmote(state.emoteModel.emoteId ?: return, state.emoteModel.emoteToken.orEmpty())
                unlock(state.emoteModel, communityPointsApi.unlockChosenEmote(state.emoteModel.channelId, state.emoteModel.reward.cost, emote, state.emoteModel.transactionId)) {
                    showNext(SelectionInterstitial.UnlockEmoteSuccess(it, state.settings))
                }
            }
            is CommunityPointsRewardFlowViewDelegate.State.SelectedModifiedEmoteVariant -> {
                // Unlocks the variant's own emote model, while the cost and transaction id come
                // from the base emote model.
                unlock(state.emoteModel, communityPointsApi.unlockModifiedEmote(state.emoteModel.channelId, state.emoteModel.reward.cost, state.variant.emoteModel, state.emoteModel.transactionId)) {
                    showNext(SelectionInterstitial.UnlockEmoteSuccess(it, state.settings))
                }
            }
            is CommunityPointsRewardFlowViewDelegate.State.CustomRedeemPrompt -> {
                val model = state.rewardModel
                // Points are tracked as spent before the result is known, so a failed redemption
                // is still recorded here.
                communityPointsTracker.spendPoints(model)
                // The null argument sends no text input. Any status other than SUCCESS ends the
                // flow with CustomRewardNoInputRedemptionError carrying that status, and a request
                // error does the same with UNKNOWN.
                asyncSubscribe(communityPointsApi.redeemCustomReward(model.channelId, model.reward, null, model.transactionId), onSuccess = { status ->
                    if (status == CommunityPointsCustomRedeemStatus.SUCCESS) {
                        activeRewardStateObserver.pushState(ActiveRewardState.RewardRedeemed)
                    } else {
                        activeRewardStateObserver.pushState(ActiveRewardState.CustomRewardNoInputRedemptionError(model.reward, state.settings, status))
                    }
                }, onError = {
                    activeRewardStateObserver.pushState(ActiveRewardState.CustomRewardNoInputRedemptionError(model.reward, state.settings, CommunityPointsCustomRedeemStatus.UNKNOWN))
                })
            }
            // Confirming a result screen ends the flow.
            is CommunityPointsRewardFlowViewDelegate.State.EmoteUnlockSuccess,
            is CommunityPointsRewardFlowViewDelegate.State.EmoteAlreadyUnlocked -> activeRewardStateObserver.pushState(ActiveRewardState.RewardRedeemed)
            else -> activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
        }
    }

    /**
     * Spends the points, then hands the unlocked emote (id, token and image) to [onUnlocked]; an
     * unlock error ends the flow with RewardUnlockEmoteError.
     */
    private fun unlock(emoteModel: RewardFlowEmoteModel, request: Single<UnlockedEmoteResponse>, onUnlocked: (RewardFlowEmoteModel) -> Unit) {
        // Tracked before subscribing, so a failed unlock still counts as spending.
        communityPointsTracker.spendPoints(emoteModel)
        // On success the model is copied with the returned id and token, plus an image URL built
        // from that id, so the next screen shows the unlocked emote. A request error becomes the
        // UNKNOWN unlock error.
        asyncSubscribe(request, onSuccess = { response ->
            when (response) {
                is UnlockedEmoteResponse.UnlockedEmote -> onUnlocked(
                    emoteModel.copy(emoteId = response.id, emoteToken = response.token, emoteUrl = EmoteUrlUtil.getEmoteUrl(context, response.id))
                )
                is UnlockedEmoteResponse.Error ->
                    activeRewardStateObserver.pushState(ActiveRewardState.RewardUnlockEmoteError(emoteModel.reward, response.error))
            }
        }, onError = {
            activeRewardStateObserver.pushState(ActiveRewardState.RewardUnlockEmoteError(emoteModel.reward, CommunityPointsUnlockedEmoteError.UNKNOWN))
        })
    }

    /**
     * The reward goes next to the interstitial in the pushed state, taken from reward(), so anyone
     * observing the state can see which reward the flow is on.
     */
    private fun showNext(interstitial: SelectionInterstitial) {
        activeRewardStateObserver.pushState(ActiveRewardState.RewardSelectionInterstitial(interstitial.reward(), interstitial))
    }

    /**
     * Every interstitial except the custom reward prompt holds an emote model, and each branch
     * reads the reward from whichever model it has.
     */
    private fun SelectionInterstitial.reward() = when (this) {
        is SelectionInterstitial.UnlockEmotePrompt -> emoteModel.reward
        is SelectionInterstitial.RandomEmoteUnlockingStart -> emoteModel.reward
        is SelectionInterstitial.RandomEmoteUnlockingEnd -> emoteModel.reward
        is SelectionInterstitial.UnlockEmoteSuccess -> emoteModel.reward
        is SelectionInterstitial.AlreadyUnlockedEmote -> emoteModel.reward
        is SelectionInterstitial.ModifySelectedEmote -> emoteModel.reward
        is SelectionInterstitial.SelectedModifiedEmoteVariant -> emoteModel.reward
        is SelectionInterstitial.SelectedEmoteUnlockPrompt -> emoteModel.reward
        is SelectionInterstitial.RedeemCustomRewardPrompt -> rewardModel.reward
    }
}
