/*
 * Settings fragment that passes its injected SystemSettingsPresenter to the base settings
 * fragment; createPresenter needs injection to have happened first.
 */
package tv.twitch.android.settings.system

import javax.inject.Inject

import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

internal class SystemSettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var presenter: SystemSettingsPresenter

    override fun createPresenter(): BaseSettingsPresenter = presenter
}
