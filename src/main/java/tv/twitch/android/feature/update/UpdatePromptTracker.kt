/*
 * Turns update-prompt events into analytics calls. Each track method builds a property map with an
 * "update_prompt_action" string, the target version code, the dotted version from
 * getTargetAppVersion, and the counts or codes that action carries. It then sends the map as one
 * "update_prompt" event. No state is kept between calls, so they can be made in any order.
 */
package tv.twitch.android.feature.update

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker

class UpdatePromptTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    companion object {
        /**
         * Turns an integer version code into a "major.minor.patch" string by slicing digits, or
         * returns null for a null code or a major below 8. Example: 812345 gives patch 81234 % 100
         * = 34, minor 812 % 100 = 12 and major 8 % 10 = 8, so "8.12.34". 712345 gives major 7 and
         * returns null.
         */
        fun getTargetAppVersion(targetAppVersionCode: Int?): String? {
            if (targetAppVersionCode == null) {
                return null
            }
            val patch = (targetAppVersionCode / 10) % 100
            val minor = (targetAppVersionCode / 1000) % 100
            // Only one digit is kept for major, so 1812345 also yields major 8 and passes the
            // check below, giving "8.12.34" again.
            val major = (targetAppVersionCode / 100000) % 10

            if (major < 8) {
                return null
            }

            return "$major.$minor.$patch"
        }
    }

    /**
     * This takes a non-null version code, so target_app_version_code is always set here, but
     * target_app_version can still be null when getTargetAppVersion rejects the code.
     */
    fun trackInstallStatusUpdated(targetAppVersionCode: Int, installStatusCode: Int, isInitialInstallStatusCode: Boolean) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "install_status_updated",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "install_status_code" to installStatusCode,
            "is_initial_install_status_code" to isInitialInstallStatusCode
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    fun trackDownloadImpression(targetAppVersionCode: Int, dismissCount: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "download_impression",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    /**
     * For a null version code the map still holds both target_app_version and
     * target_app_version_code, each with a null value.
     */
    fun trackDownloadTap(targetAppVersionCode: Int?, dismissCount: Int, downloadCode: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "download_tap",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount,
            "download_code" to downloadCode
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    /**
     * The action string sent is "download_dismissed", not "download_declined", so queries on this
     * event must match that value.
     */
    fun trackDownloadDeclined(targetAppVersionCode: Int?, dismissCount: Int, downloadCode: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "download_dismissed",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount,
            "download_code" to downloadCode
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    fun trackDownloadFailed(targetAppVersionCode: Int?, dismissCount: Int, downloadCode: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "download_failed",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount,
            "download_code" to downloadCode
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    /**
     * It has the same properties as trackDownloadFailed; only the action string
     * "download_failed_unknown" tells the two apart.
     */
    fun trackDownloadFailedUnknown(targetAppVersionCode: Int?, dismissCount: Int, downloadCode: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "download_failed_unknown",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount,
            "download_code" to downloadCode
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    /**
     * The install events carry only the version and dismissCount, with no download_code, unlike
     * the download tap, decline and failure events.
     */
    fun trackInstallTap(targetAppVersionCode: Int?, dismissCount: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "install_tap",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    fun trackInstallImpression(targetAppVersionCode: Int?, dismissCount: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "install_impression",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }

    fun trackInstallDismiss(targetAppVersionCode: Int?, dismissCount: Int) {
        val eventProperties: Map<String, Any?> = mapOf(
            "update_prompt_action" to "install_dismissed",
            "target_app_version" to getTargetAppVersion(targetAppVersionCode),
            "target_app_version_code" to targetAppVersionCode,
            "dismiss_count" to dismissCount
        )
        analyticsTracker.trackEvent("update_prompt", eventProperties)
    }
}
