/*
 * Reads and writes AccountConnectionSetFragment, a single nullable hasConnectedAmazon flag. Keys
 * are matched against RESPONSE_NAMES and written back in the same order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountConnectionSetFragmentImpl_ResponseAdapter {
  object AccountConnectionSetFragment : Adapter<tv.twitch.gql.fragment.AccountConnectionSetFragment> {
    val RESPONSE_NAMES: List<String> = listOf("hasConnectedAmazon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AccountConnectionSetFragment {
      var hasConnectedAmazon: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter keeps a JSON null as null, and a missing key also leaves null,
          // so this field never fails parsing. If the key repeats, the last value wins.
          0 -> hasConnectedAmazon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.AccountConnectionSetFragment(
        hasConnectedAmazon = hasConnectedAmazon
      )
    }

    /**
     * Only the field is written here; the caller handles the enclosing object braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AccountConnectionSetFragment,
    ) {
      writer.name("hasConnectedAmazon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasConnectedAmazon)
    }
  }
}
