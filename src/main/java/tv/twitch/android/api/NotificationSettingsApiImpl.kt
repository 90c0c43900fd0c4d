/*
 * Loads the signed-in user's notification settings with one GraphQL query, keyed by the account
 * manager's current user id. The raw response goes to the injected parser.
 */
package tv.twitch.android.api

import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.api.parsers.UserNotificationSettingsQueryResponseParser
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.settings.NotificationSettingsApi
import tv.twitch.android.shared.api.pub.settings.UserNotificationSettingsQueryResponse
import tv.twitch.gql.UserNotificationSettingsQuery

class NotificationSettingsApiImpl @Inject constructor(
    private val graphQlService: GraphQlService,
    private val parser: UserNotificationSettingsQueryResponseParser,
    private val twitchAccountManager: TwitchAccountManager
) : NotificationSettingsApi {
    override fun getNotificationSettings(): Single<UserNotificationSettingsQueryResponse> {
        // The user id is read when this method is called, not when the Single is subscribed. A
        // Single built before an account switch still queries the earlier id.
        return graphQlService.singleForQuery(
            UserNotificationSettingsQuery(Optional.Present(twitchAccountManager.userId.toString())),
            parser::parseUserNotificationSettingsQueryResponse
        )
    }
}
