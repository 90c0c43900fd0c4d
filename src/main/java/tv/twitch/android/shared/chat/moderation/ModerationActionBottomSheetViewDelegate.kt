/*
 * Shows a chat message's sender and text in the inflated menu layout, and offers the actions that
 * fit the given ModerationBottomSheetViewState. Each render sets every row's visibility from that
 * state's flags and then rebinds every row's click listener. A click pushes an Event that carries
 * the exact state that was rendered. Whoever listens to this delegate's event stream receives both
 * the chosen action and its target.
 */
package tv.twitch.android.shared.chat.moderation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.shared.chat.R

/**
 * The sheet a long press on a chat message opens: the sender, the message, copy, and for
 * moderators delete, timeout, ban and moderator status, each offered only where it applies.
 */
class ModerationActionBottomSheetViewDelegate(
    context: Context,
    inflater: LayoutInflater
) : RxViewDelegate<ModerationBottomSheetViewState, ModerationActionBottomSheetViewDelegate.Event>(
    context,
    inflater.inflate(R.layout.chat_moderation_menu, null, false)
) {
    /**
     * Every event carries the whole rendered state, so a handler gets the user, the message and
     * the flags with it and does not need to ask the view again.
     */
    sealed class Event : ViewDelegateEvent {
        abstract val state: ModerationBottomSheetViewState

        data class CopyClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class DeleteClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class TimeoutClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class UntimeoutClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class BanClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class UnbanClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class ModClicked(override val state: ModerationBottomSheetViewState) : Event()
        data class UnmodClicked(override val state: ModerationBottomSheetViewState) : Event()
    }

    private val username: TextView = findView(R.id.user_name)
    private val createdDate: TextView = findView(R.id.created_date)
    private val message: TextView = findView(R.id.custom_message_text)
    private val copy: View = findView(R.id.mod_action_copy)
    private val delete: View = findView(R.id.mod_action_delete)
    private val separator: View = findView(R.id.moderation_separator)
    private val userActions: View = findView(R.id.mod_user_actions)
    private val timeout: View = findView(R.id.mod_action_timeout)
    private val untimeout: View = findView(R.id.mod_action_untimeout)
    private val ban: View = findView(R.id.mod_action_ban)
    private val unban: View = findView(R.id.mod_action_unban)
    private val grantMod: View = findView(R.id.mod_grant_moderator)
    private val revokeMod: View = findView(R.id.mod_revoke_moderator)

    /**
     * Moderation rows show only for a moderator viewing someone else's message; the broadcaster
     * alone may change moderator status.
     */
    override fun render(state: ModerationBottomSheetViewState) {
        username.text = state.username
        username.setTextColor(state.nameColor)
        // When there is no creation date, the row is hidden and its old text is left in place,
        // because the text is set only in the non-null branch below.
        createdDate.visibilityForBoolean(state.createDateMillis != null)
        state.createDateMillis?.let {
            createdDate.text = context.getString(
                R.string.moderation_account_created,
                DateUtil.localizedDate(context, java.util.Date(it))
            )
        }
        message.visibilityForBoolean(state.rawMessage != null)
        message.text = state.rawMessage
        // Copy is shown only together with the message text, since otherwise there would be
        // nothing to copy.
        copy.visibilityForBoolean(state.rawMessage != null)
        // All three conditions are needed. For example, a moderator viewing message id "abc" that
        // was already deleted gets no delete row, and neither does a moderator viewing a message
        // with no id.
        delete.visibilityForBoolean(state.isMod && state.messageId != null && !state.messageHasBeenDeleted)
        separator.visibilityForBoolean(state.isMod)
        userActions.visibilityForBoolean(state.isMod)
        // Timeout and ban rows are decided by the target's status alone, without checking isMod.
        // For example, with isBanned true and isTimedOut false, only unban shows among the four:
        // timeout, untimeout and ban are all hidden.
        timeout.visibilityForBoolean(!state.isTimedOut && !state.isBanned)
        untimeout.visibilityForBoolean(state.isTimedOut)
        ban.visibilityForBoolean(!state.isBanned)
        unban.visibilityForBoolean(state.isBanned)
        // Grant and revoke always show or hide together, based only on whether the current user is
        // the broadcaster. The target's present moderator status is not checked here.
        grantMod.visibilityForBoolean(state.isCurrentUserBroadcaster)
        revokeMod.visibilityForBoolean(state.isCurrentUserBroadcaster)

        // Listeners are replaced on every render, so each click reports the most recently rendered
        // state and never a stale one.
        copy.setOnClickListener { pushEvent(Event.CopyClicked(state)) }
        delete.setOnClickListener { pushEvent(Event.DeleteClicked(state)) }
        timeout.setOnClickListener { pushEvent(Event.TimeoutClicked(state)) }
        untimeout.setOnClickListener { pushEvent(Event.UntimeoutClicked(state)) }
        ban.setOnClickListener { pushEvent(Event.BanClicked(state)) }
        unban.setOnClickListener { pushEvent(Event.UnbanClicked(state)) }
        grantMod.setOnClickListener { pushEvent(Event.ModClicked(state)) }
        revokeMod.setOnClickListener { pushEvent(Event.UnmodClicked(state)) }
    }
}
