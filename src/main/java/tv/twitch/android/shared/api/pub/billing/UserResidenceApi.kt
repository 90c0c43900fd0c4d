/*
 * Reads and writes the user's residence, each call as a one-shot Single. A fetch may report that
 * no residence is available.
 */
package tv.twitch.android.shared.api.pub.billing

import io.reactivex.Single
import java.util.Locale

interface UserResidenceApi {
    fun fetchUserResidence(): Single<UserResidenceResponse>

    /**
     * This will add a given residence to the user's account
     */
    fun storeUserResidence(
        countryCode: String,
        postalCode: String,
        state: String
    ): Single<SetUserResidenceMutationResponse>

    companion object {
        // Holds lowercase country codes for the US and Canada, taken from Locale, so entries only
        // match lowercase input.
        val TAXABLE_COUNTRIES_LIST: List<String> = listOf(
            Locale.US.country.lowercase(), 
            Locale.CANADA.country.lowercase())
    }
}
