/*
 * Shows the bits picker as two grids in one container: a grid of cheermotes and a grid of the
 * tiers of one chosen cheermote. render shows one grid, hides the other, and sets the buy-bits
 * button, title and footer to match the state. Taps on the buy button and footer, and the back key
 * while tiers are showing, are pushed as events through eventDispatcher and not handled here, so a
 * presenter must answer by rendering a new state. setAdapters must be called to hand each grid the
 * adapter its binder fills.
 */
package tv.twitch.android.shared.bits.picker

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.bits.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.core.strings.R as StringsR

class BitsPickerViewDelegate : RxViewDelegate<BitsPickerViewDelegate.State, BitsPickerViewDelegate.Event> {

    /**
     * Events reach listeners only through eventDispatcher; OnCheermoteListRequested asks to leave
     * the tier grid and return to the cheermote list.
     */
    sealed class Event : ViewDelegateEvent {
        object OnCheermoteListRequested : Event()
        data class OnCheermoteClicked(val prefix: String) : Event()
        data class OnCheermoteTierClicked(val prefix: String, val tierAmount: Int) : Event()
        data class OnBuyBitsButtonClicked(val buttonText: StringResource) : Event()
    }

    /**
     * CheermoteList decides whether the buy button shows, and the prefix in CheermoteTiers becomes
     * the title text.
     */
    sealed class State : ViewDelegateState {
        object Loading : State()
        object Error : State()
        data class CheermoteList(val isBuyBitsEnabled: Boolean) : State()
        data class CheermoteTiers(val prefix: String) : State()
    }

    constructor(context: Context, rootView: View) : super(context, rootView)

    /**
     * The layout is inflated with no parent, so the given layout params are set straight on the
     * root and attaching it to a parent is left to the caller.
     */
    constructor(context: Context, layoutParams: ViewGroup.LayoutParams) : this(
        context = context,
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.bits_picker_view, null, false)
            .apply {
                this.layoutParams = layoutParams
            }
    )

    private val buyBitsButton: TextView = contentView.findViewById(R.id.buy_bits_button)
    private val title: TextView = contentView.findViewById(R.id.emote_title)
    private val footer: TextView = contentView.findViewById(R.id.emote_footer_text)
    private val gridContainer: FrameLayout = contentView.findViewById(R.id.grid_container)

    /**
     * Both grids are built at construction and each is moved into gridContainer; the tier grid
     * passes maxItemCount 5 to its span strategy while the cheermote grid passes none.
     */
    private val listViewDelegate: ContentListViewDelegate =
        createContentListViewDelegate(CoreR.id.bits_picker_cheermote_gridview)

    private val tierlistViewDelegate: ContentListViewDelegate =
        createContentListViewDelegate(CoreR.id.bits_picker_cheermote_tiers_gridview, maxItemCount = 5)

    /**
     * Listeners are set in init, after the view fields above are bound, so the buttons exist when
     * they are wired.
     */
    init {
        buyBitsButton.setOnClickListener {
            eventDispatcher.pushEvent(
                Event.OnBuyBitsButtonClicked(
                    StringResource.fromStringId(StringsR.string.get_bits_title)
                )
            )
        }
        footer.setOnClickListener {
            eventDispatcher.pushEvent(Event.OnCheermoteListRequested)
        }
    }

    /**
     * The four branches cover every State, and each sets every control so nothing from the
     * previous state is left showing.
     */
    override fun render(state: State) {
        when (state) {
            is State.Loading -> {
                listViewDelegate.render(ListViewState.Loading)
                listViewDelegate.show()
                tierlistViewDelegate.hide()
                buyBitsButton.visibility = View.GONE
                footer.visibility = View.GONE
                title.visibility = View.GONE
            }
            is State.Error -> {
                listViewDelegate.render(ListViewState.Error)
                listViewDelegate.show()
                tierlistViewDelegate.hide()
                buyBitsButton.visibility = View.GONE
                footer.visibility = View.GONE
                title.visibility = View.GONE
            }
            is State.CheermoteList -> {
                listViewDelegate.render(ListViewState.Loaded)
                listViewDelegate.show()
                // Only the loaded states refresh the layout manager of the grid being shown;
                // Loading and Error do not.
                listViewDelegate.refreshLayoutManager()
                tierlistViewDelegate.hide()
                // The buy button shows only in the cheermote list state, and only when
                // isBuyBitsEnabled is true.
                buyBitsButton.visibilityForBoolean(state.isBuyBitsEnabled)
                footer.visibility = View.GONE
                title.visibility = View.GONE
            }
            is State.CheermoteTiers -> {
                tierlistViewDelegate.render(ListViewState.Loaded)
                tierlistViewDelegate.show()
                tierlistViewDelegate.refreshLayoutManager()
                listViewDelegate.hide()
                buyBitsButton.visibility = View.GONE
                // The footer shows only with tiers; tapping it pushes OnCheermoteListRequested,
                // the same event the back key sends.
                footer.visibility = View.VISIBLE
                title.setTextAndVisible(state.prefix)
            }
        }
    }

    /**
     * Both grids get the change, including the hidden one, so either is laid out for the new
     * configuration when it is shown again.
     */
    override fun onConfigurationChanged() {
        listViewDelegate.onConfigurationChanged()
        tierlistViewDelegate.onConfigurationChanged()
    }

    /**
     * Returns true, meaning the back press is consumed, only while the tier grid is visible; it
     * pushes the event but does not switch grids itself, which waits for the next render; false
     * lets the caller handle back.
     */
    fun onBackPressed(): Boolean {
        return if (tierlistViewDelegate.isVisible()) {
            eventDispatcher.pushEvent(Event.OnCheermoteListRequested)
            true
        } else {
            false
        }
    }

    /**
     * The cheermote grid uses the sectioned adapter and the tier grid a plain one.
     */
    fun setAdapters(listAdapter: CheermoteListAdapterBinder, tierAdapter: CheermoteTierAdapterBinder) {
        listViewDelegate.setAdapter(listAdapter.twitchSectionAdapter)
        tierlistViewDelegate.setAdapter(tierAdapter.twitchAdapter)
    }

    /**
     * Each grid gets half the default margin as item spacing and a span count from the bits item
     * background width.
     */
    private fun createContentListViewDelegate(
        @IdRes gridViewId: Int,
        maxItemCount: Int? = null
    ): ContentListViewDelegate {
        val decoration = ListOrGridSpacingItemDecoration(
            context = context,
            marginRes = CoreR.dimen.default_margin_half
        )
        val config = ListViewDelegateConfig.custom(
            decoration,
            SpanCountStrategy.MaxItemWidth(CoreR.dimen.bits_item_background_width, maxItemCount = maxItemCount)
        )
        return ContentListViewDelegate.createCustom(
            inflater = LayoutInflater.from(context),
            parent = gridContainer,
            config = config
        ).apply {
            // The new grid is placed in gridContainer itself, so both grids share that frame and
            // only show or hide decides which is seen.
            removeFromParentAndAddTo(gridContainer)
            gridView.overScrollMode = View.OVER_SCROLL_NEVER
            // Full width, height wrapped to content, and centered in the frame.
            gridView.layoutParams =
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER)
            setGridViewId(gridViewId)
        }
    }

}
