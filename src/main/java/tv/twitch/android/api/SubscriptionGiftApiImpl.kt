/*
 * Turns gift-subscription calls into GraphQL queries and mutations sent through the injected
 * GraphQlService, and returns each result as an RxJava Single. Each method builds an Apollo
 * operation from its arguments. It then hands the service a transformer that maps the response
 * data into a shared subscriptions model through GiftSubscriptionModelParser. The class keeps no
 * state beyond its two injected collaborators, so its methods can be called in any order. The
 * settings query and the settings update share one parse method, so both produce GiftSubSettings
 * in the same shape.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.api.parsers.GiftSubscriptionModelParser
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.subscriptions.pub.SubscriptionGiftApi
import tv.twitch.android.shared.subscriptions.pub.models.gifts.CommunityGiftSubscriptionProductModel
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubInfo
import tv.twitch.android.shared.subscriptions.pub.models.gifts.GiftSubSettings
import tv.twitch.android.shared.subscriptions.pub.models.gifts.StandardGiftSubscriptionResponse
import tv.twitch.gql.CommunityGiftCancelMutation
import tv.twitch.gql.CommunityGiftSubscriptionQuery
import tv.twitch.gql.StandardGiftSubscriptionQuery
import tv.twitch.gql.UserGiftedSubSettingsMutation
import tv.twitch.gql.UserGiftedSubSettingsQuery
import tv.twitch.gql.type.CancelSubscriptionGiftInput
import tv.twitch.gql.type.UpdateUserSubscriptionSettingsInput

@Singleton
class SubscriptionGiftApiImpl @Inject constructor(
    private val gqlService: GraphQlService,
    private val giftSubscriptionModelParser: GiftSubscriptionModelParser
) : SubscriptionGiftApi {

    override fun getStandardGiftOffers(
        channelId: String,
        recipientLogin: String
    ): Single<StandardGiftSubscriptionResponse> {
        // channelId is a non-null String, so presentIfNotNull always yields Present here and the
        // channel is always sent alongside the recipient login.
        val query = StandardGiftSubscriptionQuery(
            recipientLogin,
            Optional.presentIfNotNull(channelId)
        )
        return gqlService.singleForQuery(
            query = query,
            transformer = { data ->
                giftSubscriptionModelParser.parseStandardGiftSubscriptionResponse(data)
            },
            true
        )
    }

    override fun getSubProductsForCommunityGifting(channelId: Int): Single<List<CommunityGiftSubscriptionProductModel>> {
        // The numeric channel id is sent as its decimal string, for example 12345 becomes "12345".
        // Being non-null, it always ends up Present.
        val query = CommunityGiftSubscriptionQuery(Optional.presentIfNotNull(channelId.toString()))
        return gqlService.singleForQuery(
            query = query,
            transformer = { data ->
                giftSubscriptionModelParser.parseCommunityGiftSubscriptionResponse(data)
            }
        )
    }

    override fun cancelGiftSubscription(
        originId: String,
        productId: String
    ): Single<GiftSubInfo> {
        val inputObj = CancelSubscriptionGiftInput(
            originId,
            productId
        )
        val mutation = CommunityGiftCancelMutation(inputObj)
        // The cancelled gift is read from cancelSubscriptionGift?.gift. If either the payload or
        // the gift is missing, the parser is handed null.
        return gqlService.singleForMutation(
            mutation = mutation,
            transformer = { data ->
                giftSubscriptionModelParser.parseGiftInfo(data.cancelSubscriptionGift?.gift)
            }
        )
    }

    override fun getUserGiftSubSettings(): Single<GiftSubSettings> {
        return gqlService.singleForQuery(
            UserGiftedSubSettingsQuery(),
            giftSubscriptionModelParser::parseCommunityGiftSubSettings,
            true
        )
    }

    override fun updateUserGiftSubSettings(
        disableNotifications: Boolean,
        disableSharing: Boolean
    ): Single<GiftSubSettings> {
        // Only the notification and sharing flags are set. The second and third input fields are
        // Optional.Absent, so Apollo leaves them out of the update rather than sending them as
        // null.
        return gqlService.singleForMutation(
            mutation = UserGiftedSubSettingsMutation(
                UpdateUserSubscriptionSettingsInput(
                    Optional.Present(disableNotifications),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Present(disableSharing)
                )
            ),
            transformer = giftSubscriptionModelParser::parseCommunityGiftSubSettings
        )
    }
}
