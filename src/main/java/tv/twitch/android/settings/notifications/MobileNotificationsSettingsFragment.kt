/*
 * Hosts the mobile notification settings screen, handing the injected
 * MobileNotificationsSettingsPresenter to the base settings fragment as its presenter.
 */
package tv.twitch.android.settings.notifications

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class MobileNotificationsSettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var presenter: MobileNotificationsSettingsPresenter

    override fun createPresenter(): BaseSettingsPresenter = presenter
}
