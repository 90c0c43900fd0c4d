/*
 * Holds fixed device targeting values: a device type constant, plus the manufacturer, model and OS
 * version taken from DeviceUtil and a fixed OS name. It stamps these values onto player manifest
 * properties through a data class copy.
 */
package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.models.player.ManifestProperties
import tv.twitch.android.provider.experiments.helpers.TargetingParamsProvider
import tv.twitch.android.util.DeviceUtil

class TargetingParamsProviderImpl @Inject constructor() : TargetingParamsProvider {
    companion object {
        const val ANDROID_MOBILE_DEVICE_TYPE = "1"
    }

    override val deviceType: String = ANDROID_MOBILE_DEVICE_TYPE

    /**
     * The make, model and OS version values are read once, when the instance is built.
     */
    override val make: String = DeviceUtil.manufacturer

    override val model: String = DeviceUtil.model

    override val os: String = "Android"

    override val osVersion: String = DeviceUtil.osVersion

    /**
     * Returns a new copy in which only deviceType, make, model and os are replaced. All other
     * fields, including any osVersion field, keep the values from the input.
     */
    override fun applyTargetingParameters(manifestProperties: ManifestProperties): ManifestProperties {
        return manifestProperties.copy(
            deviceType = deviceType,
            make = make,
            model = model,
            os = os
        )
    }
}
