/*
 * Shows one audio track as a radio-button row in a recycler list, titled with the track's language
 * name written in that language. Commentary and descriptive tracks get a suffix that is also
 * loaded in that language. The init block builds a locale-specific context once per item.
 * bindToViewHolder fills a SubtitleViewHolder inflated from the checkable radio button layout. It
 * sends both row clicks and radio checks to the shared dispatcher as AudioOptionSelected events.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.menus.R
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrackType

class CheckableAudioTrackRecyclerItem(
    context: Context,
    model: AudioTrackViewModel,
    private val eventDispatcher: EventDispatcher<AudioTracksAdapterBinder.Event>
) : ModelRecyclerAdapterItem<AudioTrackViewModel>(context, model) {

    // Context in the audio track's own language, used for the track type labels
    private val localizedContext: Context

    init {
        val locale = Locale.forLanguageTag(model.audioTrack.languageCode)
        // The device configuration is copied first, so setLocale changes only this copy and not
        // the configuration the app's own resources use.
        val configurationCopy = Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }
        // Strings resolved through this context follow the track's language rather than the device
        // language, so a Spanish track gets a Spanish suffix even on an English device.
        localizedContext = context.createConfigurationContext(configurationCopy)
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val audioTrackLocale = Locale.forLanguageTag(model.audioTrack.languageCode)
        (viewHolder as? SubtitleViewHolder)?.let { subtitleViewHolder ->
            val language = if (model.showCountryDisplayName) {
                // With a tag such as "pt-BR", getDisplayName gives the language plus the country,
                // both named in Portuguese. getDisplayLanguage gives only the language name.
                audioTrackLocale.getDisplayName(audioTrackLocale)
            } else audioTrackLocale.getDisplayLanguage(audioTrackLocale)
            // Some languages write their own name in lowercase, so the first character is
            // title-cased with the track's locale and the rest is kept as is. An empty name passes
            // through unchanged.
            val languageName = if (language.isNotEmpty()) {
                "${if (language[0].isLowerCase()) language[0].titlecase(audioTrackLocale) else language[0].toString()}${
                    language.substring(
                        1
                    )
                }"
            } else language
            // This when is used as an expression with no else branch, so it must cover every
            // AudioTrackType case; adding a type means adding a branch here.
            subtitleViewHolder.title.text = when(model.audioTrack.type) {
                AudioTrackType.Dialog -> languageName
                // The localized suffix is joined to the language name with a single space.
                AudioTrackType.Commentary -> "$languageName ${localizedContext.getString(StringsR.string.watch_party_audio_commentary)}"
                AudioTrackType.Descriptive -> "$languageName ${localizedContext.getString(StringsR.string.watch_party_audio_descriptive)}"
            }
            subtitleViewHolder.title.visibility = View.VISIBLE
            subtitleViewHolder.description.visibility = View.GONE
            // The old listener is removed before isChecked is set, so a recycled holder does not
            // push an event for the item it showed before.
            subtitleViewHolder.radioButton.setOnCheckedChangeListener(null)
            // With state saving off, restored view state cannot override the checked state taken
            // from the model.
            subtitleViewHolder.radioButton.isSaveEnabled = false
            subtitleViewHolder.radioButton.isChecked = model.isSelected
            // Tapping anywhere on the row pushes the event, even when this track is already
            // selected.
            subtitleViewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(
                    AudioTracksAdapterBinder.Event.AudioOptionSelected(
                        model.audioTrack
                    )
                )
            }
            // Only a change to checked pushes an event; unchecking emits nothing.
            subtitleViewHolder.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    eventDispatcher.pushEvent(
                        AudioTracksAdapterBinder.Event.AudioOptionSelected(
                            model.audioTrack
                        )
                    )
                }
            }
        }
    }

    override fun getViewHolderResId(): Int = R.layout.checkable_radio_button_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator {
            SubtitleViewHolder(
                it
            )
        }
    }

    /**
     * The three child views are looked up once per inflated row; bind always hides the
     * description.
     */
    class SubtitleViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio_button)
    }
}
