/*
 * Renders the viewer list and checks how chatters become adapter items. Chatters alone bind
 * nothing; once badges arrive as well, each group with names gets a header carrying its badge,
 * plus a row per name unless the expanded map marks the group false. Groups missing from the map
 * list their names, as the broadcaster and viewer rows show, while the moderators group here is
 * collapsed and its two names are left out.
 */
package tv.twitch.android.shared.chat.viewerlist

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.R as AppCompatR
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.models.ImageSource
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.viewerlist.ui.ViewerListUserGroupHeaderItem
import tv.twitch.android.shared.chat.viewerlist.ui.ViewerListUserRowItem

@RunWith(RobolectricTestRunner::class)
class ViewerListV2ViewDelegateTest {

    @Test
    fun groupsWithViewersGetAHeaderAndOnlyExpandedGroupsListTheirNames() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat)
        val viewDelegate = ViewerListV2ViewDelegate.create(LayoutInflater.from(context))
        // One broadcaster, two moderators and one viewer; the two empty lists produce no header at
        // all.
        val chatters = Chatters(listOf("host"), emptyList(), listOf("mod1", "mod2"), emptyList(), listOf("viewer"))
        // Badge URLs are keyed by set name and version; the moderator entry feeds the moderators
        // header, while no asserted item uses the turbo entry.
        val badges = mapOf(BadgeKey("moderator", "1") to "https://badge/mod", BadgeKey("turbo", "1") to "https://badge/turbo")

        // Chatters alone are not enough: nothing is bound until the badges arrive too.
        viewDelegate.render(ViewerListV2Presenter.State.Open(chatters = chatters))
        // The adapter is read after the first render and reused for the second, so both renders
        // bind into the same adapter.
        val adapter = viewDelegate.contentView.findViewById<RecyclerView>(R.id.viewer_list).adapter as TwitchAdapter
        assertEquals(0, adapter.itemCount)

        viewDelegate.render(
            ViewerListV2Presenter.State.Open(chatters, badges, mapOf(ViewerListUserGroup.MODERATOR to false))
        )
        // Expected order: broadcaster header, the "host" row, moderators header, viewers header,
        // then the "viewer" row.
        val items = adapter.getItemsCopy()
        // broadcaster header + row, collapsed moderators header, viewers header + row; no staff or VIP headers
        assertEquals(5, items.size)
        val moderators = (items[2] as ViewerListUserGroupHeaderItem).model
        assertEquals(ViewerListUserGroup.MODERATOR, moderators.viewerGroup)
        // The moderator badge URL reaches the header as a remote image source.
        assertEquals(ImageSource.Remote("https://badge/mod"), moderators.badge)
        assertEquals("viewer", (items[4] as ViewerListUserRowItem).model)
    }
}
