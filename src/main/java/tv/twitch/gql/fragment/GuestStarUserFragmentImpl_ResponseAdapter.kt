/*
 * Maps a guest star user object between JSON and GuestStarUserFragment. fromJson collects the five
 * known keys, in any order, in one pass over an object the caller has already opened, then
 * enforces the three required ones. toJson writes all five back in list order, including explicit
 * nulls for the two optional strings.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GuestStarUserFragmentImpl_ResponseAdapter {
  object GuestStarUserFragment : Adapter<tv.twitch.gql.fragment.GuestStarUserFragment> {
    /**
     * The indices of this list are the numbers matched by the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "primaryColorHex", "profileImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.GuestStarUserFragment {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var primaryColorHex: String? = null
      var profileImageURL: String? = null

      // Unrecognized keys are skipped. A result outside 0..4 ends the loop, and a repeated key
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // primaryColorHex is kept as the raw string, with no format check at this point.
          3 -> primaryColorHex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, login and displayName throw a NullPointerException if missing, checked in that order.
      return tv.twitch.gql.fragment.GuestStarUserFragment(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        primaryColorHex = primaryColorHex,
        profileImageURL = profileImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.GuestStarUserFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("primaryColorHex")
      // The optional strings are written even when null, so every output object carries all five
      // keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryColorHex)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
    }
  }
}
