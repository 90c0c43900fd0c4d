/*
 * Builds the whisper settings bottom sheet from its layout and wires its rows to report a
 * WhisperSetting to a listener the caller supplies. create inflates the layout without a parent
 * and wraps it, and configureOptions must then be called to set the toggling row titles, decide
 * whether the disable-access row appears and attach the click handlers. The mute and block rows
 * switch both their title and the setting they report based on the flags passed in. Archive goes
 * through a yes/no confirmation before it reports anything.
 */
package tv.twitch.android.shared.chat.whispers

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.util.Date
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.core.strings.R as coreStrings

class BottomSheetWhisperSettingsViewDelegate(
    context: Context,
    root: View,
) : BaseViewDelegate(context, root) {

    interface WhisperSettingClickListener {

        fun onWhisperSettingClicked(setting: WhisperSetting)
    }

    /**
     * The paired values MUTE/UNMUTE and IGNORE/UNIGNORE let a single row report the opposite of
     * the current state.
     */
    enum class WhisperSetting {
        PRIVACY_SETTINGS,
        MUTE,
        UNMUTE,
        IGNORE,
        UNIGNORE,
        DISABLE_ACCESS,
        ARCHIVE,
        REPORT
    }

    private val privacySettingsText: InteractiveRowView = root.findViewById(R.id.privacy_settings_text)
    private val ignoreText: InteractiveRowView = root.findViewById(R.id.ignore_text)
    private val archiveText: InteractiveRowView = root.findViewById(R.id.archive_text)
    private val muteText: InteractiveRowView = root.findViewById(R.id.mute_text)
    private val reportText: InteractiveRowView = root.findViewById(R.id.report_text)
    private val disableWhisperText: InteractiveRowView = root.findViewById(R.id.disable_whisper_access_text)

    companion object {

        // Inflating with a null parent and false leaves the view unattached and without parent
        // layout params; the caller decides where it goes.
        fun create(context: Context): BottomSheetWhisperSettingsViewDelegate {
            val root: View = LayoutInflater.from(context).inflate(
                R.layout.whisper_settings_bottomsheet,
                null,
                false
            )
            return BottomSheetWhisperSettingsViewDelegate(context, root)
        }
    }

    /**
     * Calling this again replaces the titles and listeners, because each setter overwrites what
     * was set before.
     */
    fun configureOptions(
        clickListener: WhisperSettingClickListener,
        isMuted: Boolean,
        isIgnored: Boolean,
        eligibilityDate: Date?
    ) {
        privacySettingsText.setOnClickListener {
            clickListener.onWhisperSettingClicked(
                WhisperSetting.PRIVACY_SETTINGS
            )
        }
        // A muted conversation shows enable notifications and reports UNMUTE; otherwise the row
        // shows disable notifications and reports MUTE.
        if (isMuted) {
            muteText.setTitle(context.getString(coreStrings.string.enable_notifications))
            muteText.setOnClickListener {
                clickListener.onWhisperSettingClicked(
                    WhisperSetting.UNMUTE
                )
            }
        } else {
            muteText.setTitle(context.getString(coreStrings.string.disable_notifications))
            muteText.setOnClickListener {
                clickListener.onWhisperSettingClicked(
                    WhisperSetting.MUTE
                )
            }
        }
        // Blocked users get an unblock row that reports UNIGNORE; others get a block row that
        // reports IGNORE.
        if (isIgnored) {
            ignoreText.setTitle(context.getString(coreStrings.string.chat_unblock))
            ignoreText.setOnClickListener {
                clickListener.onWhisperSettingClicked(
                    WhisperSetting.UNIGNORE
                )
            }
        } else {
            ignoreText.setTitle(context.getString(coreStrings.string.chat_block))
            ignoreText.setOnClickListener {
                clickListener.onWhisperSettingClicked(
                    WhisperSetting.IGNORE
                )
            }
        }
        // Hiding the row first resets it on every call, so it is visible only when this call's
        // date qualifies; a null date keeps it hidden.
        disableWhisperText.visibility = View.GONE
        if (eligibilityDate != null) {
            val daysBeforeEligible: Long = CoreDateUtil().daysBetweenTodayAnd(eligibilityDate)
            // Only a negative day count shows and wires the row; for example, -3 shows it, while 0
            // or 5 keep it hidden.
            if (daysBeforeEligible < 0) {
                disableWhisperText.visibility = View.VISIBLE
                disableWhisperText.setOnClickListener {
                    clickListener.onWhisperSettingClicked(
                        WhisperSetting.DISABLE_ACCESS
                    )
                }
            }
        }
        archiveText.setOnClickListener {
            // ARCHIVE is sent only from the yes button; tapping no or cancelling the dialog sends
            // nothing.
            AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(coreStrings.string.whispers_hide_confirmation)
                .setPositiveButton(context.getString(coreStrings.string.yes_prompt)) { _, _ ->
                    clickListener.onWhisperSettingClicked(WhisperSetting.ARCHIVE)
                }
                .setNegativeButton(context.getString(coreStrings.string.no_prompt), null)
                .show()
        }
        reportText.setOnClickListener {
            clickListener.onWhisperSettingClicked(
                WhisperSetting.REPORT
            )
        }
    }
}
