/*
 * Turns two seek bars, one for system audio and one for the microphone, into decibel adjustment
 * events, and draws presenter state back onto them. Seek bar progress runs from 0 to 72 and maps
 * to an adjustment of -60 to +12 dB by subtracting a fixed offset. Rendering hides the system
 * audio controls and switches the subtitle when system audio capture is off, and passes each
 * source's RMS level to its level view.
 */
package tv.twitch.android.broadcast.gamebroadcast.volume

import android.widget.SeekBar
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.databinding.BroadcastVolumeControlsBinding
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.listener.SimpleOnSeekBarChangeListener

class BroadcastVolumeControlViewDelegate(
    private val binding: BroadcastVolumeControlsBinding,
) : RxViewDelegate<BroadcastVolumeControlPresenter.State, BroadcastVolumeControlViewDelegate.Event>(
    binding.root,
) {
    sealed class Event : ViewDelegateEvent {
        data class SystemVolumeChanged(val dbAdjustment: Float) : Event()
        data class MicrophoneVolumeChanged(val dbAdjustment: Float) : Event()
    }

    init {
        // Each callback gets a whole-dB value and sends it as a Float event, so the presenter
        // never sees fractional adjustments from the UI.
        initSeekBar(
            binding.systemAudioVolumeSeekBar,
        ) { pushEvent(Event.SystemVolumeChanged(it.toFloat())) }
        initSeekBar(
            binding.microphoneVolumeSeekBar,
        ) { pushEvent(Event.MicrophoneVolumeChanged(it.toFloat())) }
    }

    override fun render(state: BroadcastVolumeControlPresenter.State) {
        binding.systemAudioGroup.visibilityForBoolean(state.isSystemAudioCaptureEnabled)

        binding.volumeMenuSubtitle.setText(
            if (state.isSystemAudioCaptureEnabled) {
                R.string.stream_volume_menu_subtitle
            } else {
                R.string.stream_volume_microphone_only_menu_subtitle
            },
        )

        // Converts dB to progress by adding the offset, for example -6 dB becomes progress 54.
        // toInt truncates, so -6.7 dB is shown as 54 too.
        binding.systemAudioVolumeSeekBar.progress = state.systemAudioAdjustmentDb.toInt() + DEFAULT_VOLUME_OFFSET_DB
        binding.systemAudioVolumeLevel.rms = state.systemAudioRms

        binding.microphoneVolumeSeekBar.progress = state.microphoneAdjustmentDb.toInt() + DEFAULT_VOLUME_OFFSET_DB
        binding.microphoneVolumeLevel.rms = state.microphoneRms
    }

    private fun initSeekBar(
        bar: SeekBar,
        onProgressChange: (newDb: Int) -> Unit,
    ) {
        // Fixes the range at 0..MAX_VOLUME_DB. Values outside it that come from render are clamped
        // by the SeekBar.
        bar.max = MAX_VOLUME_DB
        bar.setOnSeekBarChangeListener(
            SimpleOnSeekBarChangeListener { progress, isFromUser ->
                if (isFromUser) {
                    // Convert progress to dbAdjustment
                    onProgressChange(progress - DEFAULT_VOLUME_OFFSET_DB)
                }
            },
        )
    }

    companion object {
        /**
         * Progress equal to this offset means 0 dB, so the default thumb position is 60 out of 72.
         */
        private const val DEFAULT_VOLUME_OFFSET_DB = 60

        // This provides a volume range from [-60, 12] db
        private const val MAX_VOLUME_DB = 72
    }
}
