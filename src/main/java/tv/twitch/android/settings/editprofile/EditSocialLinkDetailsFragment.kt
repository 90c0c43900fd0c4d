/*
 * Hosts the editor for a single social link. Its presenter and its `EditLinkRequest` are injected.
 * The presenter is registered for lifecycle events in `onCreate` and attached to a new view
 * delegate in `onCreateView`. The page title follows the request type. The options menu and back
 * presses are passed on to the presenter.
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

class EditSocialLinkDetailsFragment : TwitchDaggerFragment(), BackPressListener {

    companion object

    @Inject lateinit var editLinkRequest: EditLinkRequest
    @Inject lateinit var presenter: EditSocialLinkDetailsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, `onCreateOptionsMenu` and `onPrepareOptionsMenu` are not called, and the
        // presenter never receives the menu.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is done in `onCreate`, before `onCreateView` attaches a view delegate.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = EditSocialLinkDetailsViewDelegate(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is set again whenever the fragment comes back to
        // the foreground. An add request gets the add title, and an edit request gets the edit
        // title.
        when (editLinkRequest) {
            is EditLinkRequest.AddNewLinkRequest -> setPageTitle(R.string.edit_profile_edit_social_link_title_add)
            is EditLinkRequest.EditExistingLinkRequest -> setPageTitle(R.string.edit_profile_edit_social_link_title_edit)
        }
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
        // The presenter's result decides whether the back press is consumed here or passed on.
        return presenter.onBackPressed()
    }
}
