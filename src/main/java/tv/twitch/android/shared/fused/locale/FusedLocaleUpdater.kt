package tv.twitch.android.shared.fused.locale

import io.reactivex.Completable
import javax.inject.Inject
import tv.twitch.android.shared.api.pub.locale.IpCountryCodeApi

/**
 * Fetches the country of the user's IP address and keeps it for [FusedLocaleProvider].
 */
class FusedLocaleUpdater @Inject constructor(
    private val prefs: FusedLocalePreferences,
    private val ipCountryCodeApi: IpCountryCodeApi
) {
    /**
     * Fetches and stores the country code; a blank answer leaves the stored one as it is.
     */
    fun updateIpCountryCode(): Completable {
        return ipCountryCodeApi.fetchCountryCode()
            .doOnSuccess { countryCode ->
                if (countryCode.isNotBlank()) {
                    prefs.ipCountryCode = countryCode.trim()
                }
            }
            .ignoreElement()
    }
}
