/*
 * Provides the account settings screen, giving the base fragment the injected presenter that
 * builds and runs its menu.
 */
package tv.twitch.android.settings.account

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class AccountSettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var presenter: AccountSettingsPresenter

    override fun createPresenter(): BaseSettingsPresenter {
        return presenter
    }
}
