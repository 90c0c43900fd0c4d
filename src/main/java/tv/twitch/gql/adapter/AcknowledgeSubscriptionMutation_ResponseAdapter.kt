/*
 * Converts the acknowledge-subscription mutation reply between JSON and Kotlin: Data reads
 * acknowledgeSubscriptionState and passes it to the AcknowledgeSubscriptionState adapter, which
 * reads state through the enum adapter. Both levels are wrapped in nullable(), so a JSON null
 * becomes a Kotlin null on read, and a Kotlin null is written as JSON null. Each fromJson loops
 * until selectName returns anything other than 0, and a name that appears twice keeps its last
 * value.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AcknowledgeSubscriptionMutation
import tv.twitch.gql.type.UnacknowledgedSubscriptionEventState
import tv.twitch.gql.type.adapter.UnacknowledgedSubscriptionEventState_ResponseAdapter

object AcknowledgeSubscriptionMutation_ResponseAdapter {
  object Data : Adapter<AcknowledgeSubscriptionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("acknowledgeSubscriptionState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeSubscriptionMutation.Data {
      // Starting as null means a reply without this field still yields Data, with
      // acknowledgeSubscriptionState set to null.
      var acknowledgeSubscriptionState: AcknowledgeSubscriptionMutation.AcknowledgeSubscriptionState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() suffices because AcknowledgeSubscriptionState reads its one field in a
          // single pass without rewinding.
          0 -> acknowledgeSubscriptionState = AcknowledgeSubscriptionMutation_ResponseAdapter.AcknowledgeSubscriptionState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeSubscriptionMutation.Data(
        acknowledgeSubscriptionState = acknowledgeSubscriptionState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeSubscriptionMutation.Data,
    ) {
      writer.name("acknowledgeSubscriptionState")
      AcknowledgeSubscriptionMutation_ResponseAdapter.AcknowledgeSubscriptionState.obj().nullable().toJson(writer, customScalarAdapters, value.acknowledgeSubscriptionState)
    }
  }

  object AcknowledgeSubscriptionState : Adapter<AcknowledgeSubscriptionMutation.AcknowledgeSubscriptionState> {
    val RESPONSE_NAMES: List<String> = listOf("state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeSubscriptionMutation.AcknowledgeSubscriptionState {
      var state: UnacknowledgedSubscriptionEventState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because state is read through nullable() and passed on without !!, a missing or null
          // state gives a null field, not an exception.
          0 -> state = UnacknowledgedSubscriptionEventState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeSubscriptionMutation.AcknowledgeSubscriptionState(
        state = state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcknowledgeSubscriptionMutation.AcknowledgeSubscriptionState,
    ) {
      writer.name("state")
      UnacknowledgedSubscriptionEventState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
    }
  }
}
