/*
 * Turns a list of menu models into recycler adapter items and places them in a section of a shared
 * TwitchSectionAdapter. The create factory builds the adapter, registers a default section with it
 * and wraps it. bindModels then fills either that default section or one the caller supplies,
 * first adding the section to the adapter if it is absent.
 */
package tv.twitch.android.shared.ui.menus.core

import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.mvp.lifecycle.VisibilityProvider
import tv.twitch.android.shared.ui.menus.SettingActionListener

open class MenuAdapterBinder(
    private val fragmentActivity: FragmentActivity,
    val adapterSection: ContentAdapterSection,
    private val adapterWrapper: TwitchSectionAdapterWrapper,
) {
    /**
     * Read once from the wrapper at construction, so every later bind works on that same adapter
     * instance.
     */
    val adapter = adapterWrapper.adapter

    companion object {
        fun create(fragmentActivity: FragmentActivity): MenuAdapterBinder {
            val adapter = TwitchSectionAdapter()
            return MenuAdapterBinder(
                    fragmentActivity = fragmentActivity,
                    adapterSection = ContentAdapterSection().also {
                        adapter.addSection(it)
                    },
                    adapterWrapper = TwitchSectionAdapterWrapper(adapter)
            )
        }
    }

    /**
     * @param section The section to add adapter items to in MenuAdapterBinder. Defaults to using
     * the default generated adapter section when null.
     */
    fun bindModels(menuModels: List<MenuModel>, listener: SettingActionListener?,
                   section: ContentAdapterSection? = null,
                   visibilityProvider: VisibilityProvider? = null) {
        // A null section falls back to the default section. If the constructor's caller never
        // added that section to the adapter, the contains check below registers it.
        val targetSection = section ?: adapterSection
        if (!adapter.contains(targetSection)) {
            adapter.addSection(targetSection)
        }

        val recyclerAdapterItems = mutableListOf<RecyclerAdapterItem>().apply {
            menuModels.forEach { model ->
                when (model) {
                    is MenuModel.SingleItemModel -> add(model.toAdapterItem(fragmentActivity, listener, visibilityProvider))
                    is MenuModel.MultipleItemsModel -> addAll(model.toAdapterItems(fragmentActivity, listener, visibilityProvider))
                }
            }
        }
        targetSection.setAdapterItems(recyclerAdapterItems)
    }
}
