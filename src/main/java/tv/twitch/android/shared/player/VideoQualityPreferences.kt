/*
 * Reads and writes the player mode, quality and caption choices in one preferences store, keeping
 * a separate key per video type by appending the type's suffix. The getters fall back to defaults
 * when nothing valid is stored. Saving a quality also notifies the auto-quality preferences.
 */
package tv.twitch.android.shared.player

import android.content.Context
import android.content.SharedPreferences
import tv.twitch.android.models.clips.ClipQuality
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.preferences.SharedPrefsUtil

class VideoQualityPreferences(
    private val mPrefs: SharedPreferences,
    private val mType: VideoType
) {
    private val autoPrefs = AutoQualityPreferences(mPrefs)

    val playerModePref: PlayerMode
        get() {
            val storedValue = mPrefs.getInt("video_mode_pref" + mType.getSuffix(), -1)
            // The mode is stored as its enum ordinal. A missing value (-1) or an index at or past
            // the enum's size falls back to VIDEO_AND_CHAT, while a stored 0 maps to the first
            // PlayerMode.
            return if (storedValue >= 0 && storedValue < PlayerMode.values().size) {
                PlayerMode.values()[storedValue]
            } else {
                PlayerMode.VIDEO_AND_CHAT
            }
        }

    val videoQualityPref: String
        get() {
            val defaultQuality = when (mType) {
                VideoType.LIVE -> "auto"
                VideoType.VOD -> "auto"
                VideoType.CLIP -> ClipQuality.Quality480p.toString()
            }
            // Live and VOD default to "auto" and clips to 480p; the elvis operator also maps a
            // null stored string to "auto".
            return mPrefs.getString("video_quality" + mType.getSuffix(), defaultQuality)
                ?: "auto"
        }

    val showCC: Boolean
        get() = mPrefs.getBoolean("video_cc" + mType.getSuffix(), false)

    fun saveVideoModePref(playerMode: PlayerMode) {
        mPrefs.edit().putInt("video_mode_pref" + mType.getSuffix(), playerMode.ordinal).apply()
    }

    fun saveVideoQualityPref(quality: String) {
        mPrefs.edit().putString("video_quality" + mType.getSuffix(), quality).apply()
        autoPrefs.onVideoQualityPreferenceChanged(quality)
    }

    fun saveVideoCCPref(enabled: Boolean) {
        mPrefs.edit().putBoolean("video_cc" + mType.getSuffix(), enabled).apply()
    }

    companion object {
        /**
         * Use player quality selection disk cache to persist selected quality per [VideoType].
         */
        fun create(context: Context, type: VideoType): VideoQualityPreferences {
            return VideoQualityPreferences(SharedPrefsUtil.getVideoQualityPrefs(context), type)
        }
    }
}
