/*
 * Hosts the report-abuse screen as a full-screen dialog that slides up. The report model is read
 * from the "userReportInfo" argument and used to build a view delegate for its content type. That
 * delegate is handed to the injected presenter, which was registered for this fragment's lifecycle
 * in onCreate, before any view exists. The fragment also serves as the presenter's dismiss
 * delegate and closes itself whenever it pauses.
 */
package tv.twitch.android.shared.report.impl

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.util.NullableUtils

class ReportAbuseDialogFragment :
    TwitchDaggerDialogFragment(),
    DialogInterface.OnShowListener,
    DialogDismissDelegate {
    @Inject lateinit var presenter: ReportAbusePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    private var viewDelegate: ReportAbuseViewDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built only when both the activity and a UserReportModel argument are
        // present. Otherwise nothing is attached, and the stored viewDelegate is returned, which
        // is null on first creation.
        NullableUtils.ifNotNull(
            activity,
            arguments?.getParcelable<Parcelable>("userReportInfo") as? UserReportModel
        ) { activity, report ->
            val delegate = ReportAbuseViewDelegate.create(
                report.contentType,
                activity,
                container
            )
            presenter.attach(delegate)
            viewDelegate = delegate
        }
        return viewDelegate?.contentView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registering this fragment as the show listener lets onShow enlarge the window once it
        // exists.
        dialog.setOnShowListener(this)
        val window = dialog.window
        val attributes = window?.attributes
        attributes?.windowAnimations = R.style.SlideUpDialog
        return dialog
    }

    override fun onShow(dialog: DialogInterface) {
        if (activity != null) {
            resizeDialog(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog never survives the app going to the background.
        dismiss()
    }

    companion object {
        val TAG = "ReportAbuseDialogFragment"
    }
}
