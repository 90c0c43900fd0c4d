/*
 * Supplies device make, model, type, OS and OS version, and returns the manifest properties after
 * targeting parameters are applied.
 */
package tv.twitch.android.provider.experiments.helpers

import tv.twitch.android.models.player.ManifestProperties

interface TargetingParamsProvider {
    fun applyTargetingParameters(manifestProperties: ManifestProperties): ManifestProperties
    val make: String
    val model: String
    val deviceType: String
    val os: String
    val osVersion: String
}
