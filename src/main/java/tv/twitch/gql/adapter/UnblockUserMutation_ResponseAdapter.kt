/*
 * Maps the response of UnblockUserMutation through three nested adapters: Data carries a nullable
 * unblockUser, UnblockUser carries a required targetUser, and TargetUser carries a required string
 * id. Reading walks down Data, UnblockUser and TargetUser, and each collects its known fields by
 * index until its object ends. Writing emits the same fields in a fixed order. Unlike the outer
 * layer, targetUser and id have no nullable() wrapper, so these fields are expected to be present
 * and non-null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnblockUserMutation

object UnblockUserMutation_ResponseAdapter {
  object Data : Adapter<UnblockUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unblockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation.Data {
      var unblockUser: UnblockUserMutation.UnblockUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null for unblockUser into a null field instead of an object
          // read.
          0 -> unblockUser = UnblockUserMutation_ResponseAdapter.UnblockUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnblockUserMutation.Data(
        unblockUser = unblockUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnblockUserMutation.Data,
    ) {
      writer.name("unblockUser")
      UnblockUserMutation_ResponseAdapter.UnblockUser.obj().nullable().toJson(writer, customScalarAdapters, value.unblockUser)
    }
  }

  object UnblockUser : Adapter<UnblockUserMutation.UnblockUser> {
    val RESPONSE_NAMES: List<String> = listOf("targetUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation.UnblockUser {
      var targetUser: UnblockUserMutation.TargetUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here: targetUser is read directly as an object, matching its
          // non-null type in UnblockUser.
          0 -> targetUser = UnblockUserMutation_ResponseAdapter.TargetUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response with no targetUser key leaves the local null, and !! then throws
      // NullPointerException, since the model cannot represent a missing target.
      return UnblockUserMutation.UnblockUser(
        targetUser = targetUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnblockUserMutation.UnblockUser,
    ) {
      writer.name("targetUser")
      UnblockUserMutation_ResponseAdapter.TargetUser.obj().toJson(writer, customScalarAdapters, value.targetUser)
    }
  }

  object TargetUser : Adapter<UnblockUserMutation.TargetUser> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnblockUserMutation.TargetUser {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rule applies to id: {"id": "123"} gives TargetUser(id = "123"), while {} throws
      // at !!.
      return UnblockUserMutation.TargetUser(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnblockUserMutation.TargetUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
