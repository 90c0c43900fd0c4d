/*
 * Shows the postal code prompt as a bottom sheet and ties the injected presenter to the fragment's
 * lifecycle, view and dismissal. The presenter closes the sheet through the dismiss callback it
 * receives here and learns of each close through onDismiss.
 */
package tv.twitch.android.shared.billing.postalcodecapture

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.DaggerBottomSheetDialogFragment

class PostalCodeCaptureDialogFragment : DaggerBottomSheetDialogFragment() {
    companion object {
        const val POSTAL_CODE_PRODUCT_TYPE_KEY = "commerceProductType"
    }

    @Inject
    lateinit var presenter: PostalCodeCaptureDialogPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerForLifecycleEvents(presenter)
        presenter.dismissListener = ::dismiss
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = PostalCodeCaptureDialogViewDelegate.create(inflater.context, container)
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    /**
     * Runs on every close of the dialog, so the presenter can track closes that were not caused by
     * a skip.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.onDismiss()
    }
}
