/*
 * Turns a choice in a whisper list row's popup into one action on the row's thread or its other
 * participant. showDialog opens the popup with the thread's current mute state and the
 * participant's block state, and onResult handles the single result it returns. Archive, mute and
 * unmute go to the whispers API, and on success the thread list reloads from its first page. Block
 * and unblock go to the blocked users manager, and report opens the report dialog.
 */
package tv.twitch.android.feature.social.whispers

import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.social.ChatThreadManager
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperThreadModel
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel

/**
 * The settings popup of a whisper list row: block or unblock the other user, hide (archive) or
 * mute the thread, or report it. Thread changes reload the thread list.
 */
class WhisperSettingsPopupController @Inject constructor(
    private val activity: FragmentActivity,
    private val whispersApi: IWhispersApi,
    private val blockedUsersManager: BlockedUsersManager,
    private val reportDialogRouter: ReportDialogRouter,
    private val chatThreadManager: ChatThreadManager
) : BasePresenter() {

    /**
     * The mute and block flags passed here let the popup offer unmute or unblock when they already
     * apply.
     */
    fun showDialog(anchorView: View, participant: WhisperParticipantModel, thread: WhisperThreadModel) {
        WhisperSettingsPopupWindow.showUsingAnchorWithArguments(
            anchorView,
            activity,
            thread.isMuted,
            blockedUsersManager.isUserBlocked(participant.userId),
            true
        ) { result -> onResult(result, participant, thread) }
    }

    private fun onResult(result: WhisperSettingsPopupWindow.Result, participant: WhisperParticipantModel, thread: WhisperThreadModel) {
        when (result) {
            WhisperSettingsPopupWindow.Result.IgnoreUser ->
                blockedUsersManager.blockUser(null, participant.userId, BlockContext.WHISPER).asyncSubscribe({}, {})
            WhisperSettingsPopupWindow.Result.UnIgnoreUser ->
                blockedUsersManager.unblockUser(participant.userId).asyncSubscribe({}, {})
            // Only the field being changed is sent as a value; the other stays null, which
            // updateThread passes on unchanged.
            WhisperSettingsPopupWindow.Result.ArchiveThread -> updateThread(thread, isArchived = true, isMuted = null)
            WhisperSettingsPopupWindow.Result.MuteThread -> updateThread(thread, isArchived = null, isMuted = true)
            WhisperSettingsPopupWindow.Result.UnMuteThread -> updateThread(thread, isArchived = null, isMuted = false)
            WhisperSettingsPopupWindow.Result.ReportThread -> reportDialogRouter.showReportFragment(
                activity,
                UserReportModel(
                    ReportContentType.WHISPER_REPORT,
                    thread.threadId,
                    participant.userId,
                    participant.username,
                    participant.displayName,
                    "whisper_list"
                )
            )
            WhisperSettingsPopupWindow.Result.Cancel -> Unit
        }
    }

    /**
     * On success the whole list reloads from its first page, so an archived thread leaves the list
     * and a mute change shows; on failure nothing changes.
     */
    private fun updateThread(thread: WhisperThreadModel, isArchived: Boolean?, isMuted: Boolean?) {
        whispersApi.updateWhisperThread(thread.threadId, isArchived, isMuted).asyncSubscribe({
            chatThreadManager.requestNextThreadPage(true)
        }, {})
    }
}
