/*
 * Hosts the edit-profile presenter. It is registered for lifecycle events once in onCreate and
 * attached to a new view delegate in each onCreateView. Permission results, activity results and
 * back presses that reach the fragment are passed on to it.
 */
package tv.twitch.android.settings.editprofile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

/**
 * The edit-profile screen. The settings activity hands it the photo permission and picker results.
 */
class EditProfileFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject lateinit var presenter: EditProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment instance, while attach runs for every view the
        // fragment creates.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val delegate = EditProfileViewDelegate(inflater, container)
        presenter.attach(delegate)
        return delegate.contentView
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored when the user returns from another
        // screen.
        setPageTitle(R.string.edit_profile)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super with only the request code and grants; the permission names are
        // not passed on.
        presenter.onRequestPermissionResult(requestCode, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The presenter decides whether the back press is consumed.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
