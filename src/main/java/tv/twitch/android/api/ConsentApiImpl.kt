/*
 * Reads and updates a user's data-tracking consent over GraphQL. ConsentParser converts domain
 * values into mutation inputs and converts the returned consent fragment back into
 * UserDataConsent. Both calls read the TCF experiment at request time, so a change in the
 * experiment applies to the next request.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.ConsentParser
import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.VendorConsentSetting
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.provider.experiments.helpers.TcfExperiment
import tv.twitch.android.shared.api.pub.consent.ConsentApi
import tv.twitch.gql.ConsentQuery
import tv.twitch.gql.UpdateConsentMutation

/**
 * Implements [ConsentApi] on top of the GraphQL consent query and mutation.
 */
class ConsentApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val consentParser: ConsentParser,
    private val tcfExperiment: TcfExperiment
) : ConsentApi {

    /**
     * The transformer yields null when the reply lacks either the consent or its fragment.
     * Otherwise it converts the fragment with the same parser call that updateUserConsent uses.
     */
    override fun fetchDataTrackingConsent(userId: String): Single<UserDataConsent> {
        return graphQlService.singleForQuery(
            query = ConsentQuery(
                userId = userId,
                tcfEnabled = tcfExperiment.shouldUseTcfV2()
            ),
            transformer = { response ->
                response.consent?.consentModelFragment?.let { consent ->
                    consentParser.convertUserDataConsent(
                        consentModelFragment = consent
                    )
                }
            }
        )
    }

    /**
     * The privacy law and vendor settings are converted by the parser into mutation inputs. If
     * createGdprUserPreferencesInput returns null, presentIfNotNull leaves that field out of the
     * mutation entirely. includeTcfFields follows the same experiment flag as the fetch. The reply
     * is unwrapped through updateConsent, then consent, then its fragment, and any missing level
     * gives null.
     */
    override fun updateUserConsent(
        userId: String,
        privacyLaw: PrivacyLaw,
        updatedVendorConsentSettings: List<VendorConsentSetting>,
        preferences: GdprUserPreferences?
    ): Single<UserDataConsent> {
        return graphQlService.singleForMutation(
            mutation = UpdateConsentMutation(
                userId = userId,
                privacyLawName = consentParser.convertPrivacyLawName(privacyLaw),
                vendorStatus = consentParser.createVendorConsentStatusInput(
                    updatedVendorConsentSettings = updatedVendorConsentSettings
                ),
                gdprUserPreferences = Optional.presentIfNotNull(
                    value = consentParser.createGdprUserPreferencesInput(
                        preferences = preferences
                    )
                ),
                includeTcfFields = tcfExperiment.shouldUseTcfV2()
            ),
            transformer = { response ->
                response.updateConsent?.consent?.consentModelFragment?.let { consent ->
                    consentParser.convertUserDataConsent(
                        consentModelFragment = consent
                    )
                }
            }
        )
    }
}
