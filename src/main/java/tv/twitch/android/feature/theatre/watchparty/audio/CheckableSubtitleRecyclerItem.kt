/*
 * Shows one subtitle choice as a radio-button row. The title is a localized "off" string for
 * NoSubtitles, or the language's display name otherwise. Binding resets the radio button's
 * listener and saved state, then applies the model's selection. Row clicks, and the radio button
 * becoming checked, both emit SubtitleOptionSelected through the shared dispatcher.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.menus.R

/**
 * A Subtitle option displayed as a checkable radio button item.
 */
class CheckableSubtitleRecyclerItem(
    context: Context,
    model: SubtitlesViewModel,
    private val eventDispatcher: EventDispatcher<SubtitlesAdapterBinder.Event>
) : ModelRecyclerAdapterItem<SubtitlesViewModel>(context, model) {
    /**
     * The when covers both SubtitleModel subtypes, so it needs no else branch.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? SubtitleViewHolder)?.let { subtitleViewHolder ->
            subtitleViewHolder.title.text = when (val subtitle = model.subtitle) {
                is SubtitleModel.NoSubtitles -> context.getString(StringsR.string.watch_party_subtitles_off)
                is SubtitleModel.SubtitleLanguage -> subtitle.languageDisplayName
            }
            subtitleViewHolder.title.visibility = View.VISIBLE
            subtitleViewHolder.description.visibility = View.GONE
            // Clearing the listener before setting isChecked keeps a recycled holder from firing
            // an event for its previous item.
            subtitleViewHolder.radioButton.setOnCheckedChangeListener(null)
            // Turning off state saving keeps restored view state from overriding the model's
            // selection.
            subtitleViewHolder.radioButton.isSaveEnabled = false
            subtitleViewHolder.radioButton.isChecked = model.isSelected
            // A row tap pushes the event whether or not this option is already selected.
            subtitleViewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(
                    SubtitlesAdapterBinder.Event.SubtitleOptionSelected(
                        model.subtitle
                    )
                )
            }
            // Only a change to checked is reported; becoming unchecked emits nothing.
            subtitleViewHolder.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    eventDispatcher.pushEvent(
                        SubtitlesAdapterBinder.Event.SubtitleOptionSelected(
                            model.subtitle
                        )
                    )
                }
            }
        }
    }

    override fun getViewHolderResId(): Int = R.layout.checkable_radio_button_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { SubtitleViewHolder(it) }
    }

    /**
     * The description view is looked up but always hidden during binding.
     */
    class SubtitleViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio_button)
    }
}
