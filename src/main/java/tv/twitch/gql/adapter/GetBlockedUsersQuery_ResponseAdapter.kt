/*
 * Parses and writes the blocked-users response: Data holds a nullable currentUser, CurrentUser
 * holds a list of BlockedUser objects, and each BlockedUser holds one id string. No adapter here
 * rewinds, so every object goes through plain obj() without buffering. The two required values,
 * blockedUsers and id, are enforced with !!. A response missing either one fails with
 * NullPointerException rather than a descriptive message.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GetBlockedUsersQuery

object GetBlockedUsersQuery_ResponseAdapter {
  object Data : Adapter<GetBlockedUsersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Data {
      var currentUser: GetBlockedUsersQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing currentUser key and an explicit JSON null both end as currentUser = null.
          0 -> currentUser = GetBlockedUsersQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBlockedUsersQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBlockedUsersQuery.Data,
    ) {
      writer.name("currentUser")
      GetBlockedUsersQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<GetBlockedUsersQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("blockedUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.CurrentUser {
      var blockedUsers: List<GetBlockedUsersQuery.BlockedUser>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike currentUser, this list adapter has no nullable() wrapper. An empty array yields
          // an empty list, and a repeated key keeps the last list read.
          0 -> blockedUsers = GetBlockedUsersQuery_ResponseAdapter.BlockedUser.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when the currentUser object had no blockedUsers key.
      return GetBlockedUsersQuery.CurrentUser(
        blockedUsers = blockedUsers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBlockedUsersQuery.CurrentUser,
    ) {
      writer.name("blockedUsers")
      // Writes every blocked user as a nested object inside one JSON array.
      GetBlockedUsersQuery_ResponseAdapter.BlockedUser.obj().list().toJson(writer, customScalarAdapters, value.blockedUsers)
    }
  }

  object BlockedUser : Adapter<GetBlockedUsersQuery.BlockedUser> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.BlockedUser {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when a blocked user object had no id key.
      return GetBlockedUsersQuery.BlockedUser(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBlockedUsersQuery.BlockedUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
