/*
 * Content section that also carries the menu models to bind into it. By default it starts with no
 * items and a header configuration set to never show.
 */
package tv.twitch.android.shared.ui.menus.core

import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig

class MenuSection(val models: MutableList<MenuModel> = mutableListOf(),
                  items: MutableList<RecyclerAdapterItem> = mutableListOf(),
                  headerConfig: HeaderConfig = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW)) : ContentAdapterSection(headerConfig, items)
