/*
 * Settings fragment whose `createPresenter` returns the injected `NotificationsSettingsPresenter`,
 * which must be injected before that call.
 */
package tv.twitch.android.settings.notifications

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class NotificationsSettingsFragment : BaseSettingsFragment() {
    @Inject lateinit var presenter: NotificationsSettingsPresenter

    override fun createPresenter() = presenter
}
