@file:JvmName("TrackingStrings")

package tv.twitch.android.shared.analytics

import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.models.tags.Tag

/**
 * The tags' tracking strings joined by commas, e.g. "id1,id2".
 */
fun List<Tag>.getTrackingString(): String = joinToString(",") { it.trackingString }

val List<Tag>.trackingString: String
    @JvmName("tagsTrackingString")
    get() = getTrackingString()

/**
 * The extensions' ids joined by commas.
 */
fun List<ExtensionViewModel>.toTrackingString(): String = joinToString(",") { it.extension.id }
