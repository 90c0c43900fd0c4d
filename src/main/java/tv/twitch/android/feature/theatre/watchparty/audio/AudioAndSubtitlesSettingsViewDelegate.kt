/*
 * Drives the watch party audio and subtitles settings sheet. It holds two volume sliders with mute
 * icons, one for the broadcaster and one for Prime Video audio, and two list slots whose adapters
 * are set from outside. State comes in through render, which redraws the header, icons,
 * accessibility text and slider positions. User actions leave as Event values through pushEvent.
 * The sliders and mute icons only report user intent, and the new values come back in the next
 * render.
 */
package tv.twitch.android.feature.theatre.watchparty.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.slider.Slider
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig

/**
 * Renders AudioAndSubtitlesSettingsPresenter.State and emits Event, so a presenter can observe it
 * and render into it.
 */
class AudioAndSubtitlesSettingsViewDelegate(view: View) : RxViewDelegate<AudioAndSubtitlesSettingsPresenter.State, AudioAndSubtitlesSettingsViewDelegate.Event>(view) {
    sealed class Event : ViewDelegateEvent {
        object DismissButtonClicked : Event()
        data class PrimeVideoAudioLevelChanged(val currentValue: Float) : Event()
        data class PrimeVideoAudioMuteChanged(val isMuted: Boolean) : Event()
        data class StreamerAudioLevelChanged(val currentValue: Float) : Event()
        data class StreamerAudioMuteChanged(val isMuted: Boolean) : Event()
    }

    private val closeButton: View = findView(R.id.close_button)
    private val broadcasterAudioHeader: TextView = findView(R.id.broadcaster_audio_header)
    private val broadcastAudioIcon: ImageView = findView(R.id.broadcaster_audio_icon)
    private val broadcastAudioSlider: Slider = findView(R.id.broadcaster_volume_slider)
    private val primeContentAudioIcon: ImageView = findView(R.id.prime_content_audio_icon)
    private val primeContentAudioSlider: Slider = findView(R.id.prime_content_volume_slider)
    private val subtitlesContainer: ViewGroup = findView(R.id.subtitle_list)
    /**
     * The list delegate is built from the checklist layout and its view is moved into the subtitle
     * container. Rows appear only after setSubtitlesAdapter supplies an adapter.
     */
    private val subtitlesViewDelegate: ContentListViewDelegate = ContentListViewDelegate.createCustom(
        LayoutInflater.from(context),
        subtitlesContainer,
        ListViewDelegateConfig.rowsWithDefaultDivider(context),
        layoutResId = R.layout.watch_party_checklist
    ).apply { removeFromParentAndAddTo(subtitlesContainer) }
    private val audioTracksContainer: ViewGroup = findView(R.id.audio_tracks_list)
    private val audioTracksViewDelegate: ContentListViewDelegate = ContentListViewDelegate.createCustom(
        LayoutInflater.from(context),
        audioTracksContainer,
        ListViewDelegateConfig.rowsWithDefaultDivider(context),
        layoutResId = R.layout.watch_party_checklist
    ).apply { removeFromParentAndAddTo(audioTracksContainer) }

    init {
        closeButton.setOnClickListener { pushEvent(Event.DismissButtonClicked) }
        // render assigns slider.value, which also fires this listener. Checking fromUser keeps
        // those programmatic updates from being pushed back as new level changes.
        broadcastAudioSlider.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                pushEvent(Event.StreamerAudioLevelChanged(value))
            }
        }
        primeContentAudioSlider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                pushEvent(Event.PrimeVideoAudioLevelChanged(value))
            }
        }
    }

    /**
     * Inflates the sheet with no parent and attachToRoot false, so the caller must attach the root
     * view itself.
     */
    constructor(context: Context) : this(
        LayoutInflater.from(context)
            .inflate(R.layout.watch_party_audio_settings, null, false)
    )

    override fun render(state: AudioAndSubtitlesSettingsPresenter.State) {
        when (state) {
            is AudioAndSubtitlesSettingsPresenter.State.Uninitialized -> Unit
            is AudioAndSubtitlesSettingsPresenter.State.AudioAndSubtitles -> {
                updateBroadcasterAudio(state.channel, state.streamerAudio)
                updatePrimeVideoAudio(state.primeVideoAudio)
            }
        }
    }

    fun setAudioTrackAdapter(adapter: TwitchAdapter) {
        audioTracksViewDelegate.setAdapter(adapter)
    }

    fun setSubtitlesAdapter(adapter: TwitchAdapter) {
        subtitlesViewDelegate.setAdapter(adapter)
    }

    private fun updateBroadcasterAudio(channel: ChannelInfo, audio: AudioAndSubtitlesSettingsPresenter.AudioSetting) {
        broadcasterAudioHeader.setText(
            context.getString(
                string.watch_party_broadcaster_audio,
                channel.internationalDisplayName(context)
            )
        )

        broadcastAudioIcon.setImageResource(getAudioIconDrawable(audio))
        // The description names the action a tap performs. A muted track reads as unmute, and an
        // audible one reads as mute.
        broadcastAudioIcon.contentDescription = if (audio.isMuted) {
            context.getString(
                string.watch_party_broadcaster_unmute,
                channel.internationalDisplayName(context)
            )
        } else {
            context.getString(
                string.watch_party_broadcaster_mute,
                channel.internationalDisplayName(context)
            )
        }
        // The listener is replaced on each render and captures that render's audio. A tap requests
        // the opposite of the last rendered state: if isMuted was true, it pushes isMuted = false.
        broadcastAudioIcon.setOnClickListener {
            pushEvent(Event.StreamerAudioMuteChanged(!audio.isMuted))
        }

        // Muting moves the slider to zero without changing audio.volume, so unmuting can restore
        // the earlier level.
        broadcastAudioSlider.value = getSliderValue(audio)
    }

    private fun updatePrimeVideoAudio(audio: AudioAndSubtitlesSettingsPresenter.AudioSetting) {
        primeContentAudioIcon.setImageResource(getAudioIconDrawable(audio))

        primeContentAudioIcon.contentDescription = if (audio.isMuted) {
            context.getString(
                string.watch_party_prime_content_unmute
            )
        } else {
            context.getString(
                string.watch_party_prime_content_mute
            )
        }
        primeContentAudioIcon.setOnClickListener {
            pushEvent(Event.PrimeVideoAudioMuteChanged(!audio.isMuted))
        }
        primeContentAudioSlider.value = getSliderValue(audio)
    }

    /**
     * Example: muted with volume 0.6 gives 0f; unmuted with volume 0.6 gives 0.6.
     */
    private fun getSliderValue(audio: AudioAndSubtitlesSettingsPresenter.AudioSetting): Float {
        return if (audio.isMuted) {
            0f
        } else {
            audio.volume
        }
    }

    private fun getAudioIconDrawable(audio: AudioAndSubtitlesSettingsPresenter.AudioSetting): Int {
        // A track that is unmuted but at volume 0f still shows the mute icon. Its
        // contentDescription still offers "mute", because that text checks only isMuted.
        return if (audio.isMuted || audio.volume <= 0f) {
            drawable.ic_volume_mute
        } else {
            drawable.ic_volume_max
        }
    }
}
