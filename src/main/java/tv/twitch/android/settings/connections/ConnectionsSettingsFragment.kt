/*
 * Settings screen whose presenter is the injected ConnectionsSettingsPresenter; injection must
 * happen before createPresenter runs, or reading the lateinit field throws.
 */
package tv.twitch.android.settings.connections

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class ConnectionsSettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var presenter: ConnectionsSettingsPresenter

    override fun createPresenter(): BaseSettingsPresenter {
        return presenter
    }
}
