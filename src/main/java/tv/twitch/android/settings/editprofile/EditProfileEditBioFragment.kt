/*
 * Hosts the bio editing screen as an injected fragment that hands most behavior to
 * EditProfileEditBioPresenter. onCreate registers the presenter for lifecycle events, and
 * onCreateView attaches it to a freshly inflated EditBioViewDelegate. Options menu creation and
 * preparation and back presses are forwarded to the presenter. onResume sets the page title.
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

class EditProfileEditBioFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject lateinit var presenter: EditProfileEditBioPresenter

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // adding custom options menu to parent activity's oncreateOptionsMenu
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = EditBioViewDelegate(inflater, container)
        // Each onCreateView builds a new delegate, so after view recreation the presenter is
        // attached to the new view.
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(R.string.edit_bio_v2)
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
     * Whether the back press counts as handled is decided by the presenter.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

}
