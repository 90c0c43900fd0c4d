/*
 * Converts the user-residence query response between JSON and Kotlin models through three nested
 * adapters, from Data to CurrentUser to Residence. Each fromJson gathers the known keys into local
 * nullable variables in a selectName loop and then builds its model. Each toJson writes the same
 * keys in the same order. Only countryCode is required; every other level may be null.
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
import tv.twitch.gql.UserResidenceQuery

object UserResidenceQuery_ResponseAdapter {
  object Data : Adapter<UserResidenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserResidenceQuery.Data {
      var currentUser: UserResidenceQuery.CurrentUser? = null

      // Keys not in RESPONSE_NAMES are skipped by the reader, and the loop ends once none of the
      // listed names is left in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent currentUser gives a Data whose currentUser is null rather than an
          // error.
          0 -> currentUser = UserResidenceQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserResidenceQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserResidenceQuery.Data,
    ) {
      writer.name("currentUser")
      UserResidenceQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserResidenceQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("residence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserResidenceQuery.CurrentUser {
      var residence: UserResidenceQuery.Residence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // residence is optional too, so a user with no residence parses with residence null.
          0 -> residence = UserResidenceQuery_ResponseAdapter.Residence.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserResidenceQuery.CurrentUser(
        residence = residence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserResidenceQuery.CurrentUser,
    ) {
      writer.name("residence")
      UserResidenceQuery_ResponseAdapter.Residence.obj().nullable().toJson(writer, customScalarAdapters, value.residence)
    }
  }

  object Residence : Adapter<UserResidenceQuery.Residence> {
    val RESPONSE_NAMES: List<String> = listOf("countryCode", "postalCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserResidenceQuery.Residence {
      var countryCode: String? = null
      var postalCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // countryCode uses the non-null string adapter, whereas postalCode is read with the
          // nullable adapter and so accepts a JSON null.
          0 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // countryCode!! throws when the key was absent. For example, {"postalCode":null} alone fails
      // here, while {"countryCode":"DE"} yields a Residence with postalCode null.
      return UserResidenceQuery.Residence(
        countryCode = countryCode!!,
        postalCode = postalCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserResidenceQuery.Residence,
    ) {
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
