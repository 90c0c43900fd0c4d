/*
 * Parses and writes the response of a stream statistics query as a tree of nested adapters. Data
 * holds a nullable user, User holds nullable followers and stream objects, and the leaf adapters
 * hold the follower total, the Time-typed start and the viewer count. Each fromJson loops over the
 * current object with selectName against its RESPONSE_NAMES and stores each matched field until it
 * gets an index with no branch. Fields that never appear stay null, and every field here is
 * nullable, so a sparse response still parses. toJson writes every field in a fixed order, nulls
 * included.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.StreamStatisticsQuery
import tv.twitch.gql.type.Time

object StreamStatisticsQuery_ResponseAdapter {
  object Data : Adapter<StreamStatisticsQuery.Data> {
    /**
     * The list position of each name is the index selectName returns, so the when branches below
     * must keep the same order as this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamStatisticsQuery.Data {
      var user: StreamStatisticsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the User adapter consume the nested object's braces. nullable() maps a
          // JSON null to a Kotlin null without calling User.fromJson.
          0 -> user = StreamStatisticsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamStatisticsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamStatisticsQuery.Data,
    ) {
      // A null user is written as an explicit JSON null, not skipped, so the "user" key is always
      // present in the output.
      writer.name("user")
      StreamStatisticsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<StreamStatisticsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("followers", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamStatisticsQuery.User {
      var followers: StreamStatisticsQuery.Followers? = null
      var stream: StreamStatisticsQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> followers = StreamStatisticsQuery_ResponseAdapter.Followers.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> stream = StreamStatisticsQuery_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamStatisticsQuery.User(
        followers = followers,
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamStatisticsQuery.User,
    ) {
      writer.name("followers")
      StreamStatisticsQuery_ResponseAdapter.Followers.obj().nullable().toJson(writer, customScalarAdapters, value.followers)
      writer.name("stream")
      StreamStatisticsQuery_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Followers : Adapter<StreamStatisticsQuery.Followers> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamStatisticsQuery.Followers {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts JSON null, so a null total and a missing total both leave
          // totalCount null.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamStatisticsQuery.Followers(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamStatisticsQuery.Followers,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Stream : Adapter<StreamStatisticsQuery.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "viewersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamStatisticsQuery.Stream {
      var createdAt: String? = null
      var viewersCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt uses the Time custom scalar. Its adapter is looked up by Time.type in
          // customScalarAdapters and typed as String, so the stored text is whatever that
          // registered adapter returns.
          0 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> viewersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return StreamStatisticsQuery.Stream(
        createdAt = createdAt,
        viewersCount = viewersCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StreamStatisticsQuery.Stream,
    ) {
      writer.name("createdAt")
      // This uses the same Time lookup as fromJson, so both directions agree on how the scalar is
      // encoded.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("viewersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewersCount)
    }
  }
}
