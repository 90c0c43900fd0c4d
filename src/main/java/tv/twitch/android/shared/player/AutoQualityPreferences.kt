/*
 * Stores in the injected VideoQualityPrefs preferences whether auto video quality should be
 * downgraded. The flag defaults to true and is read and cleared only on 32-bit builds. Once a
 * quality containing "1080" is chosen it stays false, since nothing here sets it back.
 */
package tv.twitch.android.shared.player

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.buildconfig.BuildConfigUtil

class AutoQualityPreferences @Inject constructor(@Named("VideoQualityPrefs") private val prefs: SharedPreferences) {
    companion object {
        private const val SHOULD_VIDEO_AUTO_QUALITY_DOWNGRADE = "should_video_auto_quality_downgrade"
    }

    fun shouldDowngradeVideoAutoQuality() =
        // auto down-grade of video quality applies only on 32-bit devices
        BuildConfigUtil.is32Bit() && prefs.getBoolean(SHOULD_VIDEO_AUTO_QUALITY_DOWNGRADE, true)

    fun onVideoQualityPreferenceChanged(quality: String) {
        // choosing a 1080 quality turns the downgrade off
        if (BuildConfigUtil.is32Bit() && quality.contains("1080")) {
            prefs.edit().putBoolean(SHOULD_VIDEO_AUTO_QUALITY_DOWNGRADE, false).apply()
        }
    }
}
