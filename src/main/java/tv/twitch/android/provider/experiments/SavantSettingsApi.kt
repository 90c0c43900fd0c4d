/*
 * Fetches settings for a nullable environment and hash as one Single response.
 */
package tv.twitch.android.provider.experiments

import io.reactivex.Single

interface SavantSettingsApi {
    fun getSavantSettings(environment: String?, hash: String?): Single<SavantSettingsResponse>
}
