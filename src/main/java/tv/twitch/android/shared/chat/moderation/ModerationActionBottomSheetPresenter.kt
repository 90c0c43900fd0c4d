/*
 * Opens a moderation sheet for a long-pressed chat message and carries out the action picked in
 * it. show looks up the sender's chat status, builds a ModerationBottomSheetViewState from it, and
 * hands that to showSheet, which renders it and listens for the view's events. onEvent performs
 * the chosen action and then closes the sheet; failed requests show a toast. The view delegate
 * comes from the factory's Inflated state, and attachBottomSheet must have been called, or show
 * does nothing visible.
 */
package tv.twitch.android.shared.chat.moderation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.app.core.ContextCompatHelper
import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.provider.chat.ChatUserApi
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.api.pub.moderation.ModerationApi
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.settings.data.readablecolors.ReadableColors
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.ToastUtil

/**
 * Opens the moderation sheet for a long-pressed chat message, with the sender's current status in
 * the channel, and carries out what is picked: copying the message, deleting it, timing out,
 * banning or (for the broadcaster) modding the sender. Timeouts go through chat commands; the rest
 * through the moderation API. A ban asks for confirmation first.
 */
class ModerationActionBottomSheetPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val chatUserApi: ChatUserApi,
    private val moderationApi: ModerationApi,
    private val liveChatSource: LiveChatSource,
    private val extraViewContainer: ExtraViewContainer?,
    private val twitchAccountManager: TwitchAccountManager,
    private val readableColors: ReadableColors,
    private val contextCompatHelper: ContextCompatHelper,
    private val copyToClipboardHelper: CopyToClipboardHelper,
    private val dialogRouter: DialogRouter,
    private val toastUtil: ToastUtil,
    private val moderationActionBottomSheetViewFactory: ModerationActionBottomSheetViewFactory
) : BasePresenter() {

    private var bottomSheet: BottomSheetBehaviorViewDelegate? = null
    private var viewDelegate: ModerationActionBottomSheetViewDelegate? = null

    init {
        // viewDelegate is set only when the factory reports Inflated; this subscription lives
        // until destroy.
        moderationActionBottomSheetViewFactory.stateObserver().directSubscribe(DisposeOn.DESTROY) { state ->
            if (state is ViewDelegateFactory.ViewAttachState.Inflated) {
                viewDelegate = state.viewDelegate
            }
        }
    }

    fun attachBottomSheet(bottomSheet: BottomSheetBehaviorViewDelegate) {
        this.bottomSheet = bottomSheet
    }

    /**
     * Loads the sender's status in [channel] and opens the sheet for [event]'s message.
     */
    fun show(channel: ChannelInfo, event: ChatItemClickEvent.MessageLongPressEvent, currentUserIsMod: Boolean) {
        // The lookup is disposed when the presenter goes inactive, so a reply that arrives later
        // opens nothing; a failed lookup only shows a toast.
        chatUserApi.getChatUser(event.messageSenderId.toString(), channel.id, true)
            .asyncSubscribe({ chatUser ->
                val color = chatUser.chatColor ?: contextCompatHelper.getColor(fragmentActivity, tv.twitch.android.core.resources.R.color.text_base)
                // The sender's missing chat color falls back to the base text color before
                // legibility is improved. isMod is true only when the viewer can moderate and the
                // sender is someone else. The broadcaster flag compares the channel id with the
                // viewer's id.
                showSheet(
                    ModerationBottomSheetViewState(
                        channelId = channel.id.toString(),
                        username = chatUser.username,
                        nameColor = readableColors.improveLegibility(color),
                        rawMessage = event.rawMessageString,
                        messageId = event.messageId,
                        messageHasBeenDeleted = event.isDeleted,
                        isBanned = chatUser.isBanned,
                        isTimedOut = chatUser.isTimedOut,
                        isMod = currentUserIsMod && chatUser.userId != twitchAccountManager.userId,
                        isCurrentUserBroadcaster = channel.id == twitchAccountManager.userId,
                        createDateMillis = chatUser.createDateMillis
                    ),
                    chatUser.userId.toString()
                )
            }, {
                toastUtil.showToast(R.string.moderation_action_failed)
            }, DisposeOn.INACTIVE)
    }

    private fun showSheet(state: ModerationBottomSheetViewState, targetUserId: String) {
        val bottomSheet = bottomSheet ?: return
        if (viewDelegate == null) {
            // Inflating should emit Inflated and set viewDelegate; if it is still null afterwards,
            // the next line returns without showing anything.
            moderationActionBottomSheetViewFactory.inflate()
        }
        val viewDelegate = viewDelegate ?: return
        viewDelegate.render(state)
        // Each show adds another subscription that lasts until inactive. Events whose state
        // differs from the one rendered here are dropped, so an earlier subscription does not act
        // on a later sheet.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.INACTIVE) { event ->
            if (event.state == state) {
                onEvent(event, targetUserId)
            }
        }
        // The view is added on every show; hide removes it again.
        extraViewContainer?.addExtraView(bottomSheet.contentView)
        bottomSheet.show(viewDelegate)
    }

    /**
     * Timeouts go out as chat commands by user name with no duration. Delete needs a message id
     * and is skipped without one. Unban, mod and unmod send the target's user id, while a ban
     * sends the user name.
     */
    private fun onEvent(event: ModerationActionBottomSheetViewDelegate.Event, targetUserId: String) {
        val state = event.state
        when (event) {
            is ModerationActionBottomSheetViewDelegate.Event.CopyClicked -> {
                copyToClipboardHelper.copyTextToClipboard(state.rawMessage)
                toastUtil.showToast(R.string.copied_to_clipboard_toast)
            }
            is ModerationActionBottomSheetViewDelegate.Event.DeleteClicked ->
                state.messageId?.let { run(moderationApi.deleteMessage(state.channelId, it)) }
            is ModerationActionBottomSheetViewDelegate.Event.TimeoutClicked ->
                liveChatSource.sendMessage("/timeout ${state.username}")
            is ModerationActionBottomSheetViewDelegate.Event.UntimeoutClicked ->
                liveChatSource.sendMessage("/untimeout ${state.username}")
            is ModerationActionBottomSheetViewDelegate.Event.BanClicked -> confirmBan(state)
            is ModerationActionBottomSheetViewDelegate.Event.UnbanClicked ->
                run(moderationApi.unbanUserFromChannel(state.channelId, targetUserId))
            is ModerationActionBottomSheetViewDelegate.Event.ModClicked ->
                run(moderationApi.modUser(state.channelId, targetUserId))
            is ModerationActionBottomSheetViewDelegate.Event.UnmodClicked ->
                run(moderationApi.unmodUser(state.channelId, targetUserId))
        }
        // Runs after every event, so for a ban the sheet closes while the confirmation dialog is
        // open.
        hide()
    }

    /**
     * The ban is sent only from the dialog's primary button, and the dialog is dismissed first.
     */
    private fun confirmBan(state: ModerationBottomSheetViewState) {
        dialogRouter.showTwitchAlertDialog(
            activity = fragmentActivity,
            title = fragmentActivity.getString(R.string.moderation_action_ban),
            message = state.username,
            primaryButtonModel = tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel.Default(
                fragmentActivity.getString(R.string.moderation_action_ban)
            ) {
                it.dismiss()
                run(moderationApi.banUserFromChannel(state.channelId, state.username))
            }
        )
    }

    /**
     * Any result but the request's own success enum value counts as a failure.
     */
    private fun <T : Enum<T>> run(request: Single<T>) {
        // Compares the enum constant's name with "SUCCESS": a SUCCESS result shows nothing, and
        // any other constant or an error shows the failure toast. Disposal is tied to destroy, so
        // requests outlive the sheet going inactive.
        request.asyncSubscribe({ result ->
            if (result.name != SUCCESS) {
                toastUtil.showToast(R.string.moderation_action_failed)
            }
        }, {
            toastUtil.showToast(R.string.moderation_action_failed)
        }, DisposeOn.DESTROY)
    }

    private fun hide() {
        bottomSheet?.let {
            it.hide()
            extraViewContainer?.removeExtraView(it.contentView)
        }
    }

    /**
     * Returns false when no view was ever inflated, or when the sheet shows some other view.
     */
    fun onBackPressed(): Boolean {
        val viewDelegate = viewDelegate ?: return false
        return if (bottomSheet?.isShowingView(viewDelegate) == true) {
            hide()
            true
        } else {
            false
        }
    }

    private companion object {
        const val SUCCESS = "SUCCESS"
    }
}
