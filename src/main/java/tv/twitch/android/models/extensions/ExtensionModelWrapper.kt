/*
 * Pairs an extension with flags for released status and whether it is active.
 */
package tv.twitch.android.models.extensions

data class ExtensionModelWrapper(val extensionModel: ExtensionModel, val isReleasedExtension: Boolean, val isActive: Boolean)
