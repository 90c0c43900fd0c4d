/*
 * Installed-extension fetch result: tokens, installed extensions and nested configuration maps
 * keyed by string.
 */
package tv.twitch.android.models.extensions

import androidx.annotation.Keep

@Keep
data class ExtensionsResponse(
        val tokens: List<ExtensionTokenModel>,
        val installedExtensions: List<InstalledExtensionModel>,
        val configurations: Map<String, Map<String, Any>>
)
