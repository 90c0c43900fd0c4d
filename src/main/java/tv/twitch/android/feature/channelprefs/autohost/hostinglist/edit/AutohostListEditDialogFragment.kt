/*
 * Shows the autohost list edit screen as a dialog and forwards its lifecycle and back presses to
 * an injected presenter. onCreate registers the presenter for lifecycle events, so the lateinit
 * presenter must already be injected by then. onCreateDialog sends back presses to the presenter.
 * onCreateView sets the window animation by device type, inflates the layout, and attaches a new
 * view delegate to the presenter.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.feature.channelprefs.R

class AutohostListEditDialogFragment : TwitchDaggerDialogFragment() {

    @Inject
    lateinit var experience: Experience

    @Inject
    lateinit var presenter: AutohostListEditPresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * super is not called, so back press does not close the dialog by itself; only the
             * presenter decides what happens.
             */
            override fun onBackPressed() {
                presenter.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe calls skip theming and animation setup when there is no dialog or window.
        dialog?.window?.apply {
            ThemeManager.themeSystemNavigationBars(this)
            // Phones get SlideUpDialog; any other experience gets
            // OverShootAnticipateSlideUpDialog.
            val styleId = if (experience.isPhone)
                ResourcesR.style.SlideUpDialog
            else
                ResourcesR.style.OverShootAnticipateSlideUpDialog

            attributes.windowAnimations = styleId
        }

        val view = inflater.inflate(R.layout.fragment_hostlist_edit, container, false)
        val viewDelegate = AutohostListEditViewDelegate(view)
        // The presenter is attached to a new delegate each time the view is created.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }
}
