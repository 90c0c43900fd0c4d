/*
 * Builds on ArrayAdapter with the platform spinner layouts and replaces each row's text with the
 * model's display string, in both the closed view and the drop-down.
 */
package tv.twitch.android.core.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter over [TwitchArrayAdapterModel]s, each shown by its display string.
 */
class TwitchArrayAdapter<T : TwitchArrayAdapterModel>(
    context: Context,
    private val models: List<T>
) : ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, models) {

    init {
        // The closed spinner uses simple_spinner_item, and the open list uses this layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindText(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindText(super.getDropDownView(position, convertView, parent), position)

    private fun bindText(view: View, position: Int): View {
        (view as? TextView)?.text = models[position].getDisplayString(context)
        return view
    }
}
