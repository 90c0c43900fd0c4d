/*
 * Converts PartialVerificationConfigFragment to and from JSON. fromJson reads the five keys in any
 * order into nullable locals, then builds the data class with !! on each, so every field is
 * required. toJson writes the fields back in RESPONSE_NAMES order with the matching Int and
 * Boolean adapters.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartialVerificationConfigFragmentImpl_ResponseAdapter {
  object PartialVerificationConfigFragment : Adapter<tv.twitch.gql.fragment.PartialVerificationConfigFragment> {
    /**
     * The position in this list is the branch number below, so "minimumAccountAgeInMinutes" is 0
     * and "shouldRestrictFirstTimeChatters" is 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("minimumAccountAgeInMinutes", "minimumFollowerAgeInMinutes", "shouldRestrictBasedOnAccountAge", "shouldRestrictBasedOnFollowerAge", "shouldRestrictFirstTimeChatters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.PartialVerificationConfigFragment {
      var minimumAccountAgeInMinutes: Int? = null
      var minimumFollowerAgeInMinutes: Int? = null
      var shouldRestrictBasedOnAccountAge: Boolean? = null
      var shouldRestrictBasedOnFollowerAge: Boolean? = null
      var shouldRestrictFirstTimeChatters: Boolean? = null

      // Stops when selectName returns anything other than 0 to 4. A repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter and BooleanAdapter are not wrapped in nullable(), so a JSON null in any of
          // these keys fails while reading instead of reaching the !! below.
          0 -> minimumAccountAgeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minimumFollowerAgeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> shouldRestrictBasedOnAccountAge = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> shouldRestrictBasedOnFollowerAge = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> shouldRestrictFirstTimeChatters = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key absent from the JSON leaves its local null, and its !! throws NullPointerException;
      // a response without "minimumFollowerAgeInMinutes" is one example.
      return tv.twitch.gql.fragment.PartialVerificationConfigFragment(
        minimumAccountAgeInMinutes = minimumAccountAgeInMinutes!!,
        minimumFollowerAgeInMinutes = minimumFollowerAgeInMinutes!!,
        shouldRestrictBasedOnAccountAge = shouldRestrictBasedOnAccountAge!!,
        shouldRestrictBasedOnFollowerAge = shouldRestrictBasedOnFollowerAge!!,
        shouldRestrictFirstTimeChatters = shouldRestrictFirstTimeChatters!!
      )
    }

    /**
     * Writes only name and value pairs; beginObject and endObject are not called here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.PartialVerificationConfigFragment,
    ) {
      writer.name("minimumAccountAgeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.minimumAccountAgeInMinutes)
      writer.name("minimumFollowerAgeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.minimumFollowerAgeInMinutes)
      writer.name("shouldRestrictBasedOnAccountAge")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRestrictBasedOnAccountAge)
      writer.name("shouldRestrictBasedOnFollowerAge")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRestrictBasedOnFollowerAge)
      writer.name("shouldRestrictFirstTimeChatters")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRestrictFirstTimeChatters)
    }
  }
}
