/*
 * Binds the settings menu layout: a profile card, a creator mode card container exposed for other
 * code to fill, a dismiss button and a container of item groups. render rebuilds all groups from
 * the presenter's state, inflating one group view per SettingsMenuGroup and one row per item, and
 * reports taps as Event values through pushEvent. Factory inflates the root layout unattached so
 * the fragment can return it as dialog content.
 */
package tv.twitch.android.feature.settings.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.feature.settings.menu.profile.MenuProfileViewDelegate

class SettingsMenuViewDelegate(view: View) :
    RxViewDelegate<SettingsMenuPresenter.State, SettingsMenuViewDelegate.Event>(view) {

    val menuProfileViewDelegate: MenuProfileViewDelegate =
        MenuProfileViewDelegate(findView(R.id.menu_profile_summary_card))
    val creatorModeCardContainer: ViewDelegateContainer =
        findView<ViewGroup>(R.id.creator_mode_card_container).toContainer()
    private val dismissButton = findView<View>(R.id.settings_menu_dismiss_button)
    private val accountSettingsContainer = findView<ViewGroup>(R.id.account_settings_container)

    /**
     * Rebuilds from scratch every time. removeAllViews drops the previous rows so repeated renders
     * never duplicate them, and the dismiss listener is simply replaced.
     */
    override fun render(state: SettingsMenuPresenter.State) {
        dismissButton.setOnClickListener { pushEvent(Event.OnDismissClicked) }
        accountSettingsContainer.removeAllViews()

        state.groups.forEach { group ->
            createGroupView(accountSettingsContainer).apply {
                // Rows are added in list order; for example, a group holding Drops then Account
                // shows Drops above Account.
                group.settingsMenuItems.forEach { item ->
                    item.toInfoMenuViewDelegate(context, this).let {
                        addView(it.contentView)
                        with(it.contentView) {
                            // Each row's click carries its own item, so the presenter learns which
                            // destination was chosen.
                            setOnClickListener { pushEvent(Event.DestinationClicked(item)) }
                        }
                    }
                }
                // The group view is attached only after all its rows are added.
                accountSettingsContainer.addView(this)
            }
        }
    }

    /**
     * The group view is inflated unattached, with group as parent for layout params. The cast
     * throws if the layout root is not a ViewGroup.
     */
    private fun createGroupView(group: ViewGroup) =
        LayoutInflater.from(contentView.context)
            .inflate(R.layout.settings_menu_group, group, false)
            .let { it as ViewGroup }

    sealed class Event : ViewDelegateEvent {
        object OnDismissClicked : Event()
        data class DestinationClicked(val destination: SettingsMenuItem) : Event()
    }

    /**
     * Inflates the root against group for layout params without attaching it, because the fragment
     * returns this view from onCreateView.
     */
    class Factory @Inject constructor() {
        fun create(inflater: LayoutInflater, group: ViewGroup?) =
            SettingsMenuViewDelegate(inflater.inflate(R.layout.settings_menu_layout, group, false))
    }
}
