/*
 * Bottom sheet that hosts the standard gift subscription screen. In onAttach it ties the injected
 * presenter to the fragment lifecycle and hands it dismiss as the way to close the sheet. Each
 * onCreateView binds a freshly inflated view delegate to that same presenter.
 */
package tv.twitch.android.shared.subscriptions.gift

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment

class StandardGiftSubscriptionDialogFragment : DaggerBottomSheetDialogFragment() {

    @Inject lateinit var presenter: StandardGiftSubscriptionPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        registerForLifecycleEvents(presenter)
        presenter.dismissListener = ::dismiss
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = StandardGiftSubscriptionViewDelegate(inflater.context, container)
        // A recreated view gets a new delegate attached to the existing presenter.
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Stop session tracking once the dialog is cancelled.
        presenter.stopSessionTracking()
    }

    companion object
}
