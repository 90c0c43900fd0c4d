/*
 * Reads and writes the JSON of one emote response object. fromJson walks the object's keys once,
 * stores each recognized value in a local variable, and builds the data class at the end. toJson
 * writes the five keys in a fixed order using the matching scalar or enum adapters. Neither method
 * opens or closes the object: the caller does that, as the obj() wrappers in the neighbouring
 * adapters do.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.adapter.EmoteAssetType_ResponseAdapter
import tv.twitch.gql.type.adapter.EmoteType_ResponseAdapter

object EmoteFragmentImpl_ResponseAdapter {
  object EmoteFragment : Adapter<tv.twitch.gql.fragment.EmoteFragment> {
    /**
     * Key order matters here. selectName returns a position in this list, and the when branches in
     * fromJson map each position to a field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "setID", "token", "assetType", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.EmoteFragment {
      var id: String? = null
      var setID: String? = null
      var token: String? = null
      var assetType: EmoteAssetType? = null
      var type: EmoteType? = null

      // The loop runs until selectName gives a result outside 0..4, which marks the end of the
      // object. A repeated key overwrites the earlier value, and a missing key leaves its local
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // setID, assetType and type accept JSON null. id and token go through the non-null
          // StringAdapter.
          1 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> assetType = EmoteAssetType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> type = EmoteType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! on id and token throws a NullPointerException when either key was absent. For
      // example, {"token":"x"} with no id fails here instead of yielding a partial object.
      return tv.twitch.gql.fragment.EmoteFragment(
        id = id!!,
        setID = setID,
        token = token!!,
        assetType = assetType,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.EmoteFragment,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES. Null optional fields are written as
      // explicit JSON nulls, not left out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("assetType")
      EmoteAssetType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.assetType)
      writer.name("type")
      EmoteType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
