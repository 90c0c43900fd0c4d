/*
 * Wraps one BackgroundAudioSetting so a spinner adapter can show it as a localized label.
 */
package tv.twitch.android.feature.theatre.common

import android.content.Context
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.preferences.BackgroundAudioSetting

/**
 * A background audio choice in the settings sheet's spinner.
 */
class BackgroundAudioSettingViewModel(private val setting: BackgroundAudioSetting) : TwitchArrayAdapterModel {
    /**
     * The when has no else branch, so it must cover every setting. Adding a setting means adding
     * its string here, or the code stops compiling.
     */
    override fun getDisplayString(context: Context): String = context.getString(
        when (setting) {
            BackgroundAudioSetting.HeadphonesSpeaker -> R.string.stream_settings_background_audio_headphones_speaker
            BackgroundAudioSetting.Always -> R.string.stream_settings_background_audio_always
            BackgroundAudioSetting.Never -> R.string.stream_settings_background_audio_never
        }
    )
}
