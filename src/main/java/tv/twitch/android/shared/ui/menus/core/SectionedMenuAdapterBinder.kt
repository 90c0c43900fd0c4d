/*
 * Extends MenuAdapterBinder so a menu can be split into several sections, each holding its own
 * models.
 */
package tv.twitch.android.shared.ui.menus.core

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.shared.ui.menus.SettingActionListener

class SectionedMenuAdapterBinder(
    private val activity: FragmentActivity,
    adapterSection: ContentAdapterSection,
    adapterWrapper: TwitchSectionAdapterWrapper)
    : MenuAdapterBinder(activity, adapterSection, adapterWrapper) {

    companion object {
        fun create(activity: FragmentActivity): SectionedMenuAdapterBinder {
            return SectionedMenuAdapterBinder(
                    activity = activity,
                    adapterSection = ContentAdapterSection(),
                    adapterWrapper = TwitchSectionAdapterWrapper(TwitchSectionAdapter())
            )
        }
    }

    fun bindSections(sections: List<MenuSection>, settingActionListener: SettingActionListener) {
        // Clearing first lets each bindModels call below add its section again, so the sections
        // end up in the order of the given list.
        adapter.removeAllSections()
        sections.forEach { section ->
            bindModels(section.models, settingActionListener, section, null)
        }
    }
}
