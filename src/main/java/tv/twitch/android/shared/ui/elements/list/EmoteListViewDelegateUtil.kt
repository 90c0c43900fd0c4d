/*
 * Builds the list view for an emote palette. It configures a grid whose span strategy uses the
 * column width of the given EmoteWidth and spaces cells with the large default margin, then places
 * the list into the container found under root.
 */
package tv.twitch.android.shared.ui.elements.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.ui.elements.R as UiElementsR

fun createEmoteListViewDelegate(
    inflater: LayoutInflater,
    root: View,
    context: Context,
    container: Int,
    emoteWidth: EmoteWidth,
    contentListFragmentLayout: Int = UiElementsR.layout.content_list_fragment
): ContentListViewDelegate {
    val itemDecoration = ListOrGridSpacingItemDecoration(context, R.dimen.default_margin_large)
    val config = ListViewDelegateConfig.custom(itemDecoration, SpanCountStrategy.MaxItemWidth(emoteWidth.marginResId))

    // The container id must resolve to a ViewGroup under root; a missing or non-ViewGroup view
    // makes this cast throw.
    val containerView = root.findViewById<View>(container) as ViewGroup
    val delegate = ContentListViewDelegate.createCustom(inflater, containerView, config, NoContentConfig.createDefaultConfig(context), contentListFragmentLayout)
    // The delegate's view is moved into containerView here, leaving any earlier parent, so the
    // returned delegate is already on screen.
    delegate.removeFromParentAndAddTo(containerView)
    return delegate
}
