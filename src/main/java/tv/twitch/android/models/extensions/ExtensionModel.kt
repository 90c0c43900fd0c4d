/*
 * Identifies an extension by id and version, with display name and optional icon.
 */
package tv.twitch.android.models.extensions

data class ExtensionModel(val id: String, val version: String, val name: String, val iconUrl: String? = null)
