/*
 * Abstracts firing a tracking pixel at a URL, signalled as a Completable.
 */
package tv.twitch.android.shared.ads.pub

import io.reactivex.Completable

interface PixelTrackingClient {
    fun trackPixel(url: String): Completable
}
