/*
 * Settings screen for viewer chat filters, which supplies its Dagger-injected presenter to the
 * base fragment.
 */
package tv.twitch.android.settings.chatfilters

import javax.inject.Inject
import tv.twitch.android.settings.base.BaseSettingsFragment
import tv.twitch.android.settings.base.BaseSettingsPresenter

class ViewerChatFiltersSettingsFragment : BaseSettingsFragment() {
    @Inject
    lateinit var presenter: ViewerChatFiltersSettingsPresenter

    /**
     * Injection must be complete before the base onCreate calls this method, because reading the
     * lateinit presenter earlier throws.
     */
    override fun createPresenter(): BaseSettingsPresenter {
        return presenter
    }
}
