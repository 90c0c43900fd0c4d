/*
 * Tells whether a stream preview exists: not available, pending for a reason, or created with its
 * TextureView.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.preview

import android.view.TextureView

sealed class PreviewCreationStatus {
    object NotAvailable: PreviewCreationStatus()
    data class Pending(val reason: PreviewUnavailabilityReason) : PreviewCreationStatus()
    data class Created(val preview: TextureView) : PreviewCreationStatus()
}
