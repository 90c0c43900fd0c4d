/*
 * Declares a one-shot asynchronous lookup that yields a country code string.
 */
package tv.twitch.android.shared.api.pub.locale

import io.reactivex.Single

interface IpCountryCodeApi {
    fun fetchCountryCode(): Single<String>
}
