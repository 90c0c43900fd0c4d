/*
 * Shows a bottom sheet dialog of actions on a chat user and hands its view to a presenter. The
 * companion showChatUserDialog packs the target user's details into a ChatUserDialogInfo argument,
 * sets the listener set directly on the new instance and shows it under a fixed tag.
 * hideChatUserDialog uses that tag to find and remove the dialog. When the view is created, the
 * presenter gets a view delegate built with the options to show, the listeners and a callback that
 * dismisses the dialog. The width is recomputed on resume and on configuration changes.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import android.content.res.Configuration
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.chat.R

class ChatUserDialogFragment : DaggerBottomSheetDialogFragment() {

    enum class Action {
        TIMEOUT,
        BAN,
        MOD,
        UNIGNORE,
        UNTIMEOUT,
        UNBAN,
        UNMOD
    }

    interface Listener {
        fun onViewInfoRequested(userName: String, channelId: Int)
        fun onModerationActionRequested(action: Action, userName: String, duration: Int)
        fun onMentionRequested(userName: String)
        fun onWhisperRequested(userName: String, channelId: Int)
        fun onGiftSubRequested(trackingMetadataParam: String?, userName: String, numberOfUserSubs: Int, maximumGiftableSubs: Int, trackingMetadata: SubscribeButtonTrackingMetadata)
        fun onReportRequested(userName: String, channelId: Int, messageId: String?)
    }

    @Inject lateinit var presenter: ChatUserDialogPresenter
    @Inject lateinit var info: ChatUserDialogInfo
    @Inject lateinit var experience: Experience

    /**
     * Only showChatUserDialog sets this, on the instance it creates. It is not stored in the
     * arguments bundle, so an instance created any other way passes null to the presenter.
     */
    private var listeners: Set<Listener>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.chat_user_dialog_fragment_view, container, false)
        val context = inflater.context
        presenter.attachViewDelegate(ChatUserDialogViewDelegate(context, rootView, info.optionsToShow))
        presenter.setListeners(listeners)
        presenter.setOnDismissListener({ dismiss() })
        return rootView
    }

    /**
     * Dismissing on pause means the dialog does not stay open once the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        dialog?.let { updateDialogWidth(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dialog?.let { updateDialogWidth(it) }
    }

    /**
     * In landscape the dialog takes 60% of the decor view width, so 1920 pixels becomes 1152.
     * Otherwise it spans the full width, and the height always wraps its content.
     */
    private fun updateDialogWidth(dialog: Dialog) {
        val activity = requireActivity()
        val paramWidth = if (experience.isLandscapeMode(activity)) {
            (activity.window.decorView.width * 0.6f).toInt()
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.window?.setLayout(paramWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        fun showChatUserDialog(
            fragmentRouter: IFragmentRouter,
            activity: FragmentActivity,
            channelId: Int,
            userName: String,
            currentUserIsMod: Boolean,
            currentUserIsBroadcaster: Boolean,
            listeners: Set<Listener>,
            messageId: String?,
            rawMessageBody: String?,
            optionsToShow: OptionsToShow?
        ) {
            val bundle = Bundle()
            // The dialog's details travel in the arguments bundle under the key
            // "chatUserDialogInfo", while the listeners are set separately below.
            bundle.putParcelable("chatUserDialogInfo", ChatUserDialogInfo(
                channelId,
                userName,
                currentUserIsMod,
                currentUserIsBroadcaster,
                messageId,
                rawMessageBody,
                optionsToShow
            ))

            val chatUserDialogFragment = ChatUserDialogFragment()
            chatUserDialogFragment.arguments = bundle
            chatUserDialogFragment.listeners = listeners

            // This tag must match the one hideChatUserDialog looks up, or the dialog cannot be
            // found and removed later.
            fragmentRouter.removeAndShowFragment(
                activity,
                chatUserDialogFragment,
                "ChatUserDialogTag"
            )
        }

        fun hideChatUserDialog(activity: FragmentActivity, fragmentRouter: IFragmentRouter) {
            val manager = activity.supportFragmentManager
            val chatUserDialogFragment = manager.findFragmentByTag("ChatUserDialogTag")
            // When no dialog is showing under the tag, nothing happens.
            if (chatUserDialogFragment != null) {
                fragmentRouter.removeFragment(activity, chatUserDialogFragment)
            }
        }
    }
}
