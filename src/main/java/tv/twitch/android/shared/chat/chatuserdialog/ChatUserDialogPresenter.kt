/*
 * attachViewDelegate chains two requests (the chatter by name, then their status in the channel by
 * the loaded user id), parses them into one ChatUser, marks it blocked or not from the local
 * blocked list, and hands it to bind. bind wires every row of the card. Most rows go through
 * onClick, which records the tap, passes the request to every listener, then calls the dismiss
 * callback. The block row is handled on its own. In-flight subscriptions live in one shared
 * CompositeDisposable that is cleared when the card's views leave the window.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.models.social.ChatUser
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.provider.chat.ChatUserApi
import tv.twitch.android.provider.chat.ChatUserParser
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.analytics.theatre.ChatUserDialogTracker
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.ignorereason.IgnoreReasonDialogController
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async

/**
 * Loads the chatter shown on the user card (with their ban/timeout/mod status in the channel) and
 * turns taps on the card's rows into the listeners' requests; the card closes after each request.
 */
class ChatUserDialogPresenter @Inject constructor(
    private val fragmentRouter: IFragmentRouter,
    private val activity: FragmentActivity,
    private val toastUtil: ToastUtil,
    private val chatUserApi: ChatUserApi,
    private val info: ChatUserDialogInfo,
    private val giftSubUserAction: StandardGiftSubscriptionUserAction,
    private val chatUserParser: ChatUserParser,
    private val blockedUsersManager: BlockedUsersManager,
    private val chatUserDialogTracker: ChatUserDialogTracker
) {
    /**
     * A null set becomes an empty set. A tap with no listeners is still tracked and still closes
     * the card.
     */
    private var listeners: Set<ChatUserDialogFragment.Listener> = emptySet()
    /**
     * Until this is set, dismiss() does nothing, so the presenter can never close the card by
     * itself.
     */
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Holds the load and unblock subscriptions. It is cleared rather than disposed on detach, so
     * it can still accept later subscriptions.
     */
    private val disposables = CompositeDisposable()

    fun setListeners(listeners: Set<ChatUserDialogFragment.Listener>?) {
        this.listeners = listeners ?: emptySet()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /**
     * The progress state stays on until bind turns it off. On a load error it stays on while the
     * card is closed.
     */
    fun attachViewDelegate(viewDelegate: ChatUserDialogViewDelegate) {
        chatUserDialogTracker.trackUserCardShown()
        viewDelegate.setInProgress(true)
        // When the info row detaches from the window, a load or unblock still in flight is
        // cancelled. Its callbacks then never bind or close a card that is gone.
        viewDelegate.viewInfoText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = disposables.clear()
        })
        // The status is asked of the channel about the chatter, whose id only the loaded chatter gives.
        chatUserApi.getChatUser(info.userName, info.channelId, true).flatMap { user ->
            chatUserApi.getChatStatus(info.channelId.toString(), user.userId.toString())
                .map { status -> chatUserParser.parseChatUser(user, status) }
        }.async().subscribe({ chatUser ->
            chatUser.isBlocked = blockedUsersManager.isUserBlocked(chatUser.userId.toString())
            // Success renders the card. The blocked flag set just above is read again at each
            // later tap on the block row.
            bind(viewDelegate, chatUser)
        }, {
            // A failure in either chained request ends here: a network error toast, then the card
            // closes.
            toastUtil.showToast(R.string.network_error)
            dismiss()
        }).addTo(disposables)
    }

    private fun bind(viewDelegate: ChatUserDialogViewDelegate, chatUser: ChatUser) {
        // When purchasing is unavailable, the gift row is hidden and disabled whatever the chatter
        // is.
        val giftConfiguration = if (giftSubUserAction.isPurchasingAvailable()) {
            giftSubUserAction.getConfiguration(chatUser)
        } else {
            GiftSubUserActionConfiguration(isVisible = false, isEnabled = false)
        }
        // Moderators and the broadcaster see the moderation rows, but only the broadcaster gets
        // the mod/unmod controls.
        viewDelegate.bind(
            showModeration = info.currentUserIsMod || info.currentUserIsBroadcaster,
            canEditMods = info.currentUserIsBroadcaster,
            chatUser = chatUser,
            giftSubUserActionConfiguration = giftConfiguration
        )
        viewDelegate.setInProgress(false)
        // The name and channel passed to listeners come from the card's opening info, not from the
        // loaded chatter.
        val userName = info.userName
        val channelId = info.channelId
        // Inside with(viewDelegate), the row views and giftSubTextRes resolve as properties of the
        // delegate.
        with(viewDelegate) {
            onClick(viewInfoText, "view_info", chatUser) { it.onViewInfoRequested(userName, channelId) }
            onClick(giftSubText, "gift_sub", chatUser) {
                // A gift requested from the card is always for one subscription. Its tracking
                // metadata carries the gift row's text resource.
                it.onGiftSubRequested(
                    chatUser.username,
                    chatUser.displayName,
                    chatUser.userId,
                    1,
                    SubscribeButtonTrackingMetadata(giftSubTextRes)
                )
            }
            onClick(mentionText, "mention", chatUser) { it.onMentionRequested(userName) }
            onClick(whisperText, "whisper", chatUser) { it.onWhisperRequested(userName, channelId) }
            onClick(reportText, "report", chatUser) { it.onReportRequested(userName, chatUser.userId, info.messageId) }
            // Only a timeout carries a duration, TIMEOUT_SECONDS. The other five moderation
            // actions pass 0.
            moderationClick(timeoutText, ChatUserDialogFragment.Action.TIMEOUT, TIMEOUT_SECONDS, chatUser)
            moderationClick(untimeoutText, ChatUserDialogFragment.Action.UNTIMEOUT, 0, chatUser)
            moderationClick(banText, ChatUserDialogFragment.Action.BAN, 0, chatUser)
            moderationClick(unbanText, ChatUserDialogFragment.Action.UNBAN, 0, chatUser)
            moderationClick(modText, ChatUserDialogFragment.Action.MOD, 0, chatUser)
            moderationClick(unmodText, ChatUserDialogFragment.Action.UNMOD, 0, chatUser)
            // This row skips onClick. It calls no listener and chooses its tracking name from
            // isBlocked at tap time, for example "unblock" when the chatter is already blocked.
            ignoreText.setOnClickListener {
                chatUserDialogTracker.trackCardActionClick(if (chatUser.isBlocked) "unblock" else "block", chatUser.userId, channelId)
                if (chatUser.isBlocked) {
                    // The card stays open until the unblock request answers.
                    unblock(chatUser)
                } else {
                    // Blocking opens the reason dialog and closes the card at once. The block
                    // itself is left to that dialog.
                    IgnoreReasonDialogController(fragmentRouter, activity, chatUser.displayName, chatUser.username, chatUser.userId, UI_CONTEXT).showDialog()
                    dismiss()
                }
            }
        }
    }

    /**
     * Each tap runs in a fixed order: track with the loaded user's id and the info's channel, run
     * the request once per listener, then close.
     */
    private fun onClick(view: View, action: String, chatUser: ChatUser, request: (ChatUserDialogFragment.Listener) -> Unit) {
        view.setOnClickListener {
            chatUserDialogTracker.trackCardActionClick(action, chatUser.userId, info.channelId)
            listeners.forEach(request)
            dismiss()
        }
    }

    private fun moderationClick(view: View, action: ChatUserDialogFragment.Action, duration: Int, chatUser: ChatUser) {
        // The enum name in lower case is the tracking name, for example TIMEOUT gives "timeout"
        // and UNMOD gives "unmod". The target is always the info's user name.
        onClick(view, action.name.lowercase(), chatUser) { it.onModerationActionRequested(action, info.userName, duration) }
    }

    private fun unblock(chatUser: ChatUser) {
        // Success toasts and closes the card. Failure only toasts, so the card stays open and the
        // row can be tapped again.
        blockedUsersManager.unblockUser(chatUser.userId.toString()).async().subscribe({
            toastUtil.showToast(R.string.unblock_success)
            dismiss()
        }, {
            toastUtil.showToast(R.string.unblock_error)
        }).addTo(disposables)
    }

    private fun dismiss() {
        onDismissListener?.invoke()
    }

    private companion object {
        /**
         * 600 seconds, which is ten minutes.
         */
        const val TIMEOUT_SECONDS = 600
        /**
         * Passed to the ignore reason dialog as the place the block started from.
         */
        const val UI_CONTEXT = "chat_card"
    }
}
