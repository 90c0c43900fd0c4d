/*
 * Shows the personalized ads settings screen as a list of menu rows and turns user actions into
 * view events. The companion create inflates the menu layout, puts a default content list inside
 * the settings frame and an optional footer below it, then builds the delegate. bind must run
 * before render does anything, because it stores the adapter binder and loading button, wires both
 * save paths to SaveClick and sets the list adapter. Each render rebuilds the rows from the state,
 * one toggle and then one message row per copy entry, and matches the save button's progress
 * indicator to isSaving.
 */
package tv.twitch.android.settings.personalizedads

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.settings.editprofile.EditProfileMenuHelper
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.menus.R
import tv.twitch.android.shared.ui.menus.SettingActionListener
import tv.twitch.android.shared.ui.menus.SettingsPreferencesController
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder
import tv.twitch.android.shared.ui.menus.core.MenuModel
import tv.twitch.android.shared.ui.menus.message.MenuMessageModel
import tv.twitch.android.shared.ui.menus.subscription.SubMenuModel
import tv.twitch.android.shared.ui.menus.togglemenu.ToggleMenuModel

class PersonalizedAdsViewDelegate constructor(
    context: Context,
    view: View,
    private val contentListViewDelegate: ContentListViewDelegate
) : RxViewDelegate<PersonalizedAdsViewDelegate.ViewState, PersonalizedAdsViewDelegate.ViewEvent>(context, view) {
    /**
     * Stays null until bind runs, and render does nothing while it is null.
     */
    private var menuAdapterBinder: MenuAdapterBinder? = null
    /**
     * Optional: when it is null, the button click wiring and the progress updates are skipped.
     */
    private var loadingButtonViewDelegate: LoadingButtonViewDelegate? = null
    private val settingActionListener = object : SettingActionListener() {
        override fun onNavClick(menuModel: SubMenuModel) {
        }

        // Only toggle changes produce an event, and the event carries the toggle's new value.
        override fun onToggleClick(menuModel: ToggleMenuModel, newValue: Boolean) {
            pushEvent(ViewEvent.ConsentToggled(newValue))
        }
    }

    fun bind(
        menuAdapterBinder: MenuAdapterBinder,
        menuHelper: EditProfileMenuHelper,
        loadingButtonViewDelegate: LoadingButtonViewDelegate?
    ) {
        this.menuAdapterBinder = menuAdapterBinder
        this.loadingButtonViewDelegate = loadingButtonViewDelegate
        // The menu helper's save action and the loading button both push the same SaveClick, so
        // the presenter sees one event whichever control the user taps.
        menuHelper.saveClickedListener = (object : EditProfileMenuHelper.SaveClickedListener {
            override fun saveClicked() {
                pushEvent(ViewEvent.SaveClick)
            }
        })
        loadingButtonViewDelegate?.setOnClickListener {
            pushEvent(ViewEvent.SaveClick)
        }
        contentListViewDelegate.setAdapter(menuAdapterBinder.adapter)
    }

    fun handleBackPress() {
        pushEvent(ViewEvent.BackPressed)
    }

    override fun render(state: ViewState) {
        menuAdapterBinder?.let {
            // The rows are rebuilt from the whole state on every render, and the binder gets the
            // current visibility through a lambda.
            it.bindModels(createSettingsModels(state), settingActionListener, null, { isVisible })
        }
    }

    /**
     * Rows come back in display order with the toggle first. For example, a copy list of two
     * strings gives three rows: the toggle plus two message rows.
     */
    private fun createSettingsModels(state: PersonalizedAdsViewDelegate.ViewState) =
        mutableListOf<MenuModel>().apply {
            add(
                ToggleMenuModel(
                    text = state.masterSwitchTitle,
                    checked = state.masterSwitchToggle,
                    settingsPref = SettingsPreferencesController.SettingsPreference.PersonalizedAds
                )
            )

            state.copy.forEach {
                add(MenuMessageModel(it, Gravity.START or Gravity.CENTER_VERTICAL))
            }

            // Building the models also shows or hides the save button's progress, so every render
            // keeps it in step with isSaving.
            if (state.isSaving) {
                loadingButtonViewDelegate?.showProgress()
            } else {
                loadingButtonViewDelegate?.hideProgress()
            }
        }

    data class ViewState(
        val masterSwitchTitle: String,
        val masterSwitchToggle: Boolean,
        val copy: List<CharSequence>,
        val shouldUpdateCells: Boolean,
        val isSaving: Boolean
    ) : ViewDelegateState

    sealed class ViewEvent : ViewDelegateEvent {
        object SaveClick : ViewEvent()
        object BackPressed : ViewEvent()
        /**
         * isToggledOn is the value the toggle was switched to, not its previous value.
         */
        data class ConsentToggled(val isToggledOn: Boolean) : ViewEvent()
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup?,
            footerView: View?,
            noContentConfig: NoContentConfig,
            attachToRoot: Boolean
        ): PersonalizedAdsViewDelegate {
            val menuViewLayout = inflater.inflate(
                R.layout.menu_view,
                container,
                attachToRoot
            )
            // The content list is inflated into this frame and then added to it, while the footer
            // goes into a separate footer frame.
            val appSettingsFrame =
                menuViewLayout.findViewById<ViewGroup>(R.id.app_settings_frame)
            val contentListViewDelegate = ContentListViewDelegate.createDefaultList(
                inflater,
                appSettingsFrame,
                noContentConfig
            )
            appSettingsFrame.addView(contentListViewDelegate.contentView)

            // With no footer, the footer frame stays empty.
            footerView?.let {
                menuViewLayout.findViewById<FrameLayout>(R.id.app_settings_footer).addView(footerView)
            }

            return PersonalizedAdsViewDelegate(inflater.context, menuViewLayout, contentListViewDelegate)
        }
    }
}
