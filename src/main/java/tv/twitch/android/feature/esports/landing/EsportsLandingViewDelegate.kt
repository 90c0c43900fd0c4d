/*
 * Acts as the view layer of the esports landing page. It inflates the layout, embeds a
 * ContentListViewDelegate for the grid, turns list events into presenter events and turns
 * presenter states into list states. The presenter supplies the adapter, impression tracker and
 * header delegate through setters, and reads back the RecyclerView and the items per row. The
 * State and Event types come from EsportsLandingPresenter.
 */
package tv.twitch.android.feature.esports.landing

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.feature.esports.R
import tv.twitch.android.feature.esports.landing.EsportsLandingPresenter.Event
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate.ListViewEvent
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * The private constructor takes an already inflated root view, and the public constructor inflates
 * esports_landing_view for it.
 */
class EsportsLandingViewDelegate private constructor(context: Context,
                                                     container: View,
                                                     gridViewId: Int)
    : RxViewDelegate<EsportsLandingPresenter.State, EsportsLandingPresenter.Event>(context, container) {

    /**
     * attachToRoot is false because the fragment returns the content view from onCreateView and
     * lets the framework attach it.
     */
    constructor(context: Context, parent: ViewGroup?, gridViewId: Int) : this(context, LayoutInflater.from(context).inflate(R.layout.esports_landing_view, parent, false), gridViewId)

    private val listContainer: ViewGroup = container.findViewById(R.id.esports_landing_list_container)

    /**
     * The subheader and header layouts are excluded from the spacing decoration, so only content
     * items get grid gaps, and spans are counted per section; the error view's gravity is set to
     * TOP instead of the default.
     */
    private val contentListViewDelegate = ContentListViewDelegate.createCustom(
        LayoutInflater.from(context),
        listContainer,
        config = ListViewDelegateConfig.custom(
            itemDecoration = ListOrGridSpacingItemDecoration(
                context,
                layoutsToIgnore = setOf(
                    R.layout.esports_text_subheader_recycler_item,
                    R.layout.esports_header_recycler_item,
                )
            ),
            spanCountStrategy = SpanCountStrategy.PerSection
        ),
        noContentConfig = NoContentConfig.createDefaultErrorConfig(context, false)
            .copy(gravity = Gravity.TOP)
    )

    /**
     * Runs after the property initializers above, so the container and the list delegate already
     * exist when the list view is added and configured.
     */
    init {
        listContainer.addView(contentListViewDelegate.contentView)
        contentListViewDelegate.enablePullToRefresh()
        contentListViewDelegate.setGridViewId(gridViewId)
    }

    fun setImpressionTracker(impressionTracker: ImpressionTracker) {
        contentListViewDelegate.addImpressionTracker(impressionTracker)
    }

    fun setIsHeaderDelegate(isHeaderDelegate: IsHeaderDelegate) {
        contentListViewDelegate.setIsHeaderDelegate(isHeaderDelegate)
    }

    /**
     * Combines the base events with the list's events; only pull-to-refresh becomes a real event,
     * and both scroll events map to Unsupported.
     */
    override fun eventObserver(): Flowable<EsportsLandingPresenter.Event> {
        return Flowable.merge(
            super.eventObserver(),
            contentListViewDelegate.eventObserver().map {
                // This when has no else branch, so a new list event type must be mapped here
                // before the code compiles.
                when (it) {
                    is ListViewEvent.PullToRefresh -> Event.OnPulledToRefresh
                    is ListViewEvent.ScrolledToBottom -> Event.Unsupported
                    is ListViewEvent.ScrolledToTop -> Event.Unsupported
                }
            }
        )
    }

    override fun render(state: EsportsLandingPresenter.State) {
        when (state) {
            // Init renders nothing and leaves the list as it is.
            EsportsLandingPresenter.State.Init -> {
                //no-op
            }
            is EsportsLandingPresenter.State.Loaded -> {
                // The layout manager is refreshed on every Loaded state, before the list is shown.
                contentListViewDelegate.refreshLayoutManager()
                contentListViewDelegate.render(ListViewState.Loaded)
            }
            EsportsLandingPresenter.State.Loading -> contentListViewDelegate.render(ListViewState.Loading)
            EsportsLandingPresenter.State.Error -> contentListViewDelegate.render(ListViewState.Error)
            EsportsLandingPresenter.State.Empty -> contentListViewDelegate.render(ListViewState.Empty)
        }
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Configuration changes are forwarded to the list delegate after the base handling.
        contentListViewDelegate.onConfigurationChanged()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        contentListViewDelegate.setAdapter(adapter)
    }

    /**
     * Exposes the inner grid directly, for callers that need the RecyclerView itself.
     */
    fun getRecyclerView(): RecyclerView = contentListViewDelegate.gridView

    fun getItemsPerRow() = contentListViewDelegate.getItemsPerRow()

    /**
     * The fragment's scrollToTop reaches this method through the presenter.
     */
    fun scrollToTop() =
        contentListViewDelegate.scrollToTop()
}
