/*
 * Hosts the email-change screen as a full-screen dialog and hands all logic to
 * ChangeEmailDialogPresenter. The presenter is registered for lifecycle events in onCreate,
 * attached to a freshly built EmailModificationViewDelegate in onCreateView, and consulted in
 * onCreateDialog to decide whether the back key is intercepted. Once the dialog is shown, it is
 * stretched to fill the screen. The fragment also serves as the DialogDismissDelegate the
 * presenter uses to close it.
 */
package tv.twitch.android.shared.email.emailmodification

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.util.NullableUtils

class ChangeEmailDialogFragment : TwitchDaggerDialogFragment(),
    DialogInterface.OnShowListener,
    DialogDismissDelegate {
    @Inject lateinit var presenter: ChangeEmailDialogPresenter
    @Inject lateinit var twitchUrlSpanHelper: ISpanHelper

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val delegate = EmailModificationViewDelegate(inflater.context,
            twitchUrlSpanHelper,
            container)

        presenter.attach(delegate)

        return delegate.contentView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)

        dialog.window?.attributes?.windowAnimations = R.style.SlideLeftDialog
        // Requested before the dialog's content is set, as Android requires for window features,
        // so the dialog shows no title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        if (presenter.shouldGoBackToVerifyScreen) {
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP) {
                    presenter.onBackPressed()
                    true
                } else {
                    false
                }
            }
        }

        return dialog
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        // Skipped when the fragment is no longer attached to an activity.
        NullableUtils.ifNotNull(activity) {
            resizeDialog(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0)
        }
    }
}
