/*
 * Holds a JavaScript resource's URI, its API framework and whether a browser is optional.
 */
package tv.twitch.android.models.ads

data class JavaScriptResource(
    val apiFramework: String,
    val browserOptional: Boolean,
    val uri: String,
)
