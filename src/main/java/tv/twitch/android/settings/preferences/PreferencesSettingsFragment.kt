/*
 * Fragment that gives the base settings screen its injected presenter and lets callers rebuild its
 * setting rows.
 */
package tv.twitch.android.settings.preferences

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class PreferencesSettingsFragment : BaseSettingsFragment() {
    @Inject lateinit var presenter: PreferencesSettingsPresenter

    override fun createPresenter(): BaseSettingsPresenter = presenter

    /**
     * Passes straight to the presenter's row rebuild.
     */
    fun refreshSettingModels() {
        presenter.updateSettingModels()
    }
}
