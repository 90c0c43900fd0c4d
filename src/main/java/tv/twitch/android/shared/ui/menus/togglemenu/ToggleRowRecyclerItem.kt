/*
 * Binds a ToggleRowModel to a switch row and turns user clicks into events of the caller's type E.
 * On a click, the row's dataModel and the switch's current checked state are wrapped in
 * ToggleRowValueToggled, passed through transformToEvent, and pushed to the EventDispatcher. Every
 * listener is reassigned in bindToViewHolder because it captures the current model, so a recycled
 * holder does not report for a row it showed earlier.
 */
package tv.twitch.android.shared.ui.menus.togglemenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ui.menus.R

class ToggleRowRecyclerItem<T : Any, E : Any>(
    context: Context,
    model: ToggleRowModel<T>,
    private val eventDispatcher: EventDispatcher<E>,
    private val transformToEvent: (ToggleRowValueToggled<T>) -> E
) : ModelRecyclerAdapterItem<ToggleRowModel<T>>(
    context,
    model
) {
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is skipped silently and left unbound.
        if (viewHolder !is ToggleRowViewHolder) return
        with(viewHolder) {
            toggle.isEnabled = model.isEnabled
            toggle.isChecked = model.toggleState
            toggle.setOnClickListener {
                eventDispatcher.pushEvent(
                    transformToEvent(ToggleRowValueToggled(model.dataModel, toggle.isChecked))
                )
            }
            title.setTextAndVisibilityIfValid(model.primaryText)
            description.setTextAndVisibilityIfValid(model.secondaryText)
            summary.setTextAndVisibilityIfValid(model.auxiliaryText)
            if (model.icon != null) {
                icon.visibility = View.VISIBLE
                icon.setImageDrawable(model.icon)
            } else {
                icon.visibility = View.GONE
            }
            // Both branches assign the background, so a reused holder picks up this model's choice
            // instead of the one left from an earlier bind.
            if (!model.includeBackground) {
                rootView.background = null
            } else {
                rootView.background = defaultBackground
            }
            pill.setTextAndVisibilityIfValid(model.pillText)
            // Colors are applied only when non-null, so a null color keeps the reused view's
            // existing color.
            model.pillColor?.let { pill.setBackgroundColor(it) }
            model.pillTextColor?.let { pill.setTextColor(it) }
            title.setOnClickListener { model.titleClickListener?.invoke() }
            // setOnClickListener on the line above makes the view clickable, so this line and the
            // next must run after it to turn clickability and focus back off when there is no
            // title action.
            title.isClickable = model.titleClickListener != null
            title.isFocusable = model.titleClickListener != null
        }
    }

    /**
     * Shares its layout with ToggleMenuRecyclerItem. The view IDs looked up in ToggleRowViewHolder
     * must exist in that layout.
     */
    override fun getViewHolderResId(): Int = R.layout.toggle_menu_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator {
        ToggleRowViewHolder(it)
    }

    class ToggleRowViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        internal val rootView: View = view.findViewById(R.id.menu_item_root_view)
        internal val defaultBackground: Drawable? = rootView.background
        internal val title: TextView = view.findViewById(R.id.menu_item_title)
        internal val description: TextView = view.findViewById(R.id.menu_item_description)
        internal val toggle: SwitchCompat = view.findViewById(R.id.toggle)
        internal val summary: TextView = view.findViewById(R.id.section_summary)
        internal val icon: ImageView = view.findViewById(R.id.icon)
        internal val pill: TextView = view.findViewById(R.id.pill)
    }
}
