/*
 * Converts the response of the ad-identity connection mutation between JSON and models. Data holds
 * an optional connectAdIdentity object, and that object holds an optional identityURL string.
 * Neither level has required fields, so parsing never fails over a missing key; an absent or null
 * value just stays null.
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
import tv.twitch.gql.RegisterAmazonIdentityMutation

object RegisterAmazonIdentityMutation_ResponseAdapter {
  object Data : Adapter<RegisterAmazonIdentityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("connectAdIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterAmazonIdentityMutation.Data {
      var connectAdIdentity: RegisterAmazonIdentityMutation.ConnectAdIdentity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for connectAdIdentity gives a Data whose field is null.
          0 -> connectAdIdentity = RegisterAmazonIdentityMutation_ResponseAdapter.ConnectAdIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterAmazonIdentityMutation.Data(
        connectAdIdentity = connectAdIdentity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterAmazonIdentityMutation.Data,
    ) {
      writer.name("connectAdIdentity")
      RegisterAmazonIdentityMutation_ResponseAdapter.ConnectAdIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.connectAdIdentity)
    }
  }

  object ConnectAdIdentity : Adapter<RegisterAmazonIdentityMutation.ConnectAdIdentity> {
    val RESPONSE_NAMES: List<String> = listOf("identityURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterAmazonIdentityMutation.ConnectAdIdentity {
      var identityURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null as well as a string, so identityURL may be
          // null even when the key is present.
          0 -> identityURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterAmazonIdentityMutation.ConnectAdIdentity(
        identityURL = identityURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterAmazonIdentityMutation.ConnectAdIdentity,
    ) {
      writer.name("identityURL")
      // A null identityURL is written as a JSON null under the key, not skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.identityURL)
    }
  }
}
