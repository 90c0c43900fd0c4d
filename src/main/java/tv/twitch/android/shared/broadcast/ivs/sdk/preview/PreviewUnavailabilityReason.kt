/*
 * Gives each reason a preview can be pending, with a string resource to show the user for it.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.preview

import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource

sealed class PreviewUnavailabilityReason(val message: StringResource) {
    object StreamNotStarted: PreviewUnavailabilityReason(
        StringResource.fromStringId(R.string.stream_preview_will_be_shown_message)
    )
    object CameraPermissionNeeded: PreviewUnavailabilityReason(
        StringResource.fromStringId(R.string.allow_camera_permission_button_text)
    )
}
