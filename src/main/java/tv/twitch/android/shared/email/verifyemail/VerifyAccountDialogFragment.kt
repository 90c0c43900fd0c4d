/*
 * Shows the verification code screen as a dialog that fills the window. The presenter follows the
 * fragment's lifecycle, and each view gets a new view delegate. Through its module, the fragment
 * hands itself to the presenter as the dismiss delegate.
 */
package tv.twitch.android.shared.email.verifyemail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment

class VerifyAccountDialogFragment : TwitchDaggerDialogFragment(),
    DialogInterface.OnShowListener,
    DialogDismissDelegate {
    @Inject lateinit var presenter: VerifyAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = VerifyAccountViewDelegate(inflater.context, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    /**
     * The show listener is set on the dialog made by the base class, so onShow runs when it
     * appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(this) }

    override fun onShow(dialogInterface: DialogInterface?) {
        // Resizes only while attached to an activity, asking for the full width and height.
        if (activity != null) {
            resizeDialog(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
    }
}
