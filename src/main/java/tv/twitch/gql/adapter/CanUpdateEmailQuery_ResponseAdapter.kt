/*
 * Converts the CanUpdateEmailQuery response between JSON and its model. Data holds an optional
 * currentUser, CurrentUser holds an optional accountHealth, and AccountHealth holds a required
 * isEmailUpdateable boolean. Each level's fromJson collects its one field and builds the model,
 * while toJson writes it back through the same obj() and nullable() chain. The two outer levels
 * accept null, but the innermost boolean must be present.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CanUpdateEmailQuery

object CanUpdateEmailQuery_ResponseAdapter {
  object Data : Adapter<CanUpdateEmailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanUpdateEmailQuery.Data {
      var currentUser: CanUpdateEmailQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null currentUser leaves Data.currentUser null, and the deeper levels are not read.
          0 -> currentUser = CanUpdateEmailQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CanUpdateEmailQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanUpdateEmailQuery.Data,
    ) {
      writer.name("currentUser")
      CanUpdateEmailQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<CanUpdateEmailQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("accountHealth")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanUpdateEmailQuery.CurrentUser {
      var accountHealth: CanUpdateEmailQuery.AccountHealth? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accountHealth may also be null, giving CurrentUser(accountHealth = null).
          0 -> accountHealth = CanUpdateEmailQuery_ResponseAdapter.AccountHealth.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CanUpdateEmailQuery.CurrentUser(
        accountHealth = accountHealth
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanUpdateEmailQuery.CurrentUser,
    ) {
      writer.name("accountHealth")
      CanUpdateEmailQuery_ResponseAdapter.AccountHealth.obj().nullable().toJson(writer, customScalarAdapters, value.accountHealth)
    }
  }

  object AccountHealth : Adapter<CanUpdateEmailQuery.AccountHealth> {
    val RESPONSE_NAMES: List<String> = listOf("isEmailUpdateable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CanUpdateEmailQuery.AccountHealth {
      var isEmailUpdateable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses BooleanAdapter rather than the nullable variant, so the value is read as a plain
          // boolean.
          0 -> isEmailUpdateable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If isEmailUpdateable never appears, the local stays null and !! throws, so an
      // accountHealth object without the flag fails the whole parse.
      return CanUpdateEmailQuery.AccountHealth(
        isEmailUpdateable = isEmailUpdateable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CanUpdateEmailQuery.AccountHealth,
    ) {
      writer.name("isEmailUpdateable")
      // Written as a plain boolean, matching the non-null read above.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmailUpdateable)
    }
  }
}
