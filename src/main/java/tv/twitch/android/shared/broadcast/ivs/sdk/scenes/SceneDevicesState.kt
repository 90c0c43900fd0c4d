/*
 * Records which surfaces and cameras a scene uses, with one flag per source.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.scenes

data class SceneDevicesState(
    val usesGameSurface: Boolean,
    val usesBackgroundSurface: Boolean,
    val usesOverlaySurface: Boolean,
    val usesFrontCamera: Boolean,
    val usesBackCamera: Boolean,
)
