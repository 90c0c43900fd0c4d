/*
 * Builds the edit screen for the hosting list: a toolbar with a title, a tinted back icon and a
 * save menu, and a single-column list with an empty-state message. The list supports
 * drag-to-reorder. The view applies moves and removals to its own adapter as they happen and then
 * reports them as events. Back presses from the toolbar are reported as events too. Rendering
 * replaces the items and toggles the empty state.
 */
package tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostItemViewModel
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListAdapterBinder
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListItemEvent
import tv.twitch.android.shared.api.pub.channelprefs.AutohostChannelModel
import tv.twitch.android.shared.ui.elements.R as ElementsR
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.shared.ui.elements.toolbar.SaveMenuDelegate

class AutohostListEditViewDelegate(view: View) :
    RxViewDelegate<AutohostListEditViewDelegate.State, AutohostListEditViewDelegate.Event>(view) {

    sealed class Event : ViewDelegateEvent {
        object OnBackPressed : Event()
        data class AutohostChannelReordered(val initialPosition: Int, val targetPosition: Int) : Event()
        data class AutohostChannelRemoved(val channel: AutohostChannelModel) : Event()
    }

    sealed class State : ViewDelegateState {
        data class InitialHostingList(val hostingList: List<AutohostItemViewModel>) : State()
    }

    private val toolbar: Toolbar = findView(R.id.actionBar)
    private val container: ViewGroup = findView(R.id.hosting_list_container)
    private val listViewDelegate: ContentListViewDelegate
    private val adapterBinder: AutohostListAdapterBinder
    /**
     * Dragging is allowed only up and down, and the swipe directions are 0, so items cannot be
     * swiped away.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // ItemTouchHelper calls onMove once for each neighbour the dragged item passes.
            // Dragging from 0 to 2 therefore emits (0,1) and then (1,2), and a listener must apply
            // these moves in order.
            val initialPosition = viewHolder.bindingAdapterPosition
            val targetPosition = target.bindingAdapterPosition
            adapterBinder.moveItem(initialPosition, targetPosition)
            pushEvent(Event.AutohostChannelReordered(initialPosition, targetPosition))
            return true
        }

        // Never reached, because swiping is disabled, but the callback requires this override.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun isLongPressDragEnabled(): Boolean = true
        override fun isItemViewSwipeEnabled(): Boolean = false
    })

    init {
        val inflater = LayoutInflater.from(context)
        // The touch helper is handed to the list config as its item decoration rather than
        // attached here.
        val listViewConfig = ListViewDelegateConfig.custom(
            itemDecoration = itemTouchHelper,
            spanCountStrategy = SpanCountStrategy.singleColumn,
        )

        listViewDelegate = ContentListViewDelegate.createCustom(
            inflater = inflater,
            parent = container,
            config = listViewConfig,
            noContentConfig = NoContentConfig(
                drawableRes = ResourcesR.drawable.spot_search,
                title = context.getString(StringsR.string.hosting_list_no_channels)
            )
        )

        val adapter = TwitchAdapter()
        // The binder wraps the same adapter that the list displays, so the binder's move, remove
        // and set calls change what is on screen.
        adapterBinder = AutohostListAdapterBinder(adapter)
        listViewDelegate.setAdapter(adapter)

        container.addView(listViewDelegate.contentView)
        toolbar.title = toolbar.context.getString(StringsR.string.hosting_list_edit)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(toolbar.context, ResourcesR.color.text_base))
        toolbar.setNavigationOnClickListener { pushEvent(Event.OnBackPressed) }
        // The menu must be inflated here, before the saveMenuDelegate initializer below runs.
        // Kotlin runs initializers in declaration order, so the delegate sees toolbar.menu with
        // its items already present.
        toolbar.inflateMenu(ElementsR.menu.settings_activity_actions)
    }

    val saveMenuDelegate = SaveMenuDelegate<List<AutohostChannelModel>>(toolbar.menu)

    override fun eventObserver(): Flowable<Event> {
        // Base events are merged with removal clicks from list items. Each removal drops the row
        // from the adapter before the AutohostChannelRemoved event is emitted. Removals therefore
        // take effect only while this stream has a subscriber.
        return super.eventObserver()
            .mergeWith(
                adapterBinder.listEventObserver()
                    .ofType(AutohostListItemEvent.HostedChannelRemoved::class.java)
                    .doOnNext { adapterBinder.removeChannelAtPosition(it.position) }
                    .map { Event.AutohostChannelRemoved(it.channel) }
            )
    }

    override fun render(state: State) {
        when (state) {
            is State.InitialHostingList -> {
                // An empty list shows the no-channels message set up in the init block.
                listViewDelegate.setNoResultsVisible(state.hostingList.isEmpty())
                adapterBinder.setItems(state.hostingList)
            }
        }
    }
}
