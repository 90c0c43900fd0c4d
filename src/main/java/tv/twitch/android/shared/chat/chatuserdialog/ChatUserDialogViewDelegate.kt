/*
 * Fills in a chat user dialog from a ChatUser. bind decides which action rows appear and sets the
 * gift label, the block label and the username header. setInProgress swaps the content for a
 * spinner, and hide closes the dialog through ChatUserDialogFragment. Every view is looked up once
 * from root at construction, so root must already contain each listed id.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.social.ChatUser
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chat.R
import tv.twitch.android.core.strings.R as StringsR

/**
 * When optionsToShow is null, every optional row keeps its layout visibility, and only a false
 * flag hides one.
 */
class ChatUserDialogViewDelegate(
    private val context: Context,
    private val root: View,
    private val optionsToShow: OptionsToShow?,
) {

    private val usernameText = root.findViewById<TextView>(R.id.username)
    val viewInfoText: TextView = root.findViewById(R.id.view_info_text)
    val giftSubText: TextView = root.findViewById(R.id.gift_sub_text)
    val mentionText: TextView = root.findViewById(R.id.mention_text)
    val whisperText: TextView = root.findViewById(R.id.whisper_text)
    val ignoreText: TextView = root.findViewById(R.id.ignore_text)
    val reportText: TextView = root.findViewById(R.id.report_text)
    private val moderationSeparator: View = root.findViewById(R.id.moderation_separator)
    val timeoutText: TextView = root.findViewById(R.id.timeout_text)
    val untimeoutText: TextView = root.findViewById(R.id.untimeout_text)
    val banText: TextView = root.findViewById(R.id.ban_text)
    val unbanText: TextView = root.findViewById(R.id.unban_text)
    val modText: TextView = root.findViewById(R.id.mod_text)
    val unmodText: TextView = root.findViewById(R.id.unmod_text)
    private val progressSpinner: View = root.findViewById(R.id.progress_spinner)
    private val dialogContent: ViewGroup = root.findViewById(R.id.dialog_content)

    /**
     * Holds the gift row's label resource and is set only when bind shows that row. It stays null
     * if the row was hidden, and a later bind that hides the row does not reset it.
     */
    var giftSubTextRes: StringResource? = null
        private set

    fun bind(
        showModeration: Boolean,
        canEditMods: Boolean,
        chatUser: ChatUser,
        giftSubUserActionConfiguration: GiftSubUserActionConfiguration,
    ) {
        // A false flag hides the row, while a true or null flag leaves its visibility untouched,
        // so bind never re-shows a row that an earlier call hid.
        if (optionsToShow?.viewInfo == false) viewInfoText.visibility = View.GONE

        // The row is hidden if the caller turned it off or the configuration marks it invisible.
        // Otherwise it stays shown but is disabled when isEnabled is false.
        if (optionsToShow?.giftSub == false || !giftSubUserActionConfiguration.isVisible) {
            giftSubText.visibility = View.GONE
        } else {
            giftSubText.isEnabled = giftSubUserActionConfiguration.isEnabled
            giftSubText.text =
                context.getString(StringsR.string.gift_a_subscription)
            giftSubTextRes = StringResource.fromStringId(StringsR.string.gift_a_subscription)
        }

        if (optionsToShow?.mention == false) mentionText.visibility = View.GONE
        if (optionsToShow?.whisper == false) whisperText.visibility = View.GONE
        if (optionsToShow?.report == false) reportText.visibility = View.GONE

        this.bindHeader(chatUser)

        // Ban state overrides timeout, so a banned user gets only unban with both timeout rows
        // hidden. For example, isBanned true with isTimedOut true shows unban and no timeout row.
        // Mod rows also need canEditMods, and then exactly one of mod or unmod appears.
        visibilityForBoolean(moderationSeparator, showModeration)
        visibilityForBoolean(banText, showModeration && !chatUser.isBanned)
        visibilityForBoolean(unbanText, showModeration && chatUser.isBanned)
        visibilityForBoolean(timeoutText, showModeration && !chatUser.isTimedOut && !chatUser.isBanned)
        visibilityForBoolean(untimeoutText, showModeration && chatUser.isTimedOut && !chatUser.isBanned)
        visibilityForBoolean(modText, showModeration && canEditMods && !chatUser.isMod)
        visibilityForBoolean(unmodText, showModeration && canEditMods && chatUser.isMod)

        // The same row toggles its action: a blocked user sees the unblock label and anyone else
        // sees block.
        ignoreText.text = context.getString(
            if (chatUser.isBlocked) StringsR.string.chat_unblock else StringsR.string.chat_block
        )
    }

    /**
     * The spinner and the dialog content are set to opposite states, so the action rows are hidden
     * while loading.
     */
    fun setInProgress(inProgress: Boolean) {
        visibilityForBoolean(progressSpinner, inProgress)
        visibilityForBoolean(dialogContent, !inProgress)
    }

    fun hide(activity: FragmentActivity, fragmentRouter: IFragmentRouter) {
        ChatUserDialogFragment.hideChatUserDialog(activity, fragmentRouter)
    }

    /**
     * The header shows the international display name built from the user and the context.
     */
    private fun bindHeader(user: ChatUser) {
        usernameText.setTextAndVisible(internationalDisplayName(user, context))
    }
}
