/*
 * Parses and writes the GetUserPredictionsForChannelQuery response through nested adapters: Data
 * to a nullable user, User to a nullable channel, Channel to a nullable self, and Self to a
 * nullable list of RecentPrediction objects. Each RecentPrediction reads __typename, rewinds, and
 * lets CommunityPointsPredictionFragmentImpl_ResponseAdapter read the same object, so Self wraps
 * every element in obj(true) before list(). A null at any level stops the chain, so callers must
 * check user, channel, self and recentPredictions in turn. Writing mirrors reading, nesting each
 * level under its key.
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
import tv.twitch.gql.GetUserPredictionsForChannelQuery
import tv.twitch.gql.fragment.CommunityPointsPredictionFragmentImpl_ResponseAdapter

object GetUserPredictionsForChannelQuery_ResponseAdapter {
  object Data : Adapter<GetUserPredictionsForChannelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPredictionsForChannelQuery.Data {
      var user: GetUserPredictionsForChannelQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing user key and an explicit JSON null both give user = null.
          0 -> user = GetUserPredictionsForChannelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPredictionsForChannelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserPredictionsForChannelQuery.Data,
    ) {
      writer.name("user")
      // A null user is written as JSON null under the user key.
      GetUserPredictionsForChannelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetUserPredictionsForChannelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPredictionsForChannelQuery.User {
      var channel: GetUserPredictionsForChannelQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Channel never rewinds, so it is read without buffering.
          0 -> channel = GetUserPredictionsForChannelQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPredictionsForChannelQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserPredictionsForChannelQuery.User,
    ) {
      writer.name("channel")
      GetUserPredictionsForChannelQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<GetUserPredictionsForChannelQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPredictionsForChannelQuery.Channel {
      var self: GetUserPredictionsForChannelQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // self may be absent or null; either way the Channel is still built, with self = null.
          0 -> self = GetUserPredictionsForChannelQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPredictionsForChannelQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserPredictionsForChannelQuery.Channel,
    ) {
      writer.name("self")
      GetUserPredictionsForChannelQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<GetUserPredictionsForChannelQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("recentPredictions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPredictionsForChannelQuery.Self {
      // Stays null unless the key appears, and a repeated key keeps the last list read.
      var recentPredictions: List<GetUserPredictionsForChannelQuery.RecentPrediction>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is applied per element, so each prediction object is buffered on its own and
          // can be rewound. nullable() sits outside list(), so a null array gives
          // recentPredictions = null, an empty array gives an empty list, and a two-object array
          // gives a two-element list.
          0 -> recentPredictions = GetUserPredictionsForChannelQuery_ResponseAdapter.RecentPrediction.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUserPredictionsForChannelQuery.Self(
        recentPredictions = recentPredictions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserPredictionsForChannelQuery.Self,
    ) {
      writer.name("recentPredictions")
      // Writes a JSON array with one object per prediction, or null when recentPredictions is
      // null.
      GetUserPredictionsForChannelQuery_ResponseAdapter.RecentPrediction.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recentPredictions)
    }
  }

  object RecentPrediction : Adapter<GetUserPredictionsForChannelQuery.RecentPrediction> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPredictionsForChannelQuery.RecentPrediction {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any element without __typename aborts the whole parse with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds only within this element's buffer, to its first key, so the fragment adapter reads
      // the same element again rather than later elements.
      reader.rewind()
      val _communityPointsPredictionFragment = CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.fromJson(reader, customScalarAdapters)

      return GetUserPredictionsForChannelQuery.RecentPrediction(
        __typename = __typename!!,
        communityPointsPredictionFragment = _communityPointsPredictionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserPredictionsForChannelQuery.RecentPrediction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into this element's object right after __typename, with
      // no extra key.
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionFragment)
    }
  }
}
