/*
 * Hosts the login form: it passes lifecycle events and each new view to LoginPresenter and lets
 * the presenter decide what back does.
 */
package tv.twitch.android.login.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment

/**
 * The login form of the login activity.
 */
class LoginFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject
    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    /**
     * A new view delegate is built for each view creation and attached, so the presenter moves any
     * open code entry into the new view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewDelegate = LoginViewDelegate.create(inflater, container)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()
}
