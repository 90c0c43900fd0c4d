/*
 * Reduces a send-cheer result to Error when a validation error is present, and to Success
 * otherwise, including when sendCheer itself is absent.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.bits.SendCheerResponse
import tv.twitch.gql.SendCheerMutation

class SendCheerParser @Inject constructor() {
    fun parseSendCheerResponse(data: SendCheerMutation.Data): SendCheerResponse {
        return if (data.sendCheer?.validationError != null) {
            SendCheerResponse.Error
        } else SendCheerResponse.Success
    }
}
