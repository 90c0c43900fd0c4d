/*
 * Converts UserLoginRenameStatusQuery responses between JSON and models along the path Data,
 * CurrentUser, LoginRenameStatus, where each level may be null. Each fromJson loops over
 * selectName on its RESPONSE_NAMES, keeps only the known keys, and builds the model once the
 * object ends. toJson writes the same keys in list order. The eligibleAt field goes through the
 * adapter looked up in customScalarAdapters for the Time custom scalar, in both directions.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserLoginRenameStatusQuery
import tv.twitch.gql.type.Time

object UserLoginRenameStatusQuery_ResponseAdapter {
  object Data : Adapter<UserLoginRenameStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginRenameStatusQuery.Data {
      var currentUser: UserLoginRenameStatusQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null currentUser key leaves Data with currentUser null.
          0 -> currentUser = UserLoginRenameStatusQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserLoginRenameStatusQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserLoginRenameStatusQuery.Data,
    ) {
      writer.name("currentUser")
      UserLoginRenameStatusQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserLoginRenameStatusQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("loginRenameStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginRenameStatusQuery.CurrentUser {
      var loginRenameStatus: UserLoginRenameStatusQuery.LoginRenameStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // loginRenameStatus may be JSON null or absent, and in both cases it ends up null in the
          // model.
          0 -> loginRenameStatus = UserLoginRenameStatusQuery_ResponseAdapter.LoginRenameStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserLoginRenameStatusQuery.CurrentUser(
        loginRenameStatus = loginRenameStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserLoginRenameStatusQuery.CurrentUser,
    ) {
      writer.name("loginRenameStatus")
      UserLoginRenameStatusQuery_ResponseAdapter.LoginRenameStatus.obj().nullable().toJson(writer, customScalarAdapters, value.loginRenameStatus)
    }
  }

  object LoginRenameStatus : Adapter<UserLoginRenameStatusQuery.LoginRenameStatus> {
    val RESPONSE_NAMES: List<String> = listOf("isEligible", "eligibleAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLoginRenameStatusQuery.LoginRenameStatus {
      // isEligible is required; if the key never appears, the isEligible!! below throws
      // NullPointerException.
      var isEligible: Boolean? = null
      var eligibleAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Time scalar is held as a String here. The adapter comes from customScalarAdapters,
          // and nullable() turns JSON null into a null eligibleAt.
          1 -> eligibleAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"isEligible": true} yields isEligible true and eligibleAt null, while
      // {"eligibleAt": "t"} alone fails on isEligible!!.
      return UserLoginRenameStatusQuery.LoginRenameStatus(
        isEligible = isEligible!!,
        eligibleAt = eligibleAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserLoginRenameStatusQuery.LoginRenameStatus,
    ) {
      writer.name("isEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEligible)
      writer.name("eligibleAt")
      // The eligibleAt key is always written, as JSON null when the value is null.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.eligibleAt)
    }
  }
}
