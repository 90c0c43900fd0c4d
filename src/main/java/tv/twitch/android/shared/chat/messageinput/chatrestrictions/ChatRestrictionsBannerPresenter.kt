/*
 * Follows the viewer's chat restrictions and turns each update into a banner above the chat input,
 * plus a bottom sheet that explains the restriction and offers a way past it. State arrives from
 * ChatRestrictionsDataFetcher in init, and every path (new state, attach, setForceHideBanner, some
 * sheet actions) goes through refreshRestrictionsPrompt. That method maps the state to one display
 * type through getDisplayType, logs an impression when the type changes, and shows or hides the
 * prompt. A banner tap or a blocked canSendMessage opens the sheet through showActionSheet, and
 * the sheet's action comes back to onActionTaken, which follows the channel or opens login or
 * settings. Until attachViewDelegate is called, only the display type is tracked and nothing is
 * shown.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.shared.chat.messageinput.MessageInputPromptPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

/**
 * Decides from the fetched ChatRestrictionsState which restriction keeps the viewer from chatting,
 * shows it as a banner above the chat input and, on a tap (or a blocked send), explains it in a
 * bottom sheet whose action leads to the matching screen.
 */
class ChatRestrictionsBannerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val messageInputPromptPresenter: MessageInputPromptPresenter,
    private val chatRestrictionsDataFetcher: ChatRestrictionsDataFetcher,
    private val chatRestrictionsBannerTracker: ChatRestrictionsBannerTracker,
    private val extraViewContainer: ExtraViewContainer?,
    private val twitchAccountManager: TwitchAccountManager,
    private val emailRouter: EmailRouter,
    private val loginRouter: LoginRouter,
    private val settingsRouter: SettingsRouter
) : BasePresenter() {

    /**
     * The view fields stay null until attachViewDelegate; every use checks for null, so calls made
     * before then quietly do nothing.
     */
    private var bannerViewDelegate: ChatRestrictionsBannerViewDelegate? = null
    private var bottomSheetViewDelegate: ChatRestrictionsBottomSheetViewDelegate? = null
    private var bottomSheet: BottomSheetBehaviorViewDelegate? = null
    /**
     * Records that this presenter added the sheet's view to the extra view container, so
     * onInactive removes only a view it added itself.
     */
    private var bottomSheetInExtraViewContainer = false

    /**
     * Latest state from the fetcher; while it is null, the display type is NONE and the sheet
     * falls back to a default ChatRestrictionsState.
     */
    private var restrictionsState: ChatRestrictionsState? = null
    /**
     * The last computed type: refreshRestrictionsPrompt compares against it to log one impression
     * per change, and canSendMessage reads it to decide whether to block.
     */
    private var displayType = ChatRestrictionsDisplayType.NONE
    private var forceHideBanner = false
    private var canBypassRestrictions = false

    init {
        // Forwards this presenter's lifecycle events to the prompt presenter that hosts the
        // banner.
        registerSubPresenterForLifecycleEvents(messageInputPromptPresenter)
        // Subscribed in init, so state is tracked before any view is attached;
        // refreshRestrictionsPrompt then stops after updating displayType.
        directSubscribe(chatRestrictionsDataFetcher.observeChatInputModelChanges()) {
            restrictionsState = it
            refreshRestrictionsPrompt()
        }
    }

    fun attachViewDelegate(
        bannerViewDelegate: ChatRestrictionsBannerViewDelegate,
        bottomSheetViewDelegate: ChatRestrictionsBottomSheetViewDelegate,
        bottomSheet: BottomSheetBehaviorViewDelegate
    ) {
        this.bannerViewDelegate = bannerViewDelegate
        this.bottomSheetViewDelegate = bottomSheetViewDelegate
        this.bottomSheet = bottomSheet
        // A banner click carries the type it shows, so the sheet opens for that restriction.
        directSubscribe(bannerViewDelegate.onClickObservable()) { showActionSheet(it) }
        directSubscribe(bottomSheetViewDelegate.onActionTaken()) { onActionTaken(it) }
        // Refreshes so that state which arrived before the views were attached shows up at once.
        refreshRestrictionsPrompt()
    }

    /**
     * [canBypassRestrictions] lets messages through whatever the restriction (staff, or a reward
     * that bypasses sub-only mode).
     */
    fun setForceHideBanner(forceHide: Boolean, canBypassRestrictions: Boolean = false) {
        // forceHide hides only the banner; canSendMessage still blocks unless
        // canBypassRestrictions is set, and a call that leaves that argument out resets it to
        // false.
        forceHideBanner = forceHide
        this.canBypassRestrictions = canBypassRestrictions
        refreshRestrictionsPrompt()
    }

    /**
     * Whether a message may be sent now; when not, the sheet explaining why is shown.
     */
    fun canSendMessage(): Boolean {
        // Slow mode and emote-only do not block here, so for them the send goes through; LOGIN,
        // for example, opens the login sheet and returns false.
        if (canBypassRestrictions || !displayType.blocksMessages()) {
            return true
        }
        showActionSheet(displayType)
        return false
    }

    /**
     * Returns false when no sheet is attached; otherwise the sheet decides whether it consumed the
     * back press.
     */
    fun onBackPressed(): Boolean = bottomSheet?.handleBackPress() ?: false

    fun showActionSheet(type: ChatRestrictionsDisplayType) {
        val sheet = bottomSheet ?: return
        val sheetViewDelegate = bottomSheetViewDelegate ?: return
        // The sheet's view is added only when it has no parent, so repeated taps do not add it
        // twice.
        if (!sheet.hasParent()) {
            extraViewContainer?.addExtraView(sheet.contentView)
            bottomSheetInExtraViewContainer = true
        }
        // Before any state has arrived, the sheet is filled from an all-default
        // ChatRestrictionsState.
        sheetViewDelegate.updateType(type, restrictionsState ?: ChatRestrictionsState())
        sheetViewDelegate.updateMargins()
        sheet.show(sheetViewDelegate)
    }

    fun refreshRestrictionsPrompt() {
        val state = restrictionsState
        val newType = if (state == null) ChatRestrictionsDisplayType.NONE else getDisplayType(state)
        // Impressions need the channel; a type change without channel info is stored but not
        // logged.
        if (newType != displayType && state?.channelInfo != null) {
            chatRestrictionsBannerTracker.chatInputImpression(state.channelInfo!!, newType)
        }
        displayType = newType

        // Before attach, the method stops here, having updated only displayType.
        val banner = bannerViewDelegate ?: return
        if (forceHideBanner || newType == ChatRestrictionsDisplayType.NONE) {
            messageInputPromptPresenter.hide()
        } else {
            banner.updateDisplayType(newType)
            messageInputPromptPresenter.show(banner, false)
        }
        // A timed follow's sheet counts down; it is refreshed with each state change.
        if (newType == ChatRestrictionsDisplayType.FOLLOWER_TIMED && state != null) {
            bottomSheetViewDelegate?.let {
                // The countdown text is updated only while the sheet is showing this delegate.
                if (bottomSheet?.isShowingView(it) == true) it.updateBodyTextTimedFollow(state)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Clearing the flag lets showActionSheet add the view again the next time it has no
        // parent.
        if (bottomSheetInExtraViewContainer) {
            extraViewContainer?.removeExtraView(bottomSheet?.contentView)
            bottomSheetInExtraViewContainer = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The data fetcher is torn down together with this presenter.
        chatRestrictionsDataFetcher.onDestroy()
    }

    /**
     * Logs the action when the channel is known, closes the sheet, then acts on the type that was
     * picked.
     */
    private fun onActionTaken(type: ChatRestrictionsDisplayType) {
        val channelInfo = restrictionsState?.channelInfo
        channelInfo?.let { chatRestrictionsBannerTracker.chatInputAction(it, type) }
        bottomSheet?.hide()
        when (type) {
            // A follow can be sent only when the channel info is known; without it, the sheet just
            // closes.
            ChatRestrictionsDisplayType.FOLLOWER -> channelInfo?.let { chatRestrictionsDataFetcher.followChannel(it) }
            ChatRestrictionsDisplayType.LOGIN -> loginRouter.showLoginActivity(activity, null, null)
            // Both email cases go to the same unverified-email settings screen.
            ChatRestrictionsDisplayType.VERIFIED,
            ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION -> settingsRouter.showSettings(activity, SettingsDestination.EmailSettingsUnverified)
            ChatRestrictionsDisplayType.PHONE_VERIFICATION,
            ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION ->
                settingsRouter.showSettings(activity, SettingsDestination.PhoneNumberSettings)
            // The others only acknowledge; a timed follow that has run out clears on refresh.
            else -> refreshRestrictionsPrompt()
        }
    }

    /**
     * Returns the first rule that matches, so the order decides which restriction wins. A
     * logged-out viewer always gets LOGIN, and the broadcaster or a mod always gets NONE. Alias
     * bans come next, then subscriber, follower, verification, emote-only and slow mode. VIPs pass
     * the subscriber, follower, emote-only and slow-mode rules, but not the bans or the
     * verification rules.
     */
    private fun getDisplayType(state: ChatRestrictionsState): ChatRestrictionsDisplayType {
        if (!twitchAccountManager.isLoggedIn) {
            return ChatRestrictionsDisplayType.LOGIN
        }
        val isBroadcaster = state.channelInfo?.id == twitchAccountManager.userId
        if (isBroadcaster || state.userIsMod) {
            return ChatRestrictionsDisplayType.NONE
        }
        val reasons = state.potentialChatRestrictionReasons
        // userIsMod is always false at this point because mods return at the check above. Missing
        // verification options mean the viewer is not exempt.
        val verificationExempt = state.channelChatVerificationOptions
            ?.doesRoleExemptUser(state.userIsMod, state.userIsSubscribed, state.userIsVip) == true
        return when {
            REASON_EMAIL_ALIAS_BANNED in reasons -> ChatRestrictionsDisplayType.EMAIL_ALIAS_BANNED
            REASON_PHONE_ALIAS_BANNED in reasons -> ChatRestrictionsDisplayType.PHONE_ALIAS_BANNED
            state.subscriptionRequired && !state.userIsSubscribed && !state.userIsVip -> when {
                // A tier 2+ option is checked before eligibility, so such a channel shows the tier
                // 2+ type even to a viewer who is eligible to subscribe.
                state.channelRestriction?.options?.any { it in TIER_2_PLUS_OPTIONS } == true ->
                    ChatRestrictionsDisplayType.SUBSCRIBER_TIER_2_PLUS
                state.subscriptionEligible -> ChatRestrictionsDisplayType.SUBSCRIBER
                else -> ChatRestrictionsDisplayType.SUBSCRIBER_INELIGIBLE
            }
            state.followRequired && !state.userIsVip && !state.userIsFollowing -> ChatRestrictionsDisplayType.FOLLOWER
            // Reached only by a follower. For example, followedAt = now − 5 min with
            // requiredFollowDuration 10 gives followedAt + 600000 ms > now, so FOLLOWER_TIMED; at
            // now − 15 min the check fails and the later rules apply.
            state.followRequired && !state.userIsVip && isFollowWaitPending(state) -> ChatRestrictionsDisplayType.FOLLOWER_TIMED
            state.verificationRequired && !state.userIsVerified -> ChatRestrictionsDisplayType.VERIFIED
            // The phone reasons apply whether or not the viewer is verified; the channel email
            // reason, below, applies only to unverified viewers.
            !verificationExempt && REASON_REQUIRE_PHONE in reasons -> ChatRestrictionsDisplayType.PHONE_VERIFICATION
            !verificationExempt && REASON_CHANNEL_PHONE in reasons -> ChatRestrictionsDisplayType.CHANNEL_PHONE_VERIFICATION
            !verificationExempt && !state.userIsVerified && REASON_CHANNEL_EMAIL in reasons ->
                ChatRestrictionsDisplayType.CHANNEL_EMAIL_VERIFICATION
            state.emoteOnly && !state.userIsVip -> ChatRestrictionsDisplayType.EMOTE_ONLY
            // Slow mode counts only with a positive duration; a duration of 0 falls through to
            // NONE.
            state.slowModeDuration > 0 && !state.userIsVip -> ChatRestrictionsDisplayType.SLOW_MODE
            else -> ChatRestrictionsDisplayType.NONE
        }
    }

    /**
     * Followed-at is epoch millis and the required duration minutes; an unknown followed-at (0)
     * is not held against the viewer.
     */
    private fun isFollowWaitPending(state: ChatRestrictionsState): Boolean =
        state.followedAt > 0 && state.requiredFollowDuration > 0 &&
            state.followedAt + TimeUnit.MINUTES.toMillis(state.requiredFollowDuration) > System.currentTimeMillis()

    /**
     * Only these three types let a message through canSendMessage; every other type blocks it.
     */
    private fun ChatRestrictionsDisplayType.blocksMessages(): Boolean =
        this != ChatRestrictionsDisplayType.NONE &&
            this != ChatRestrictionsDisplayType.SLOW_MODE &&
            this != ChatRestrictionsDisplayType.EMOTE_ONLY

    /**
     * The reason strings are matched exactly against the entries of
     * potentialChatRestrictionReasons.
     */
    companion object {
        private const val REASON_EMAIL_ALIAS_BANNED = "EMAIL_ALIAS_BANNED_FROM_CHANNEL"
        private const val REASON_PHONE_ALIAS_BANNED = "PHONE_NUMBER_ALIAS_BANNED_FROM_CHANNEL"
        private const val REASON_REQUIRE_PHONE = "REQUIRE_VERIFIED_PHONE_NUMBER"
        private const val REASON_CHANNEL_PHONE = "VERIFIED_PHONE_NUMBER_ONLY"
        private const val REASON_CHANNEL_EMAIL = "VERIFIED_EMAIL_ONLY"
        /**
         * A channel restriction listing either option counts as tier 2+.
         */
        private val TIER_2_PLUS_OPTIONS = setOf(
            ResourceRestriction.Option.ALLOW_TIER_2_AND_3_ONLY,
            ResourceRestriction.Option.ALLOW_TIER_3_ONLY
        )
    }
}
