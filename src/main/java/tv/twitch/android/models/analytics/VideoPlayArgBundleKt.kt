/*
 * Wraps a possibly null bundle in a Bundle, leaving it empty when null.
 */
@file:JvmName("VideoPlayArgBundleKt")

package tv.twitch.android.models.analytics

import android.os.Bundle

fun VideoPlayArgBundle?.toBundle(): Bundle {
    val bundle = Bundle()
    this?.let {
        bundle.putParcelable("parcelablevideoPlayArgsBundle", this)
    }
    return bundle
}
