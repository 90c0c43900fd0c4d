/*
 * Records an ad event by serializing its payload map to a JSON string and sending it, with the
 * event name and token, in a GraphQL mutation, without waiting for or returning any result.
 */
package tv.twitch.android.api

import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.network.graphql.GraphQlEmptyCallback
import tv.twitch.android.network.graphql.GraphQlService
import tv.twitch.android.shared.api.pub.ads.RecordAdEventApi
import tv.twitch.gql.RecordAdEventMutation
import tv.twitch.gql.type.RecordAdEventInput

class RecordAdEventApiImpl @Inject constructor(private val gqlService: GraphQlService) : RecordAdEventApi {

    override fun sendRecordAdEvent(eventName: String, eventPayload: Map<String, Any?>, radToken: String) {
        // For example, mapOf("a" to 1) becomes the string {"a":1}.
        val payloadJson = JSONObject(eventPayload).toString()
        val recordAdEventInput = RecordAdEventInput(eventName, payloadJson, radToken)
        // The response data is not needed
        gqlService.mutate(RecordAdEventMutation(recordAdEventInput), GraphQlEmptyCallback()) {}
    }
}
