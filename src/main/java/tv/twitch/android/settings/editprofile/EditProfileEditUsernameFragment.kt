/*
 * Hosts the username-editing screen. It passes lifecycle events, view creation, options-menu
 * callbacks and back presses to an injected presenter that holds the screen's logic.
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

class EditProfileEditUsernameFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: EditProfileEditUsernamePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is required for the framework to call onCreateOptionsMenu and onPrepareOptionsMenu
        // below.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the presenter receives lifecycle
        // events from then on.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new view delegate is made each time the view is created and is attached to the same
        // presenter. Its root view is returned as the fragment's view.
        val editProfileEditUsernameViewDelegate = EditProfileEditUsernameViewDelegate(inflater, container)
        presenter.attach(editProfileEditUsernameViewDelegate)

        return editProfileEditUsernameViewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title is restored whenever this page returns to the
        // foreground.
        setPageTitle(R.string.edit_profile_edit_username_title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        presenter.createOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        presenter.prepareOptionsMenu(menu)
    }

    override fun onBackPressed(): Boolean {
        // The presenter's answer decides whether this back press is consumed.
        return presenter.onBackPressed()
    }

    companion object
}
