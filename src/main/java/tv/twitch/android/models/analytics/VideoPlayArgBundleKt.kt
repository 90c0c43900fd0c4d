@file:JvmName("VideoPlayArgBundleKt")

package tv.twitch.android.models.analytics

import android.os.Bundle

/**
 * A null argument yields an empty Bundle, never null.
 */
fun VideoPlayArgBundle?.toBundle(): Bundle {
    val videoPlayArgBundle = this
    val bundle = Bundle()
    videoPlayArgBundle?.let {
        bundle.putParcelable("parcelablevideoPlayArgsBundle", videoPlayArgBundle)
    }
    return bundle
}
