/*
 * Names the chosen camera, with None when no camera is used.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.scenes

enum class SelectedCamera {
    None,
    FrontCamera,
    BackCamera
}
