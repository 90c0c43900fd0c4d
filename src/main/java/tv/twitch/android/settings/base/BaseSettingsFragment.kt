/*
 * Hosts a menu-based settings screen. onCreate gets the presenter from the subclass and registers
 * it for lifecycle events. onCreateView builds a menu view delegate with the default no-content
 * config and hands it to the presenter. onResume sets the page title from the presenter.
 */
package tv.twitch.android.settings.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.menus.MenuViewDelegate

abstract class BaseSettingsFragment : TwitchDaggerFragment() {
    private lateinit var presenter: BaseSettingsPresenter

    protected abstract fun createPresenter(): BaseSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is assigned here because onCreateView and onResume read this lateinit
        // property, and reading it before assignment throws.
        presenter = createPresenter()
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val context = inflater.context
        val viewDelegate = MenuViewDelegate.create(inflater, container, null, NoContentConfig.createDefaultConfig(context), false)
        presenter.attachViewDelegate(viewDelegate)
        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()
        setPageTitle(presenter.toolbarTitle)
    }
}
