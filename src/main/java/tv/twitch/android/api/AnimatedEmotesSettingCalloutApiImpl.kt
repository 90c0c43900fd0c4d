/*
 * Reads and sets whether the user has dismissed the callout for the animated emotes setting, using
 * one GraphQL query to read and one mutation to set.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chatsettings.AnimatedEmotesSettingCalloutApi
import tv.twitch.gql.AnimatedEmotesSettingCalloutMutation
import tv.twitch.gql.AnimatedEmotesSettingCalloutQuery
import tv.twitch.gql.type.SetEmoteAnimationsSettingCalloutDismissedInput

/**
 * Holds only the GraphQL service, so every call is a new request.
 */
class AnimatedEmotesSettingCalloutApiImpl @Inject constructor(
    private val gqlService: GraphQlService
) : AnimatedEmotesSettingCalloutApi {

    /**
     * Whether the user has dismissed the callout for the animated emotes setting; false when the
     * server does not say.
     */
    override fun isEmoteAnimationsSettingCalloutDismissed(): Single<Boolean> =
        gqlService.singleForQuery(
            AnimatedEmotesSettingCalloutQuery(),
            { data -> data.currentUser?.chatUISettings?.isEmoteAnimationsSettingCalloutDismissed ?: false }
        )

    /**
     * Emits the dismissed flag that the server returns. When the payload or its flag is null, the
     * requested value is emitted instead, so setting true with an empty payload still yields true.
     */
    override fun setAnimatedEmotesSettingsCalloutDismissed(dismissed: Boolean): Single<Boolean> =
        gqlService.singleForMutation(
            AnimatedEmotesSettingCalloutMutation(SetEmoteAnimationsSettingCalloutDismissedInput(dismissed)),
            { data -> data.setEmoteAnimationsSettingCalloutDismissed?.isEmoteAnimationsSettingCalloutDismissed ?: dismissed }
        )
}
