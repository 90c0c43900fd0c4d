/*
 * Builds and drives the report dialog's view. On construction it sets the header and button text
 * by content type and wires the confirm button. render adds one radio button per reason when the
 * presenter state is Loaded, and shows an error snackbar for ReportButtonErrorState. A confirm
 * click reads the checked radio's tag, which render set to its ReasonsModel, so reasons must be
 * rendered before a submit can succeed. Without a valid selection the click pushes
 * ReportButtonErrorEvent instead of ReportButtonClicked.
 */
package tv.twitch.android.shared.report.impl

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import tv.twitch.android.app.core.setupForError
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.report.impl.R as ReportImplR
import tv.twitch.android.shared.report.pub.ReasonsModel
import tv.twitch.android.shared.report.pub.ReportContentType

class ReportAbuseViewDelegate(
    private val activity: Activity,
    contentType: ReportContentType,
    root: View
) : RxViewDelegate<ReportAbusePresenter.ReportState, ReportAbuseViewDelegate.ViewEvent>(activity, root) {

    companion object {
        /**
         * Inflates with attachToRoot false, so container only supplies layout params and the
         * caller must add the root view itself.
         */
        fun create(contentType: ReportContentType, activity: Activity, container: ViewGroup?): ReportAbuseViewDelegate {
            return ReportAbuseViewDelegate(activity, contentType, LayoutInflater.from(activity).inflate(ReportImplR.layout.report_abuse_dialog_fragment, container, false))
        }
    }

    private val reportHeaderTextView: TextView = root.findViewById(ReportImplR.id.report_header)
    private val reportOptions: RadioGroup = root.findViewById(ReportImplR.id.report_options)
    private val confirmReportButton: TextView = root.findViewById(ReportImplR.id.confirm_report_button)
    private val reportDescription: EditText = root.findViewById(ReportImplR.id.report_description)
    private val netzdgDescription: TextView = root.findViewById(ReportImplR.id.netzdg_description)

    init {
        // Any content type not listed here falls through to the generic content header and button
        // text.
        when (contentType) {
            ReportContentType.USER_REPORT -> {
                reportHeaderTextView.setText(R.string.report_user_header)
                confirmReportButton.setText(R.string.report_user)
            }
            ReportContentType.VOD_REPORT -> {
                reportHeaderTextView.setText(R.string.report_vod_header)
                confirmReportButton.setText(R.string.report_vod)
            }
            ReportContentType.VOD_COMMENT_REPORT -> {
                reportHeaderTextView.setText(R.string.report_comment_header)
                confirmReportButton.setText(R.string.report_comment)
            }
            ReportContentType.CLIP_REPORT -> {
                reportHeaderTextView.setText(R.string.report_clip_header)
                confirmReportButton.setText(R.string.report_clip)
            }
            ReportContentType.CHANNEL_FEED_POST_REPORT -> {
                reportHeaderTextView.setText(R.string.report_post_header)
                confirmReportButton.setText(R.string.report_post)
            }
            ReportContentType.WHISPER_REPORT -> {
                reportHeaderTextView.setText(R.string.report_whisper_header)
                confirmReportButton.setText(R.string.report_whisper)
            }
            ReportContentType.LIVE_UP_REPORT -> {
                reportHeaderTextView.setText(R.string.report_live_up_header)
                confirmReportButton.setText(R.string.report_live_up)
            }
            ReportContentType.CHAT_REPORT -> {
                reportHeaderTextView.setText(R.string.report_chat_header)
                confirmReportButton.setText(R.string.report_chat)
            }
            else -> {
                reportHeaderTextView.setText(R.string.report_content_header)
                confirmReportButton.setText(R.string.report_content)
            }
        }

        confirmReportButton.setOnClickListener {
            val selectedId = reportOptions.checkedRadioButtonId
            // RadioGroup reports -1 when no option is checked, so submitting with nothing chosen
            // becomes an error event.
            if (selectedId == -1) {
                pushEvent(ViewEvent.ReportButtonErrorEvent)
                return@setOnClickListener
            }

            // The id is looked up inside the group, so an id that no child carries also yields an
            // error event rather than a crash.
            val selectedRadio = reportOptions.findViewById<View>(selectedId)
            if (selectedRadio == null) {
                pushEvent(ViewEvent.ReportButtonErrorEvent)
                return@setOnClickListener
            }

            // The tag was set to the ReasonsModel in render; the cast throws if a checked child
            // carries anything else.
            val reasonModel = selectedRadio.getTag() as ReasonsModel
            val description = reportDescription.text.toString()
            pushEvent(
                ViewEvent.ReportButtonClicked(
                    reasonModel.reasonId,
                    description,
                    reasonModel.isNetzDGOption,
                )
            )
        }
    }

    override fun render(state: ReportAbusePresenter.ReportState) {
        if (state is ReportAbusePresenter.ReportState.Loaded) {
            // A null disclosureText leaves the NetzDG line empty; otherwise the text is inserted
            // into the netzdg_description_format string.
            netzdgDescription.text = state.reason.disclosureText?.let{activity.getString(R.string.netzdg_description_format, state.reason.disclosureText)} ?: ""
            state.reason.reasons.forEachIndexed{
                    reasonsKey, reason ->
                val radioButton = activity.layoutInflater.inflate(ReportImplR.layout.radio_button, null) as RadioButton
                // Ids are the list indices, 0, 1, 2 and so on, so they never collide with the -1
                // "nothing checked" value read in the click handler.
                radioButton.id = reasonsKey
                radioButton.tag = reason
                // NetzDG options are marked with a trailing asterisk, so a reason "Spam" with
                // isNetzDGOption shows as "Spam*".
                radioButton.text = if(reason.isNetzDGOption) reason.reason + "*" else reason.reason
                reportOptions.addView(radioButton)
            }
        } else if (state is ReportAbusePresenter.ReportState.ReportButtonErrorState) {
            // The snackbar is anchored on this delegate's root view and styled by setupForError
            // before it is shown.
            val snackbar = Snackbar.make(contentView, R.string.report_empty_description, Snackbar.LENGTH_SHORT)
            snackbar.setupForError().show()
        }
    }

    sealed class ViewEvent : ViewDelegateEvent {
        /**
         * reason carries the ReasonsModel's reasonId, not the label shown on the radio button.
         */
        data class ReportButtonClicked(val reason: String, val description: String, val isNetzDGOption: Boolean) : ViewEvent()
        object ReportButtonErrorEvent : ViewEvent()
    }
}
