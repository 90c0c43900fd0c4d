package tv.twitch.android.models.extensions

import javax.inject.Inject

/**
 * Reads an [ExtensionModel] from the raw extension properties of the legacy extensions response.
 */
class ExtensionModelParser @Inject constructor() {

    /**
     * Missing id, version or name read as empty strings. The icon is the 100x100 one of
     * "icon_urls", or else "icon_url".
     */
    fun from(properties: Map<String, Any?>): ExtensionModel {
        val iconUrls = properties["icon_urls"] as? Map<*, *>
        return ExtensionModel(
            id = properties["id"] as? String ?: "",
            version = properties["version"] as? String ?: "",
            name = properties["name"] as? String ?: "",
            iconUrl = iconUrls?.get("100x100") as? String ?: properties["icon_url"] as? String
        )
    }
}
