package tv.twitch.android.core.adapters

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.resources.R

/**
 * Items are placed under their section's header, and a section shown "if content" gets its header
 * row only once it holds an item.
 */
@RunWith(RobolectricTestRunner::class)
class TwitchSectionAdapterTest {

    private class TextItem(val text: String) : RecyclerAdapterItem {
        override fun newViewHolderGenerator() = ViewHolderGenerator { AbstractTwitchRecyclerViewHolder(it) }

        override fun getViewHolderResId(): Int = R.layout.recycler_header_item
    }

    @Test
    fun itemsArePlacedUnderTheirSectionHeader() {
        val adapter = TwitchSectionAdapter()
        val live = TextItem("live")
        val alsoLive = TextItem("also live")
        adapter.addContentSection(
            "live",
            listOf(live, alsoLive),
            HeaderConfig(SectionHeaderDisplayConfig.ALWAYS_SHOW, "Live channels")
        )
        val offlineSection = adapter.addContentSection(
            "offline",
            headerConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, "Offline channels")
        )

        // Header, two items; the empty "if content" section adds no row.
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.isHeaderPosition(0))
        assertSame(live, adapter.getItemAtPosition(1))
        assertSame(alsoLive, adapter.getItemAtPosition(2))
        assertEquals(1, adapter.getPositionWithinSection(2))

        // An item added by key appears under the second section's new header.
        val offline = TextItem("offline")
        adapter.addItemToSectionWithKey("offline", offline)
        assertEquals(5, adapter.itemCount)
        assertTrue(adapter.isHeaderPosition(3))
        assertFalse(adapter.isHeaderPosition(4))
        assertSame(offlineSection, adapter.sectionForPosition(4))
        assertSame(offline, adapter.getContentItemAtPosition(4))
        assertEquals(null, adapter.getContentItemAtPosition(3))
        assertEquals(3, adapter.firstPositionForSection(offlineSection))

        // The header row shows its section's title.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Twitch))
        val holder: RecyclerView.ViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3))
        adapter.onBindViewHolder(holder, 3)
        val title = holder.itemView.findViewById<TextView>(R.id.header_text)
        assertEquals("Offline channels", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        // Removing the only item of the second section takes its header away too; undo puts both back.
        val removed = adapter.removeItemFromSectionWithAbsPos(4)
        assertEquals(3, adapter.itemCount)
        removed.addItemBackToSection()
        assertSame(offline, adapter.getContentItemAtPosition(4))
    }

    private class IdItem(override val itemIdentifier: String) : RecyclerAdapterItem, AdapterItemIdProvider {
        override fun newViewHolderGenerator() = ViewHolderGenerator { AbstractTwitchRecyclerViewHolder(it) }

        override fun getViewHolderResId(): Int = R.layout.recycler_header_item
    }

    @Test
    fun itemIsRemovedByIdentifierFromAHorizontalShelfAndPutBack() {
        val adapter = TwitchSectionAdapter()
        val first = IdItem("a")
        val shelf = HorizontalListRecyclerItem().apply { this.adapter = TwitchAdapter().apply { setAdapterItems(listOf(first, IdItem("b"))) } }
        adapter.addSection(ContentAdapterSection(listOf(shelf)))

        val removed = adapter.removeItemByIdentifier("a")
        assertEquals(listOf("b"), shelf.adapter!!.getItemsCopy().map { (it as IdItem).itemIdentifier })
        removed.addItemBackToSection()
        assertSame(first, shelf.adapter!!.getItemsCopy()[0])
        assertThrows(IllegalArgumentException::class.java) { adapter.removeItemByIdentifier("missing") }
    }

    /** A row removed through the adapter from a section over a UniqueArrayList gives up its id: the item can be added with it again. */
    @Test
    fun aRowRemovedFromAUniqueListSectionGivesUpItsId() {
        val items = UniqueArrayList<RecyclerAdapterItem>()
        val item = IdItem("a")
        items.add(item, "a")
        val adapter = TwitchSectionAdapter().apply { addSection(ContentAdapterSection(items)) }

        adapter.removeItemByIdentifier("a")

        assertFalse(items.containsId("a"))
        assertTrue(items.add(item, "a"))
    }
}
