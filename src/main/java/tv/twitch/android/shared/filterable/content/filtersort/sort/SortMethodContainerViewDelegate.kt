/*
 * Renders the sort options by rebuilding one row per method on every render call. A tapped row's
 * method goes out through an EventDispatcher, which SortMethodContainerPresenter subscribes to.
 */
package tv.twitch.android.shared.filterable.content.filtersort.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.filterable.content.R

/**
 * The list of sort methods, one row each (icon, name, description), the selected one checked.
 * [eventObserver] emits the method of a tapped row.
 */
class SortMethodContainerViewDelegate(
    context: Context,
    container: ViewGroup?
) : BaseViewDelegate(context, LayoutInflater.from(context).inflate(R.layout.sort_method_container_view, container, false)) {

    private val optionsContainer: ViewGroup = contentView.findViewById(R.id.sort_method_container_options_container)

    private val eventDispatcher = EventDispatcher<FilterableContentSortMethod>()

    val eventObserver: Flowable<FilterableContentSortMethod> get() = eventDispatcher.eventObserver()

    fun render(sortMethods: List<FilterableContentSortMethod>, selected: FilterableContentSortMethod?) {
        // Every row is dropped and inflated again on each render. This keeps click listeners and
        // checkmarks matched to the latest list and selection.
        optionsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (method in sortMethods) {
            val row = inflater.inflate(R.layout.sort_method_view, optionsContainer, false)
            row.findViewById<ImageView>(R.id.sort_option_icon).setImageResource(method.iconResId)
            row.findViewById<TextView>(R.id.sort_option_display_name).setText(method.displayNameResId)
            row.findViewById<TextView>(R.id.sort_option_description).setText(method.descriptionResId)
            // INVISIBLE rather than GONE keeps the checkmark's space, so selected and unselected
            // rows line up. Because selection uses equals, a null selected method checks no row.
            row.findViewById<View>(R.id.sort_option_checkmark).visibility =
                if (method == selected) View.VISIBLE else View.INVISIBLE
            // The tap only reports the method. The checkmark moves when the presenter renders
            // again with the new pending method.
            row.setOnClickListener { eventDispatcher.pushEvent(method) }
            optionsContainer.addView(row)
        }
    }
}
