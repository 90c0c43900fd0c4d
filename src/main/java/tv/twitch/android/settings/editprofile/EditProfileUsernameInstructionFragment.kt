/*
 * Hosts the username-change instruction screen. It turns on the options menu when attached and
 * registers the injected presenter for lifecycle events in onCreate. It then builds the view
 * delegate and attaches the presenter to it in onCreateView, and sets the page title each time it
 * resumes.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class EditProfileUsernameInstructionFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: EditProfileUsernameInstructionPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = EditProfileUsernameInstructionViewDelegate(inflater, container).apply {
        // Attaching before the content view is returned connects the delegate's Continue clicks to
        // the presenter's navigation.
        presenter.attach(this)
    }.contentView

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.edit_profile_edit_username_instruction_title)
    }

    companion object
}
