/*
 * Shows a "see all" button as one recycler list row: the button's text comes from the view model's
 * title, and tapping it sends a click event through the supplied dispatcher. The framework
 * inflates the layout named by getViewHolderResId, wraps the inflated view in ViewHolder through
 * the generator, then calls bindToViewHolder to fill in the text and attach the click handler.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.shared.api.pub.VerticalShelfContent

class EsportsSeeAllButtonRecyclerItem(context: Context, private val buttonViewModel: SeeAllButtonViewModel, private val eventDispatcher: EventDispatcher<Event>) : ModelRecyclerAdapterItem<EsportsSeeAllButtonRecyclerItem.SeeAllButtonViewModel>(context, buttonViewModel) {

    /**
     * The event carries both the view model and the row position, so the receiver can tell which
     * button was tapped and which kind of target it points to.
     */
    sealed class Event {
        data class OnSeeAllButtonClicked(val viewModel: SeeAllButtonViewModel, val adapterPosition: Int) : Event()
    }

    /**
     * The two variants differ only in their payload: one holds a category id and launcher model,
     * the other holds shelf content.
     */
    sealed class SeeAllButtonViewModel {
        abstract val buttonTitle: CharSequence

        data class SubDirectoryViewModel(val categoryId: String, override val buttonTitle: CharSequence, val categoryLauncherModel: EsportsCategoryLauncherModel) : SeeAllButtonViewModel()
        data class ContentListViewModel(override val buttonTitle: CharSequence, val content: VerticalShelfContent) : SeeAllButtonViewModel()
    }

    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val seeAllButton: TextView = root.findViewById(R.id.see_all_button)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is skipped without error, so the button is left unbound.
        if (viewHolder is ViewHolder) {
            viewHolder.seeAllButton.text = buttonViewModel.buttonTitle

            // Each bind replaces the earlier listener, so a recycled holder never fires for its
            // old model; adapterPosition is read at tap time and can be RecyclerView.NO_POSITION
            // if the holder is no longer bound.
            viewHolder.seeAllButton.setOnClickListener {
                eventDispatcher.pushEvent(Event.OnSeeAllButtonClicked(buttonViewModel, viewHolder.adapterPosition))
            }
        }
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator(::ViewHolder)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.esports_see_all_button_recycler_item
    }
}
