/*
 * Requests to create a session or camera preview, or to destroy the current one.
 */
package tv.twitch.android.broadcast.gamebroadcast.preview

sealed class PreviewLifecycleRequest {
    object CreateSessionPreview : PreviewLifecycleRequest()
    object CreateCameraPreview : PreviewLifecycleRequest()
    object Destroy : PreviewLifecycleRequest()
}
