/*
 * Sends the user's readable-chat-colors preference as a GraphQL mutation and turns the setting
 * echoed back into a ReadableChatColorsModel, delivered through an RxJava Single.
 */
package tv.twitch.android.api

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.models.ReadableChatColorsModel
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.chatsettings.ReadableChatColorsApi
import tv.twitch.gql.SetReadableChatColorsPreferenceMutation
import tv.twitch.gql.type.SetReadableChatColorsEnabledInput

class ReadableChatColorsApiImpl @Inject constructor(private val gqlService: GraphQlService) : ReadableChatColorsApi {
    override fun setReadableChatColorPreference(readableChatColorsEnabled: Boolean): Single<ReadableChatColorsModel> {
        val setReadableChatColorsInput = SetReadableChatColorsEnabledInput(readableChatColorsEnabled)
        // The mapper returns null when the response has no setReadableChatColorsEnabled payload;
        // otherwise the model carries the value the server reports, not the value that was
        // requested.
        return gqlService.singleForMutation(SetReadableChatColorsPreferenceMutation(setReadableChatColorsInput), { data ->
            data.setReadableChatColorsEnabled?.let {
                ReadableChatColorsModel(it.isReadableChatColorsEnabled)
            }
        })
    }
}
