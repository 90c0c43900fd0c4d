/*
 * Shows the settings menu as a dialog driven by an injected presenter and view delegate. The
 * presenter is tied to the fragment's lifecycle in onCreate. In onCreateView it receives a newly
 * built view delegate, whose root becomes the dialog content. Window theming and animations are
 * applied once the activity exists, and show picks a frame style by device type.
 */
package tv.twitch.android.feature.settings.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R

class SettingsMenuDialogFragment : TwitchDaggerDialogFragment(), DialogDismissDelegate {

    @Inject
    lateinit var presenter: SettingsMenuPresenter

    @Inject
    lateinit var viewDelegateFactory: SettingsMenuViewDelegate.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the injected presenter, so it must follow super.onCreate. Registration also
        // happens before onCreateView, where the presenter gets its view.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = viewDelegateFactory.create(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.apply {
            window?.apply {
                ThemeManager.themeSystemNavigationBars(this)
                // Phones get the plain slide-up animation and other devices the overshoot variant.
                // Both null checks make this a no-op when no dialog or window exists.
                attributes.windowAnimations =
                    if (Experience.instance.isPhone) R.style.SlideUpDialog else R.style.OverShootAnticipateSlideUpDialog
            }
        }
    }

    /**
     * Phones keep the default dialog style; other devices show the dialog frameless with the
     * SettingsMenuDialog theme. The returned Int comes straight from whichever super call is
     * chosen.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int =
        if (Experience.instance.isPhone) {
            super.show(transaction, tag)
        } else {
            super.show(transaction, tag, DialogFragment.STYLE_NO_FRAME, R.style.SettingsMenuDialog)
        }

    companion object
}
