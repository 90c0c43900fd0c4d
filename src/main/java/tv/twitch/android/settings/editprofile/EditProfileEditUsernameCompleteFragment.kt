/*
 * Hosts the screen shown after a username change is complete. The injected presenter is registered
 * for lifecycle events in onCreate and is attached to a new view delegate in onCreateView. While
 * the fragment is resumed, the toolbar shows only the instruction title.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.FragmentToolbarMode
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class EditProfileEditUsernameCompleteFragment : TwitchDaggerFragment() {

    @Inject
    lateinit var presenter: EditProfileEditUsernameCompletePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = EditProfileEditUsernameCompleteViewDelegate(inflater, container)
        // A new delegate is built each time the view is created, so every view rebuild attaches a
        // fresh one.
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setToolbarMode(FragmentToolbarMode.TITLE_ONLY)
        setPageTitle(R.string.edit_profile_edit_username_instruction_title)
    }

    override fun onPause() {
        super.onPause()
        // Puts the toolbar back to DEFAULT so the next screen does not inherit the title-only
        // mode.
        setToolbarMode(FragmentToolbarMode.DEFAULT)
    }

    companion object
}
