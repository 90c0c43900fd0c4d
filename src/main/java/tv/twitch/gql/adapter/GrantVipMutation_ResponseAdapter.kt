/*
 * Converts the grant-VIP mutation response between JSON and GrantVipMutation types. Data holds an
 * optional GrantVIP, which holds three optional parts: an Error with a GrantVIPErrorCode, a
 * Channel with a login, and a Grantee with a login. Any part may be null or absent without an
 * error, but a part that is present must have its one field. Reading is single pass, and writing
 * emits the same names in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.GrantVipMutation
import tv.twitch.gql.type.GrantVIPErrorCode
import tv.twitch.gql.type.adapter.GrantVIPErrorCode_ResponseAdapter

object GrantVipMutation_ResponseAdapter {
  object Data : Adapter<GrantVipMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("grantVIP")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation.Data {
      var grantVIP: GrantVipMutation.GrantVIP? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent grantVIP gives Data(grantVIP = null).
          0 -> grantVIP = GrantVipMutation_ResponseAdapter.GrantVIP.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GrantVipMutation.Data(
        grantVIP = grantVIP
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrantVipMutation.Data,
    ) {
      writer.name("grantVIP")
      GrantVipMutation_ResponseAdapter.GrantVIP.obj().nullable().toJson(writer, customScalarAdapters, value.grantVIP)
    }
  }

  object GrantVIP : Adapter<GrantVipMutation.GrantVIP> {
    /**
     * error is branch 0, channel is 1 and grantee is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "channel", "grantee")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation.GrantVIP {
      var error: GrantVipMutation.Error? = null
      var channel: GrantVipMutation.Channel? = null
      var grantee: GrantVipMutation.Grantee? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three parts use nullable(). For example, {"error": null, "channel": {"login":
          // "a"}, "grantee": {"login": "b"}} gives error = null, with channel and grantee filled
          // in.
          0 -> error = GrantVipMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = GrantVipMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> grantee = GrantVipMutation_ResponseAdapter.Grantee.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so GrantVIP is built even when every part is missing.
      return GrantVipMutation.GrantVIP(
        error = error,
        channel = channel,
        grantee = grantee
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrantVipMutation.GrantVIP,
    ) {
      writer.name("error")
      GrantVipMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("channel")
      GrantVipMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("grantee")
      GrantVipMutation_ResponseAdapter.Grantee.obj().nullable().toJson(writer, customScalarAdapters, value.grantee)
    }
  }

  object Error : Adapter<GrantVipMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation.Error {
      var code: GrantVIPErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // GrantVIPErrorCode_ResponseAdapter turns the JSON value into a GrantVIPErrorCode.
          0 -> code = GrantVIPErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An error object without code throws NullPointerException at code!!.
      return GrantVipMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrantVipMutation.Error,
    ) {
      writer.name("code")
      GrantVIPErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Channel : Adapter<GrantVipMutation.Channel> {
    /**
     * Same single-name list as Grantee, but a separate adapter because it builds
     * GrantVipMutation.Channel.
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation.Channel {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login is required, so a channel object without it throws NullPointerException.
      return GrantVipMutation.Channel(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrantVipMutation.Channel,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Grantee : Adapter<GrantVipMutation.Grantee> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrantVipMutation.Grantee {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // login is required here too, as in Channel.
      return GrantVipMutation.Grantee(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GrantVipMutation.Grantee,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
