package tv.twitch.android.shared.ads.models.sdk

import tv.twitch.android.shared.ads.models.vast.SupportedCreativeExtensions

/**
 * The name/value pairs of a creative's CreativeExtensions element; a repeated name keeps its
 * last value.
 */
class CreativeExtensionsType {
    private val extensions = linkedMapOf<String, String?>()

    fun addCreativeExtension(name: String, value: String?) {
        extensions[name] = value
    }

    fun getValueFor(name: String): String? = extensions[name]

    /**
     * An app-install creative carries every one of the supported app-install extensions.
     */
    fun hasAppInstallExtensions(): Boolean =
        SupportedCreativeExtensions.values().all { !getValueFor(it.extensionName).isNullOrBlank() }

    override fun toString() = "CreativeExtensionsType{$extensions}"
}
