/*
 * Declares the single call that loads IRL broadcasting categories.
 */
package tv.twitch.android.app.broadcast

import io.reactivex.Single

interface BroadcastApi {
    fun getIrlBroadcastingCategories(): Single<List<BroadcastCategory>>
}
