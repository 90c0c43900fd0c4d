package tv.twitch.android.models.extensions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An entry of the "installed_extensions" array of the legacy extensions response: the extension's
 * raw properties and how the channel installed it.
 */
@Keep
data class InstalledExtensionModel(
    @SerializedName("extension") val extension: Map<String, Any?>,
    @SerializedName("installation_status") val installationStatus: InstallationStatus
) {
    @Keep
    data class InstallationStatus(
        @SerializedName("activation_config") val activationConfig: ActivationConfig,
        @SerializedName("abilities") val abilities: Map<String, Any?>?
    )

    @Keep
    data class ActivationConfig(
        @SerializedName("anchor") val anchor: String,
        @SerializedName("state") val state: String?
    )

    val anchor: String
        get() = installationStatus.activationConfig.anchor

    val abilities: Map<String, Any?>
        get() = installationStatus.abilities.orEmpty()

    val isActive: Boolean
        get() = installationStatus.activationConfig.state == "active"

    /**
     * A released extension has the state "Released"; others are in testing.
     */
    val isReleased: Boolean
        get() = extension["state"] == "Released"
}
