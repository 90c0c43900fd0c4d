/*
 * Hosts the display name edit screen. It gets its presenter injected and registers it for
 * lifecycle events. onCreateView builds and attaches a view delegate. Options menu creation and
 * preparation, and back presses, are passed on to the presenter.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class EditProfileEditDisplayNameFragment : TwitchDaggerFragment(), BackPressListener {

    companion object

    @Inject lateinit var presenter: EditProfileEditDisplayNamePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Asks the framework to call this fragment's options menu callbacks, which are where the
        // presenter adds the save button.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = EditProfileEditDisplayNameViewDelegate(inflater, container)
        // A new view delegate is built and attached each time the view is created; the presenter
        // drops it in onViewDetached.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.edit_profile_display_name)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        presenter.createOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        presenter.prepareOptionsMenu(menu)
    }

    /**
     * True when the presenter consumed the press by showing the discard dialog, false to let the
     * normal back navigation happen.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }
}
