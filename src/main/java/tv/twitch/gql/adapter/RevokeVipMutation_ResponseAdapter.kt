/*
 * Parses and writes the JSON response of RevokeVipMutation. Data reads the revokeVIP result, which
 * holds three optional objects: error with a code, channel with a login, and revokee with a login.
 * Each fromJson reads fields by name in a loop until selectName gives no listed index, then builds
 * its model. The optional parents accept missing or null children, while code and login are
 * required and throw NullPointerException when absent. Each toJson writes the same fields in the
 * same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RevokeVipMutation
import tv.twitch.gql.type.RevokeVIPErrorCode
import tv.twitch.gql.type.adapter.RevokeVIPErrorCode_ResponseAdapter

object RevokeVipMutation_ResponseAdapter {
  object RevokeVIP : Adapter<RevokeVipMutation.RevokeVIP> {
    /**
     * Indexes 0, 1 and 2 map to error, channel and revokee, so this order must stay in step with
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "channel", "revokee")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation.RevokeVIP {
      var error: RevokeVipMutation.Error? = null
      var channel: RevokeVipMutation.Channel? = null
      var revokee: RevokeVipMutation.Revokee? = null

      // Fields may arrive in any order, and each branch stores the value for its index. All three
      // stay null when they are absent.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = RevokeVipMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = RevokeVipMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> revokee = RevokeVipMutation_ResponseAdapter.Revokee.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here because all three may be null in the model, so a result with none of
      // them still parses.
      return RevokeVipMutation.RevokeVIP(
        error = error,
        channel = channel,
        revokee = revokee
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeVipMutation.RevokeVIP,
    ) {
      // Writes error, channel and revokee in RESPONSE_NAMES order. nullable() emits JSON null for
      // any value that is absent.
      writer.name("error")
      RevokeVipMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("channel")
      RevokeVipMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("revokee")
      RevokeVipMutation_ResponseAdapter.Revokee.obj().nullable().toJson(writer, customScalarAdapters, value.revokee)
    }
  }

  object Data : Adapter<RevokeVipMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("revokeVIP")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation.Data {
      var revokeVIP: RevokeVipMutation.RevokeVIP? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // revokeVIP is nullable, so a null mutation result gives Data with revokeVIP null
          // instead of an exception.
          0 -> revokeVIP = RevokeVipMutation_ResponseAdapter.RevokeVIP.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RevokeVipMutation.Data(
        revokeVIP = revokeVIP
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeVipMutation.Data,
    ) {
      writer.name("revokeVIP")
      RevokeVipMutation_ResponseAdapter.RevokeVIP.obj().nullable().toJson(writer, customScalarAdapters, value.revokeVIP)
    }
  }

  object Error : Adapter<RevokeVipMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation.Error {
      var code: RevokeVIPErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is used without nullable(), so code must be present and non-null.
          0 -> code = RevokeVIPErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when the error object has no code field.
      return RevokeVipMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeVipMutation.Error,
    ) {
      writer.name("code")
      RevokeVIPErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Channel and Revokee read the same shape, a required login string, but build different model
   * types.
   */
  object Channel : Adapter<RevokeVipMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation.Channel {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent login throws NullPointerException here.
      return RevokeVipMutation.Channel(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeVipMutation.Channel,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  /**
   * Matches Channel field for field but builds RevokeVipMutation.Revokee, so a change to one login
   * rule does not apply to the other.
   */
  object Revokee : Adapter<RevokeVipMutation.Revokee> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokeVipMutation.Revokee {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Channel, a missing login fails at this !!.
      return RevokeVipMutation.Revokee(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeVipMutation.Revokee,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
