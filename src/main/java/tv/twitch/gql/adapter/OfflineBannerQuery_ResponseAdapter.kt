/*
 * Parses and writes the OfflineBannerQuery response, where Data holds a nullable user object and
 * User holds a nullable offlineImageURL string. Data delegates the user object to the User adapter
 * through obj() and nullable(), and User reads only the offlineImageURL field. toJson writes the
 * same two levels back, emitting null for either value when it is absent.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.OfflineBannerQuery

object OfflineBannerQuery_ResponseAdapter {
  object Data : Adapter<OfflineBannerQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineBannerQuery.Data {
      var user: OfflineBannerQuery.User? = null

      // Loops until selectName returns an index outside RESPONSE_NAMES; a response without user
      // leaves it null, the same result as an explicit JSON null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = OfflineBannerQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OfflineBannerQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OfflineBannerQuery.Data,
    ) {
      writer.name("user")
      OfflineBannerQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<OfflineBannerQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("offlineImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfflineBannerQuery.User {
      var offlineImageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to a null offlineImageURL, and toJson writes that
          // back as null rather than omitting the field.
          0 -> offlineImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return OfflineBannerQuery.User(
        offlineImageURL = offlineImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OfflineBannerQuery.User,
    ) {
      writer.name("offlineImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offlineImageURL)
    }
  }
}
