/*
 * Drives the ignore-reason dialog: init wires rendering, pushes one Initialized state built from
 * the injected params, then listens for view events. Confirming an option tracks it and asks
 * BlockedUsersManager to block the chatter. On success or failure it shows a long toast and closes
 * the dialog; cancelling closes it at once.
 */
package tv.twitch.android.shared.chat.ignorereason

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.util.ToastUtil

/**
 * Asks why the user blocks a chatter; on confirm blocks them, tracks the reason and closes.
 */
class IgnoreReasonPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val dialogDismissDelegate: DialogDismissDelegate,
    private val chatTracker: ChatTracker,
    private val toastUtil: ToastUtil,
    private val blockedUsersManager: BlockedUsersManager,
    params: IgnoreReasonParams
) : RxPresenter<IgnoreReasonState, IgnoreReasonDialogViewDelegate>() {

    data class IgnoreReasonParams(
        val displayName: String,
        val targetUserName: String,
        val targetUserId: Int,
        val uiContextString: String
    )

    init {
        renderViewOnStateChange()
        pushState(IgnoreReasonState.Initialized(params.displayName, params.targetUserName, params.targetUserId, params.uiContextString))
        viewEventObserver().directSubscribe { event ->
            when (event) {
                is IgnoreReasonViewEvent.OnOptionConfirmed -> ignoreUser(event.state, event.result)
                IgnoreReasonViewEvent.OnCancel -> dialogDismissDelegate.dismiss()
                // Picking an option is handled by the view alone; nothing happens here until the
                // choice is confirmed.
                IgnoreReasonViewEvent.OnOptionSelected -> Unit
            }
        }
    }

    private fun ignoreUser(state: IgnoreReasonState.Initialized, result: IgnoreReasonViewEvent.Result) {
        // The reason is result.name in lower case, used both for tracking and for the block call.
        // Tracking comes first, so it is recorded even when the block fails.
        chatTracker.chatIgnore(state.uiContextString, state.targetUserId, result.name.lowercase())
        blockedUsersManager.blockUser(result.name.lowercase(), state.targetUserId.toString(), BlockContext.CHAT).asyncSubscribe({
            toastUtil.showToast(activity.getString(R.string.block_user_from_chat_snackbar, state.displayName), Toast.LENGTH_LONG)
            dialogDismissDelegate.dismiss()
        }, {
            // A failed block still closes the dialog, after an error toast.
            toastUtil.showToast(activity.getString(R.string.block_error), Toast.LENGTH_LONG)
            dialogDismissDelegate.dismiss()
        })
    }
}
