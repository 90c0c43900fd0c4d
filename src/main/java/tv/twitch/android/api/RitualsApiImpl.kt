/*
 * Exposes ritual-token operations for a channel as RxJava Singles: one GraphQL query lists the
 * tokens, and three mutations request, redeem or dismiss a token of a given type. Each method
 * turns the Int channel id into a string and maps the app's token type to the GraphQL enum through
 * toGql. It then passes the raw result to the matching RitualModelParser method as the
 * transformer. The class keeps no state beyond its two injected collaborators.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.RitualModelParser
import tv.twitch.android.models.rituals.DismissRitualTokenResponse
import tv.twitch.android.models.rituals.ListRitualTokensResponse
import tv.twitch.android.models.rituals.RedeemRitualTokenResponse
import tv.twitch.android.models.rituals.RequestRitualTokenResponse
import tv.twitch.android.models.rituals.RitualTokenModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.gql.DismissRitualTokenMutation
import tv.twitch.gql.ListRitualTokensQuery
import tv.twitch.gql.RedeemRitualTokenMutation
import tv.twitch.gql.RequestRitualTokenMutation
import tv.twitch.gql.type.DismissRitualTokenInput
import tv.twitch.gql.type.RedeemRitualTokenInput
import tv.twitch.gql.type.RequestRitualTokenInput
import tv.twitch.gql.type.RitualTokenType

class RitualsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val ritualModelParser: RitualModelParser,
) : RitualsApi {

    /**
     * The channel id is wrapped in Optional.Present, so it is always sent as a variable; for
     * example, channel 1234 goes out as "1234".
     */
    override fun listRitualTokens(channelId: Int): Single<ListRitualTokensResponse> {
        return graphQlService.singleForQuery(
            query = ListRitualTokensQuery(
                channelId = Optional.Present(channelId.toString())
            ),
            transformer = ritualModelParser::parseListRitualTokensResponse
        )
    }

    override fun requestRitualToken(
        channelId: Int,
        ritualType: RitualTokenModel.RitualTokenType
    ): Single<RequestRitualTokenResponse> {
        // Request and dismiss build their inputs the same way from channel id and type; only the
        // mutation class and the parser method differ.
        return graphQlService.singleForMutation(
            mutation = RequestRitualTokenMutation(
                RequestRitualTokenInput(channelId.toString(), ritualType.toGql())
            ),
            transformer = ritualModelParser::parseRequestRitualTokenResponse
        )
    }

    override fun redeemRitualToken(
        channelId: Int,
        ritualType: RitualTokenModel.RitualTokenType,
        context: String
    ): Single<RedeemRitualTokenResponse> {
        // context becomes the messageText input and is always marked present, so whatever string
        // the caller passes is sent with the redemption.
        return graphQlService.singleForMutation(
            mutation = RedeemRitualTokenMutation(
                RedeemRitualTokenInput(
                    channelID = channelId.toString(),
                    messageText = Optional.Present(context),
                    type = ritualType.toGql()
                )
            ),
            transformer = ritualModelParser::parseRedeemRitualTokenResponse
        )
    }

    override fun dismissRitualToken(
        channelId: Int,
        ritualType: RitualTokenModel.RitualTokenType
    ): Single<DismissRitualTokenResponse> {
        return graphQlService.singleForMutation(
            mutation = DismissRitualTokenMutation(
                DismissRitualTokenInput(channelId.toString(), ritualType.toGql())
            ),
            transformer = ritualModelParser::parseDismissRitualTokenResponse
        )
    }

    /**
     * The when is exhaustive with no else branch, so adding an app token type stops compilation
     * until it is mapped here; UNKNOWN maps to the generated UNKNOWN__ constant.
     */
    private fun RitualTokenModel.RitualTokenType.toGql(): RitualTokenType = when (this) {
        RitualTokenModel.RitualTokenType.NEW_CHATTER -> RitualTokenType.NEW_CHATTER
        RitualTokenModel.RitualTokenType.UNKNOWN -> RitualTokenType.UNKNOWN__
    }
}
