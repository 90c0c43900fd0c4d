/*
 * Builds the filter and sort sheet from one inflated layout. The secondary constructor inflates
 * it. The primary constructor makes a ToolbarHelper on its toolbar and delegates IToolbarHelper to
 * it. init then puts the tag selector and sort method views into the content container and wires
 * the reset button to the dispatcher.
 */
package tv.twitch.android.shared.filterable.content.filtersort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.filterable.content.R
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodContainerViewDelegate
import tv.twitch.android.shared.filterable.content.filtersort.tags.TagSelectorContainerViewDelegate
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper

/**
 * The filter and sort sheet: a toolbar (back, and the apply action), the tag selector above the
 * sort methods, and a reset button whose taps [eventObserver] emits.
 */
class FilterAndSortViewDelegate private constructor(
    context: Context,
    view: View,
    toolbarHelper: IToolbarHelper = ToolbarHelper(view.findViewById<Toolbar>(R.id.toolbar))
) : BaseViewDelegate(context, view), IToolbarHelper by toolbarHelper {

    /**
     * Inflating with attachToRoot false leaves the view out of container, so the caller must place
     * contentView itself.
     */
    constructor(context: Context, container: ViewGroup? = null) :
        this(context, LayoutInflater.from(context).inflate(R.layout.filter_and_sort_view, container, false))

    /**
     * A single shared value, because a reset tap carries no data.
     */
    object ResetClicked

    private val eventDispatcher = EventDispatcher<ResetClicked>()

    val eventObserver: Flowable<ResetClicked> get() = eventDispatcher.eventObserver()

    private val contentContainer: ViewGroup = view.findViewById(R.id.sort_and_filter_content_container)

    val tagSelectorContainerViewDelegate = TagSelectorContainerViewDelegate(context, contentContainer)

    val sortMethodContainerViewDelegate = SortMethodContainerViewDelegate(context, contentContainer)

    /**
     * The children are added only once, here. Adding a contentView that already has a parent would
     * throw IllegalStateException.
     */
    init {
        contentContainer.addView(tagSelectorContainerViewDelegate.contentView)
        contentContainer.addView(sortMethodContainerViewDelegate.contentView)
        view.findViewById<View>(R.id.filter_sort_reset).setOnClickListener {
            eventDispatcher.pushEvent(ResetClicked)
        }
    }

    /**
     * Resolves the string resource with this delegate's context, then calls the String overload.
     */
    fun setActionButtonText(@StringRes textResId: Int) {
        setActionButtonText(context.getString(textResId))
    }
}
