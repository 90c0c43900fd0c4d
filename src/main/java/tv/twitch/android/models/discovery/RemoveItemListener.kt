package tv.twitch.android.models.discovery

import tv.twitch.android.models.recommendationfeedback.ItemRemovedTrackingInfo

/**
 * Told when the viewer asks to remove a recommended item.
 */
interface RemoveItemListener {
    fun onItemRequestedForRemoval(trackingInfo: ItemRemovedTrackingInfo)
}
