/*
 * Shows the report form as a full-screen dialog and hands its logic to the injected presenter.
 * onCreate registers the presenter for lifecycle events, and onCreateView builds the view delegate
 * and attaches it to the presenter. onCreateDialog adds a slide-up animation and a show listener
 * that resizes the window. The dialog is dismissed whenever the fragment pauses.
 */
package tv.twitch.android.shared.report.impl

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R

class NetzDGDialogFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener, DialogDismissDelegate {

    @Inject lateinit var presenter: NetzDGPresenter

    companion object {
        val TAG: String = "NetzDGDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity this returns null, so no view is created and the presenter is never
        // attached.
        return activity?.let { activity ->
            val viewDelegate = NetzDGViewDelegate.create(activity, container)
            presenter.attach(viewDelegate)
            viewDelegate.contentView
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The resize waits for onShow because the dialog window has to exist and be shown before
        // its layout can be changed.
        dialog.setOnShowListener(this)
        // window and attributes may be null, and the safe calls then skip the animation without
        // failing.
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpDialog

        return dialog
    }

    override fun onShow(dialog: DialogInterface) {
        if (activity != null) {
            // Expand the dialog to fill the screen
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing closes the dialog, so anything typed into the form is dropped when the app goes
        // to the background.
        dismiss()
    }

}
