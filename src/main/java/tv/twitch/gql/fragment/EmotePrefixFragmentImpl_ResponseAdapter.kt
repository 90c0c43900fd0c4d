/*
 * Decodes and encodes the emote prefix object. fromJson reads isEditable, name and state in any
 * order into local variables, then requires name and state. toJson writes the same three keys back
 * in list order. state goes through the EmoticonPrefixState enum adapter, not a scalar adapter.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.type.EmoticonPrefixState
import tv.twitch.gql.type.PurchaseOrderState
import tv.twitch.gql.type.adapter.EmoticonPrefixState_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderState_ResponseAdapter

object EmotePrefixFragmentImpl_ResponseAdapter {
  object EmotePrefixFragment : Adapter<tv.twitch.gql.fragment.EmotePrefixFragment> {
    /**
     * Positions in this list are the numbers the when in fromJson matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("isEditable", "name", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmotePrefixFragment {
      var isEditable: Boolean? = null
      var name: String? = null
      var state: EmoticonPrefixState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only isEditable tolerates JSON null; name and state use non-nullable adapters.
          0 -> isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is decoded by the enum's own response adapter, so the values it can take come
          // from the EmoticonPrefixState type.
          2 -> state = EmoticonPrefixState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! and state!! throw when either key never appeared in the object; a missing
      // isEditable is left null.
      return tv.twitch.gql.fragment.EmotePrefixFragment(
        isEditable = isEditable,
        name = name!!,
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmotePrefixFragment,
    ) {
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      // Writes state with the same enum adapter used for reading, so a value read here writes back
      // unchanged.
      EmoticonPrefixState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
