/*
 * Loads one page of the current user's subscription benefits over GraphQL. The requested platform
 * chooses the filter criteria. Those criteria and the paging arguments go into a single query, and
 * the injected parser maps the response to a page model. The class holds no state, so each call is
 * independent.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.SubscriptionModelParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.SubscriptionBenefitApi
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPageModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitPlatform
import tv.twitch.gql.CurrentUserSubscriptionBenefitsQuery
import tv.twitch.gql.type.SubscriptionBenefitCriteriaInput
import tv.twitch.gql.type.SubscriptionBenefitFilter
import tv.twitch.gql.type.SubscriptionPlatform

class SubscriptionBenefitApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val subscriptionModelParser: SubscriptionModelParser
) : SubscriptionBenefitApi {

    override fun getSubscriptionBenefitPage(
        platform: SubscriptionBenefitPlatform,
        cursor: String?,
        first: Int,
        pageSize: Int
    ): Single<SubscriptionBenefitPageModel> {
        // The when covers both platforms and has no else branch, so adding a value to
        // SubscriptionBenefitPlatform breaks compilation here until that value is handled.
        val criteria: SubscriptionBenefitCriteriaInput = when (platform) {
            SubscriptionBenefitPlatform.ANDROID -> {
                // ANDROID narrows results with the PLATFORM filter and names ANDROID as the
                // platform to match.
                SubscriptionBenefitCriteriaInput(
                    filter = Optional.presentIfNotNull(SubscriptionBenefitFilter.PLATFORM),
                    platform = Optional.Present(SubscriptionPlatform.ANDROID)
                )
            }
            SubscriptionBenefitPlatform.OTHER -> {
                // OTHER uses the ALL filter and passes no platform argument.
                SubscriptionBenefitCriteriaInput(
                    filter = Optional.presentIfNotNull(SubscriptionBenefitFilter.ALL)
                )
            }
        }

        // A null cursor becomes an absent argument and is left out of the request. first sets how
        // many entries are asked for, while pageSize is sent as avatarSize.
        return graphQlService.singleForQuery(
            query = CurrentUserSubscriptionBenefitsQuery(
                first = Optional.Present(first),
                cursor = Optional.presentIfNotNull(cursor),
                avatarSize = pageSize,
                criteria = criteria
            ),
            transformer = subscriptionModelParser::parseSubscriptionBenefitPageModel,
            true
        )
    }
}
