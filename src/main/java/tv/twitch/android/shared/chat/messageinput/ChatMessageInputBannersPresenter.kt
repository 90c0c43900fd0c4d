/*
 * Coordinates what sits above the chat message input: a chat-restrictions banner, an optional
 * first-time-chatter prompt, and a chat tray driven by community-points reward state. Each state
 * from ActiveRewardStateObserver first sets the banner's force-hide flag, and then decides whether
 * the tray shows reward details, shows an error, hides, or stays as it is. Tray dismissals that
 * come from the rewards flow are pushed back as RewardCancelled. Views must be handed over through
 * attachViewDelegates. Back presses, the send check and the login sheet go to the banner
 * presenter, with the tray as the fallback for back presses.
 */
package tv.twitch.android.shared.chat.messageinput

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.communitypoints.CommunityPointsCustomRedeemStatus
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.CommunityPointsSendMessageStatus
import tv.twitch.android.shared.chat.events.FirstTimeChatterPromptState
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptViewDelegate
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsBannerPresenter
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsBannerViewDelegate
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsBottomSheetViewDelegate
import tv.twitch.android.shared.chat.messageinput.chatrestrictions.ChatRestrictionsDisplayType
import tv.twitch.android.shared.community.points.core.ActiveRewardState
import tv.twitch.android.shared.community.points.core.ActiveRewardStateObserver
import tv.twitch.android.shared.community.points.tray.ChatTrayConfiguration
import tv.twitch.android.shared.community.points.tray.ChatTrayEvent
import tv.twitch.android.shared.community.points.tray.ChatTrayPresenter
import tv.twitch.android.shared.community.points.tray.ChatTrayViewDelegate
import tv.twitch.android.shared.community.points.tray.Icon
import tv.twitch.android.shared.community.points.ui.getRewardTrayDescription
import tv.twitch.android.shared.community.points.ui.getRewardTrayTitle
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NumberFormatUtil

class ChatMessageInputBannersPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val chatRestrictionsBannerPresenter: ChatRestrictionsBannerPresenter,
    private val firstTimeChatterPromptPresenter: FirstTimeChatterPromptPresenter?,
    private val chatTrayPresenter: ChatTrayPresenter,
    private val activeRewardStateObserver: ActiveRewardStateObserver,
    private val accountManager: TwitchAccountManager
) : BasePresenter() {

    init {
        // The first-time-chatter presenter is optional; when it is null it is not registered or
        // attached, and the visibility calls do nothing.
        firstTimeChatterPromptPresenter?.let { registerSubPresenterForLifecycleEvents(it) }
        registerSubPresentersForLifecycleEvents(
                chatRestrictionsBannerPresenter,
                chatTrayPresenter
        )
        // For every state the banner's force-hide flag is set before the state is handled; for
        // RedeemingReward, onActiveRewardChanged sets it again with a second argument from
        // shouldHideWithoutReward.
        directSubscribe(activeRewardStateObserver.stateObserver()) { state ->
            chatRestrictionsBannerPresenter.setForceHideBanner(shouldHideChatRestrictionsBanner(state))
            onActiveRewardChanged(state)
        }

        val chatTrayEvents = chatTrayPresenter.eventObserver()
                .ofType(ChatTrayEvent.Dismissed::class.java)
        // Only dismissals flagged as coming from rewards are reported to the shared reward-state
        // observer as RewardCancelled; other tray dismissals are ignored here.
        directSubscribe(chatTrayEvents) { chatTrayDismissedEvent ->
            if (chatTrayDismissedEvent.dismissedFromRewards) {
                activeRewardStateObserver.pushState(ActiveRewardState.RewardCancelled)
            }
        }
    }

    /**
     * Shows reward details while a reward is being redeemed and hides the tray once it is redeemed
     * or cancelled. Shows a warning for message-send and custom-input errors, and leaves the tray
     * as it is for every other listed state.
     */
    private fun onActiveRewardChanged(state: ActiveRewardState) {
        when(state) {
            is ActiveRewardState.RedeemingReward -> {
                chatRestrictionsBannerPresenter.setForceHideBanner(
                    shouldHideChatRestrictionsBanner(state),
                    shouldHideWithoutReward(state)
                )

                // The tray shows the reward's title, description, image and background color, with
                // the cost in localized abbreviated form beside the channel's points icon.
                chatTrayPresenter.showChatTray(
                    ChatTrayConfiguration.RewardsChatTrayWithIconAndAuxiliaryInfo(
                        title = state.reward.getRewardTrayTitle(activity),
                        description = state.reward.getRewardTrayDescription(activity),
                        icon = Icon.UserGeneratedIcon(state.reward.imageUrl),
                        iconBackground = state.reward.backgroundColor,
                        auxiliaryText = NumberFormatUtil.api24PlusLocalizedAbbreviation(state.reward.cost),
                        auxiliaryIcon = state.communityPointsIcon
                    )
                )
            }
            is ActiveRewardState.RewardRedeemed,
            is ActiveRewardState.RewardCancelled -> {
                chatTrayPresenter.hideChatTray()
            }
            is ActiveRewardState.RewardSendMessageRedemptionError -> {
                // Handle the case where the user's message contains automod terms
                if (state.error ==
                    CommunityPointsSendMessageStatus.AUTOMOD_HELD
                ) {
                    // An automod hold counts as a successful redemption, so RewardRedeemed is
                    // pushed instead of showing the error tray.
                    activeRewardStateObserver.pushState(ActiveRewardState.RewardRedeemed)
                } else {
                    chatTrayPresenter.showChatTray(
                        ChatTrayConfiguration.RewardsChatTrayWithIcon(
                            title = activity.getString(
                                tv.twitch.android.core.strings.R.string.generic_send_copo_message_error_title
                            ),
                            description = activity.getString(
                                tv.twitch.android.core.strings.R.string.generic_send_copo_message_error_description
                            ),
                            icon = Icon.LocalIcon(R.drawable.ic_warning)
                        )
                    )
                }
                // Logged for every send-message error, including the automod case.
                Logger.e(
                    "Error occurred when attempting to redeem reward: ${state.error}"
                )
            }
            is ActiveRewardState.CustomRewardWithInputRedemptionError -> {
                // Custom-input errors reuse the generic error title but take a status-specific
                // description from errorMessageForCustomRedeemError.
                chatTrayPresenter.showChatTray(
                    ChatTrayConfiguration.RewardsChatTrayWithIcon(
                        title = activity.getString(
                            tv.twitch.android.core.strings.R.string.generic_send_copo_message_error_title
                        ),
                        description = errorMessageForCustomRedeemError(state.error),
                        icon = Icon.LocalIcon(R.drawable.ic_warning)
                    )
                )
            }
            is ActiveRewardState.RewardSelectionError,
            is ActiveRewardState.RewardUnlockEmoteError,
            ActiveRewardState.RewardDismissed,
            is ActiveRewardState.GoalView.GoalDetails,
            is ActiveRewardState.GoalView.GoalEnded,
            is ActiveRewardState.GoalView.GoalContributionSuccess,
            is ActiveRewardState.PredictionEventView.PredictionDetails,
            is ActiveRewardState.PredictionEventView.PredictionMultiOptionOutcomeDetails,
            is ActiveRewardState.PredictionEventView.PredictionCelebration,
            is ActiveRewardState.RewardSelectionInterstitial,
            is ActiveRewardState.RewardsDisabledError,
            ActiveRewardState.ShowEmotePicker,
            is ActiveRewardState.ShowSubEmotesGrid,
            is ActiveRewardState.CustomRewardNoInputRedemptionError -> { /* no-op */ }
        }
    }

    fun attachViewDelegates(
        firstTimeChatterViewDelegate: FirstTimeChatterPromptViewDelegate,
        chatRestrictionsBannerViewDelegate: ChatRestrictionsBannerViewDelegate,
        chatRestrictionsBottomSheetViewDelegate: ChatRestrictionsBottomSheetViewDelegate,
        bottomSheet: BottomSheetBehaviorViewDelegate,
        chatTrayViewDelegate: ChatTrayViewDelegate
    ) {

        // With no first-time-chatter presenter, firstTimeChatterViewDelegate is left unused.
        firstTimeChatterPromptPresenter?.attach(firstTimeChatterViewDelegate)
        chatRestrictionsBannerPresenter.attachViewDelegate(
            chatRestrictionsBannerViewDelegate,
            chatRestrictionsBottomSheetViewDelegate,
            bottomSheet
        )
        chatTrayPresenter.attach(chatTrayViewDelegate)
    }

    /**
     * Returns null rather than an empty stream when there is no first-time-chatter presenter, so
     * callers must handle that case.
     */
    fun firstTimeChatterPromptStateObserver(): Flowable<FirstTimeChatterPromptState>? =
        firstTimeChatterPromptPresenter?.stateObserver()

    /**
     * Short-circuits: the restrictions banner sees the back press first, and the chat tray is
     * asked only if the banner returned false; true is returned if either returns true.
     */
    fun onBackPressed() = chatRestrictionsBannerPresenter.onBackPressed() ||
            chatTrayPresenter.onBackPressed()

    /**
     * Only the restrictions banner decides; the tray and the reward state play no part.
     */
    fun canSendMessage() = chatRestrictionsBannerPresenter.canSendMessage()

    /**
     * Opens the restrictions action sheet in its LOGIN display type.
     */
    fun showLoginRequiredActionSheet() {
        chatRestrictionsBannerPresenter.showActionSheet(ChatRestrictionsDisplayType.LOGIN)
    }

    fun setFirstTimeChatterVisibility(isShowing: Boolean) {
        if (isShowing) {
            firstTimeChatterPromptPresenter?.show()
        } else {
            firstTimeChatterPromptPresenter?.hide()
        }
    }

    fun refreshRestrictionsPrompt() {
        chatRestrictionsBannerPresenter.refreshRestrictionsPrompt()
    }

    /**
     * True for staff, for a sub-mode-bypass reward being redeemed, and for every state other than
     * RewardRedeemed and RewardCancelled. For example, a non-staff user in RewardRedeemed gets
     * false, while ShowEmotePicker or any RedeemingReward gets true.
     */
    private fun shouldHideChatRestrictionsBanner(state: ActiveRewardState) =
            shouldHideWithoutReward(state) ||
                    (state != ActiveRewardState.RewardRedeemed &&
                            state != ActiveRewardState.RewardCancelled)

    /**
     * True for any staff account whatever the state; otherwise true only while redeeming a
     * SINGLE_MESSAGE_BYPASS_SUB_MODE reward.
     */
    private fun shouldHideWithoutReward(state: ActiveRewardState) =
        accountManager.isStaff || (state is ActiveRewardState.RedeemingReward &&
                state.reward.type == CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE)

    /**
     * Any status not listed here falls back to the unknown redemption error string.
     */
    private fun errorMessageForCustomRedeemError(status: CommunityPointsCustomRedeemStatus) = when (status) {
        CommunityPointsCustomRedeemStatus.FORBIDDEN ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_forbidden)
        CommunityPointsCustomRedeemStatus.NOT_ENOUGH_POINTS ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_notenoughpoints)
        CommunityPointsCustomRedeemStatus.PROPERTIES_MISMATCH ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_propertiesmismatch)
        CommunityPointsCustomRedeemStatus.DUPLICATE_TRANSACTION ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_duplicatetransaction)
        CommunityPointsCustomRedeemStatus.TRANSACTION_IN_PROGRESS ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_transactioninprogress)
        CommunityPointsCustomRedeemStatus.DISABLED ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_disabled)
        CommunityPointsCustomRedeemStatus.STREAM_NOT_LIVE ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_streamnotlive)
        CommunityPointsCustomRedeemStatus.MAX_PER_STREAM ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_maxperstream)
        CommunityPointsCustomRedeemStatus.USER_BANNED ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_userbanned)
        CommunityPointsCustomRedeemStatus.CHANNEL_SETTINGS ->
            activity.getString(tv.twitch.android.core.strings.R.string.copo_custom_redemption_error_channelsettings)
        else -> activity.getString(tv.twitch.android.core.strings.R.string.copo_redemption_error_unknown)
    }
}
