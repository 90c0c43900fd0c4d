/*
 * Converts the BlockUserMutation response between JSON and its typed model. Reading goes Data →
 * optional blockUser → required targetUser → required id. Each adapter fills a local in a
 * selectName loop and builds its model afterwards. Writing emits the same keys in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.BlockUserMutation

object BlockUserMutation_ResponseAdapter {
  object TargetUser : Adapter<BlockUserMutation.TargetUser> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.TargetUser {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so a targetUser of {} throws NullPointerException here.
      return BlockUserMutation.TargetUser(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockUserMutation.TargetUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object BlockUser : Adapter<BlockUserMutation.BlockUser> {
    val RESPONSE_NAMES: List<String> = listOf("targetUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.BlockUser {
      var targetUser: BlockUserMutation.TargetUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // targetUser is not wrapped in nullable(), unlike blockUser, so the value must be a JSON
          // object rather than null.
          0 -> targetUser = BlockUserMutation_ResponseAdapter.TargetUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent targetUser key throws NullPointerException here, so a successfully read
      // BlockUser always carries a target.
      return BlockUserMutation.BlockUser(
        targetUser = targetUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockUserMutation.BlockUser,
    ) {
      writer.name("targetUser")
      // Written without nullable(), matching the non-null targetUser in the model.
      BlockUserMutation_ResponseAdapter.TargetUser.obj().toJson(writer, customScalarAdapters, value.targetUser)
    }
  }

  object Data : Adapter<BlockUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("blockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.Data {
      var blockUser: BlockUserMutation.BlockUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only this outermost field is nullable: {"blockUser":null} reads as Data with blockUser
          // null.
          0 -> blockUser = BlockUserMutation_ResponseAdapter.BlockUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BlockUserMutation.Data(
        blockUser = blockUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockUserMutation.Data,
    ) {
      writer.name("blockUser")
      BlockUserMutation_ResponseAdapter.BlockUser.obj().nullable().toJson(writer, customScalarAdapters, value.blockUser)
    }
  }
}
