/*
 * Hosts the contact-support screen. onCreate registers the injected presenter for lifecycle
 * events, and onCreateView builds a ContactSupportViewDelegate, hands it to the presenter and
 * returns its content view.
 */
package tv.twitch.android.shared.login.components.contactsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment

class ContactSupportFragment : TwitchDaggerFragment() {

    companion object

    @Inject
    lateinit var presenter: ContactSupportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = ContactSupportViewDelegate.create(inflater, container)
        // Attached before the view is returned, so the description text and button listener are
        // set before the screen is shown.
        presenter.attachViewDelegate(viewDelegate)

        return viewDelegate.contentView
    }
}
