/*
 * Base presenter for settings screens built from menu models. It owns the shared model list, the
 * adapter binder and the tracker. When a view delegate is attached, it shows the binder's adapter.
 * Each time the presenter becomes active, it asks the subclass to rebuild settingModels, binds
 * them with one shared action listener and records a page view. The listener sends navigation
 * clicks to navController and toggle clicks to prefController, and does nothing when either of
 * them is null.
 */
package tv.twitch.android.settings.base

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ui.menus.MenuViewDelegate
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.core.MenuModel
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

abstract class BaseSettingsPresenter(
    val activity: FragmentActivity,
    protected val adapterBinder: MenuAdapterBinder,
    protected val tracker: SettingsTracker) : BasePresenter() {

    /**
     * Subclasses refill this list in updateSettingModels, and bindSettings passes this same list
     * to the binder.
     */
    val settingModels = mutableListOf<MenuModel>()
    protected var viewDelegate: MenuViewDelegate? = null
        private set

    abstract val toolbarTitle: String
    protected abstract val navController: SettingsNavigationController?
    protected abstract val prefController: SettingsPreferencesController?

    protected val mSettingActionListener = object : SettingActionListener() {
        override fun onNavClick(subMenuModel: SubMenuModel) {
            // A sub-menu without a destination is ignored, and the null argument sends no extra
            // data with the navigation.
            subMenuModel.destination?.let({ navController?.navigateToSettingFragment(it, null) })
        }

        override fun onToggleClick(toggleMenuModel: ToggleMenuModel, newValue: Boolean) {
            prefController?.updatePreferenceBooleanState(toggleMenuModel, newValue)
        }
    }

    open fun attachViewDelegate(viewDelegate: MenuViewDelegate) {
        this.viewDelegate = viewDelegate
        // The adapter comes from the binder, so later bindModels calls update what this delegate
        // shows.
        viewDelegate.setAdapter(adapterBinder.adapter)
    }

    override fun onActive() {
        super.onActive()
        // The models are rebuilt before binding, so every activation shows the current stored
        // values.
        updateSettingModels()
        bindSettings()
        tracker.trackPageView()
    }

    abstract fun updateSettingModels()

    protected fun showProgress() {
        viewDelegate?.showProgress()
    }

    protected fun hideProgress() {
        viewDelegate?.hideProgress()
    }

    open fun bindSettings() {
        // isActive is passed as a lambda, so it reads the presenter's active state at the time it
        // is invoked, not at bind time.
        adapterBinder.bindModels(settingModels, mSettingActionListener, null, { isActive })
    }
}
