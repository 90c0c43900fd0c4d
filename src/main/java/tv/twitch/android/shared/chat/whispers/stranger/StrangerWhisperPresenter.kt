package tv.twitch.android.shared.chat.whispers.stranger

import java.util.Date

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.provider.social.model.WhisperParticipantModel
import tv.twitch.android.provider.social.model.WhisperPermissionType
import tv.twitch.android.util.CoreDateUtil

/**
 * Checks once per thread whether the other user accepts whispers from strangers, and shows a
 * blocking or confirm dialog when they don't.
 */
class StrangerWhisperPresenter
@Inject constructor(
    private val whispersApi: IWhispersApi,
    private val strangerWhisperTracker: StrangerWhisperTracker,
    private val coreDateUtil: CoreDateUtil
) : BasePresenter() {

    // Set only when both send and receive are permitted. It stays null if the response has no
    // whitelistedUntil, and the dialog branches never clear it.
    var whitelistedUntilDate: Date? = null

    private var strangerSettingsDismissed: Boolean = false
    private var viewDelegate: StrangerWhisperViewDelegate? = null

    fun attachViewDelegate(strangerWhisperViewDelegate: StrangerWhisperViewDelegate) {
        viewDelegate = strangerWhisperViewDelegate
    }

    /**
     * Makes a request to the whispers api to determine if the receiving user will allow the sending user to send a whisper.
     * If the receiving user allows strangers to send whispers to them in the first place, then no dialog shows.
     *
     * Also keep track of dismiss in this class, so if the sender dismisses the dialog once, it will never show again in this instance.
     */
    fun fetchPermissionAndMaybeShowDialog(otherUserInfo: WhisperParticipantModel, threadId: String) {
        // If we've already confirmed sending to stranger. Don't check permissions or create the stranger dialogue.
        if (strangerSettingsDismissed) {
            return
        }
        // If no view delegate is attached when the response arrives, the result is dropped and
        // whitelistedUntilDate is left unchanged.
        asyncSubscribe(whispersApi.getWhisperPermissions(otherUserInfo.username, threadId), { whisperPermissionsResponse ->
            viewDelegate?.let { delegate ->

                if (whisperPermissionsResponse.send == WhisperPermissionType.NOT_PERMITTED) {
                    delegate.show()
                    delegate.setBlockedExplanation()
                } else if (whisperPermissionsResponse.receive == WhisperPermissionType.NOT_PERMITTED) {
                    // If un-whitelisted, prompt the user if theyd like to send this message.
                    delegate.show()
                    delegate.setStrangerExplanation(otherUserInfo.displayName)

                    delegate.setConfirmationOnClickListener {
                        delegate.hide()
                        // Set only on confirmation, so later fetches return early above and the
                        // prompt never reappears for this presenter.
                        strangerSettingsDismissed = true
                    }

                    strangerWhisperTracker.whisperStrangerPrompt(otherUserInfo.userId.toInt())
                } else {
                    delegate.hide()
                    whitelistedUntilDate = whisperPermissionsResponse.whitelistedUntil?.let { coreDateUtil.parseStandardizeDate(it) }
                }
            }
        }, {
            // A failed lookup hides the dialog rather than leaving an earlier state on screen.
            viewDelegate?.hide()
        })
    }
}
