/*
 * Builds the view for a page of filterable content: a root layout holding a content list and a
 * floating filter button with a count badge, plus a bottom sheet and a filter-and-sort view
 * created alongside. Taps on the filter button or on the empty state's start-over button are
 * pushed as page events through a dispatcher, which callers observe via eventObserver. The
 * secondary constructor inflates the layout and delegates to the primary one. The primary
 * constructor looks up the views, builds the list with its empty-state config, and finally
 * replaces view ids with those supplied by the caller.
 */
package tv.twitch.android.shared.filterable.content.pager

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import io.reactivex.Flowable

import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.shared.filterable.content.R
import tv.twitch.android.shared.filterable.content.filtersort.FilterAndSortViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class FilterableContentPageViewDelegate : BaseViewDelegate {
    val contentListViewDelegate: ContentListViewDelegate
    val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate
    val filterAndSortViewDelegate: FilterAndSortViewDelegate
    /**
     * Each read asks the dispatcher for its event stream afresh rather than caching one.
     */
    val eventObserver: Flowable<FilterableContentPageEvent> get() = eventDispatcher.eventObserver()
    private val filterFab: View
    private val container: ViewGroup
    private val eventDispatcher: EventDispatcher<FilterableContentPageEvent>
    private val filterFabBadgeText: TextView

    /**
     * Inflation uses attachToRoot false, so container only supplies layout params and the caller
     * must add the root view itself.
     */
    constructor(
        context: Context,
        gridViewId: Int,
        filterFabBadgeId: Int,
        filterFabId: Int,
        @DrawableRes noContentImage: Int,
        @StringRes noContentText: Int,
        container: ViewGroup? = null
    ) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.category_page_view, container, false),
        gridViewId,
        filterFabBadgeId,
        filterFabId,
        noContentImage,
        noContentText
    )

    constructor(
        context: Context,
        root: View,
        gridViewId: Int,
        filterFabBadgeId: Int,
        filterFabId: Int,
        @DrawableRes noContentImage: Int,
        @StringRes noContentText: Int
    ) : super(
        context,
        root
    ) {
        // These lookups use the layout's own ids, so they must run before the ids are replaced at
        // the end of this constructor.
        filterFab = root.findViewById(R.id.category_page_filter_fab)
        filterFabBadgeText = root.findViewById(R.id.category_page_filter_fab_badge)
        container = root.findViewById(R.id.category_page_container)

        val inflater = LayoutInflater.from(context)
        // The empty-state listener reads eventDispatcher, which is assigned further down; this
        // works because the lambda only runs on a click, after construction has finished.
        contentListViewDelegate = ContentListViewDelegate.createDefaultList(
            inflater,
            null,
            NoContentConfig(
                drawableRes = noContentImage,
                title = context.getString(noContentText),
                buttonText = context.getString(CoreStringsR.string.start_over),
                listener = { eventDispatcher.pushEvent(FilterableContentPageEvent.EmptyContentClicked) },
                gravity = Gravity.CENTER
            )
        )

        bottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.inflate(LayoutInflater.from(context))
        filterAndSortViewDelegate = FilterAndSortViewDelegate(context)

        eventDispatcher = EventDispatcher()

        // The content list goes inside the layout's container view rather than the root.
        container.addView(contentListViewDelegate.getContentView())
        filterFab.setOnClickListener { eventDispatcher.pushEvent(FilterableContentPageEvent.OnBottomSheetRequest) }

        // After these assignments the layout's original ids no longer resolve to these views, so
        // later lookups must use the caller-supplied ids.
        contentListViewDelegate.setGridViewId(gridViewId)
        filterFabBadgeText.id = filterFabBadgeId
        filterFab.id = filterFabId
    }

    fun setFilterFabEnabled(enabled: Boolean) {
        filterFab.visibilityForBoolean(enabled)
    }

    /**
     * The bottom margin is the large default margin plus the given height, e.g. a 16 px margin and
     * a 48 px banner give 64 px. The cast requires the button to sit in a ConstraintLayout.
     */
    fun setFilterFabHeight(height: Int) {
        (filterFab.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            context.resources.getDimensionPixelSize(CoreResourcesR.dimen.default_margin_large) + height
    }

    /**
     * Any count of zero or below hides the badge; a positive count is shown as its number.
     */
    fun setFilterFabBadge(badge: Int) {
        if (badge > 0) {
            filterFabBadgeText.setTextAndVisible(badge.toString())
        } else {
            filterFabBadgeText.visibility = View.GONE
        }
    }
}
