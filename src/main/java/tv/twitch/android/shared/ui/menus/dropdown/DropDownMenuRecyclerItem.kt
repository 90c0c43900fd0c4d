/*
 * Recycler adapter item that shows a drop-down menu model as an optional header, an optional
 * action button and a Spinner backed by the model's array adapter. The view holder looks up its
 * views once. bindToViewHolder sets visibility according to which model fields are present, then
 * connects the Spinner's selection back to the model's selection callback.
 */
package tv.twitch.android.shared.ui.menus.dropdown

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.ui.menus.R

class DropDownMenuRecyclerItem<T> constructor(context: Context,
                                              dropDownMenuModel: DropDownMenuModel<T>)
    : ModelRecyclerAdapterItem<DropDownMenuModel<T>>(context, dropDownMenuModel) {

    override fun getViewHolderResId(): Int =
        R.layout.drop_down_menu_recycler_item

    class DropDownMenuViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        internal val dropdown: Spinner = view.findViewById(R.id.spinner)
        internal val button: TextView = view.findViewById(R.id.button)
        internal val header: ViewGroup = view.findViewById(R.id.header)
        internal val title: TextView = view.findViewById(R.id.menu_item_title)
        internal val description: TextView = view.findViewById(R.id.menu_item_description)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (viewHolder !is DropDownMenuViewHolder) {
            return
        }

        val auxiliaryText = model.auxiliaryText
        val clickListener = model.clickListener
        // The button needs both a label and a click action; for example, a label with a null
        // listener still hides it.
        if (auxiliaryText != null && clickListener != null) {
            viewHolder.button.visibility = View.VISIBLE
            viewHolder.button.text = auxiliaryText
            viewHolder.button.setOnClickListener(clickListener)
        } else {
            viewHolder.button.visibility = View.GONE
        }

        // The header stays visible if either text is present, and each text view then shows or
        // hides based on its own value.
        if (model.primaryText != null || model.secondaryText != null) {
            viewHolder.header.visibility = View.VISIBLE
            viewHolder.title.setTextAndVisibilityIfValid(model.primaryText)
            viewHolder.description.setTextAndVisibilityIfValid(model.secondaryText)
        } else {
            viewHolder.header.visibility = View.GONE
        }

        model.arrayAdapter.setDropDownViewResource(tv.twitch.android.core.resources.R.layout.twitch_spinner_dropdown_item)
        viewHolder.dropdown.adapter = model.arrayAdapter
        // A new listener is set on every bind, so a recycled holder reports to the model it
        // currently shows rather than an earlier one.
        viewHolder.dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                model.dropDownMenuItemSelection?.onDropDownItemSelected(model, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Runs after the listener is attached, so the Spinner's resulting selection event may also
        // reach dropDownMenuItemSelection with the model's current option.
        viewHolder.dropdown.setSelection(model.getSelectedOption())
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view: View ->
        DropDownMenuViewHolder(view)
    }
}
