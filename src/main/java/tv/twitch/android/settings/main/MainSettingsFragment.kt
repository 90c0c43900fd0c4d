package tv.twitch.android.settings.main

import android.os.Bundle
import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter
import tv.twitch.android.shared.login.components.pub.ILoginManager

/**
 * The first settings page: the rows leading to each settings screen, and the log-out footer.
 */
class MainSettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var presenter: MainSettingsPresenter

    @Inject
    lateinit var loginManager: ILoginManager

    override fun createPresenter(): BaseSettingsPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the user confirms, the account is logged out and settings close; the screens behind
        // hear of it through the login manager's logout listeners.
        presenter.onLogoutConfirmed = {
            loginManager.logout(true)
            activity?.finish()
        }
    }
}
