/*
 * Settings fragment whose presenter is the injected SecurityPrivacyPresenter, handed to the base
 * settings fragment through createPresenter.
 */
package tv.twitch.android.settings.securityprivacy

import javax.inject.Inject

import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

internal class SecurityPrivacyFragment : BaseSettingsFragment() {

    @Inject lateinit var presenter: SecurityPrivacyPresenter

    /**
     * The presenter must be injected before this runs, or the lateinit access throws.
     */
    override fun createPresenter(): BaseSettingsPresenter = presenter

    companion object
}
