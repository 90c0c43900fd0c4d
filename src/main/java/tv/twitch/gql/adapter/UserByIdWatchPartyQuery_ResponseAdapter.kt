/*
 * Turns the JSON response of UserByIdWatchPartyQuery into nested model objects and writes them
 * back in the same shape. Parsing descends from Data to User, then splits into WatchParty, which
 * leads to Session (with Decoration, Item and Details) or Error, and into Stream. Each adapter
 * loops over the field names it knows and collects values into local nullable vars. It then builds
 * its model, forcing required fields with !!. Details and Stream read __typename first and then
 * rewind to parse the same object again, through an inline fragment or StreamModelFragment. Their
 * callers wrap them in obj(true), so the object is buffered and can be re-read.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.UserByIdWatchPartyQuery
import tv.twitch.gql.fragment.StreamModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.WatchPartyErrorCode
import tv.twitch.gql.type.WatchPartyItemType
import tv.twitch.gql.type.WatchPartyState
import tv.twitch.gql.type.adapter.WatchPartyErrorCode_ResponseAdapter
import tv.twitch.gql.type.adapter.WatchPartyItemType_ResponseAdapter
import tv.twitch.gql.type.adapter.WatchPartyState_ResponseAdapter

object UserByIdWatchPartyQuery_ResponseAdapter {
  object Data : Adapter<UserByIdWatchPartyQuery.Data> {
    /**
     * Only "user" is matched, and its index 0 drives the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Data {
      var user: UserByIdWatchPartyQuery.User? = null

      // selectName returns the index of a field listed in RESPONSE_NAMES. Any other result ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null user gives Data(user = null) rather than an error, because of nullable().
          0 -> user = UserByIdWatchPartyQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserByIdWatchPartyQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Data,
    ) {
      writer.name("user")
      UserByIdWatchPartyQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UserByIdWatchPartyQuery.User> {
    /**
     * fromJson's when branches use these positions, so reordering the list changes which variable
     * each field lands in; for example, "stream" must stay at 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "watchParty", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.User {
      var id: String? = null
      var login: String? = null
      var watchParty: UserByIdWatchPartyQuery.WatchParty? = null
      var stream: UserByIdWatchPartyQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> watchParty = UserByIdWatchPartyQuery_ResponseAdapter.WatchParty.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole stream object, so the rewind inside Stream.fromJson has a
          // stored copy to go back to. Plain obj() would not give it one.
          3 -> stream = UserByIdWatchPartyQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and login are required, and a response missing either throws NullPointerException here.
      // watchParty and stream may stay null.
      return UserByIdWatchPartyQuery.User(
        id = id!!,
        login = login!!,
        watchParty = watchParty,
        stream = stream
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order. The enclosing obj() wrapper emits the braces, so
     * this method writes only names and values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("watchParty")
      UserByIdWatchPartyQuery_ResponseAdapter.WatchParty.obj().nullable().toJson(writer, customScalarAdapters, value.watchParty)
      writer.name("stream")
      UserByIdWatchPartyQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object WatchParty : Adapter<UserByIdWatchPartyQuery.WatchParty> {
    /**
     * session and error are read independently. Either, both or neither may be null, and the model
     * receives them as read.
     */
    val RESPONSE_NAMES: List<String> = listOf("session", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.WatchParty {
      var session: UserByIdWatchPartyQuery.Session? = null
      var error: UserByIdWatchPartyQuery.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null session gives session = null. Otherwise Session.fromJson reads the nested
          // object.
          0 -> session = UserByIdWatchPartyQuery_ResponseAdapter.Session.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = UserByIdWatchPartyQuery_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserByIdWatchPartyQuery.WatchParty(
        session = session,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.WatchParty,
    ) {
      writer.name("session")
      UserByIdWatchPartyQuery_ResponseAdapter.Session.obj().nullable().toJson(writer, customScalarAdapters, value.session)
      writer.name("error")
      UserByIdWatchPartyQuery_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Session : Adapter<UserByIdWatchPartyQuery.Session> {
    /**
     * fromJson maps index 0 to id, 1 to decoration, 2 to state, 3 to title and 4 to viewersCount.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "decoration", "state", "title", "viewersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Session {
      var id: String? = null
      var decoration: UserByIdWatchPartyQuery.Decoration? = null
      var state: WatchPartyState? = null
      var title: String? = null
      var viewersCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> decoration = UserByIdWatchPartyQuery_ResponseAdapter.Decoration.obj().nullable().fromJson(reader, customScalarAdapters)
          // state is decoded by the WatchPartyState enum adapter rather than as a string, and it
          // is required below.
          2 -> state = WatchPartyState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> viewersCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only decoration may be absent. A missing id, state, title or viewersCount throws
      // NullPointerException at its !!.
      return UserByIdWatchPartyQuery.Session(
        id = id!!,
        decoration = decoration,
        state = state!!,
        title = title!!,
        viewersCount = viewersCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Session,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("decoration")
      // Decoration is written through the same obj().nullable() wrapper used for reading, so a
      // null decoration is written as JSON null.
      UserByIdWatchPartyQuery_ResponseAdapter.Decoration.obj().nullable().toJson(writer, customScalarAdapters, value.decoration)
      writer.name("state")
      WatchPartyState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("viewersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewersCount)
    }
  }

  object Decoration : Adapter<UserByIdWatchPartyQuery.Decoration> {
    /**
     * A decoration carries just one field, the item.
     */
    val RESPONSE_NAMES: List<String> = listOf("item")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Decoration {
      var item: UserByIdWatchPartyQuery.Item? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // item is required and not wrapped in nullable(). Plain obj() is enough because Item
          // reads its fields in one pass without rewinding.
          0 -> item = UserByIdWatchPartyQuery_ResponseAdapter.Item.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserByIdWatchPartyQuery.Decoration(
        item = item!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Decoration,
    ) {
      writer.name("item")
      UserByIdWatchPartyQuery_ResponseAdapter.Item.obj().toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Item : Adapter<UserByIdWatchPartyQuery.Item> {
    /**
     * fromJson's indices 0 to 6 follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "thumbnailURL", "isMature", "primeVideoLink", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Item {
      var id: String? = null
      var type: WatchPartyItemType? = null
      var title: String? = null
      var thumbnailURL: String? = null
      var isMature: Boolean? = null
      var primeVideoLink: String? = null
      var details: UserByIdWatchPartyQuery.Details? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = WatchPartyItemType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isMature = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // primeVideoLink is the only optional string in Item. NullableStringAdapter accepts JSON
          // null, and the constructor takes it without !!.
          5 -> primeVideoLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // details is buffered with obj(true) because Details.fromJson reads __typename and then
          // rewinds to parse the same object again.
          6 -> details = UserByIdWatchPartyQuery_ResponseAdapter.Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five of the seven fields are required. For example, an item with no isMature key throws
      // NullPointerException at isMature!!.
      return UserByIdWatchPartyQuery.Item(
        id = id!!,
        type = type!!,
        title = title!!,
        thumbnailURL = thumbnailURL!!,
        isMature = isMature!!,
        primeVideoLink = primeVideoLink,
        details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Item,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      WatchPartyItemType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("isMature")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMature)
      writer.name("primeVideoLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primeVideoLink)
      writer.name("details")
      UserByIdWatchPartyQuery_ResponseAdapter.Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Details : Adapter<UserByIdWatchPartyQuery.Details> {
    /**
     * The first pass looks only for __typename. The remaining keys of the object are picked up by
     * the fragment pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Details {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The concrete type cannot be decided without __typename, so a missing one fails here with
      // IllegalStateException and this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onEpisodeDetails: UserByIdWatchPartyQuery.OnEpisodeDetails? = null
      // possibleTypes("EpisodeDetails") matches only when __typename is EpisodeDetails. For any
      // other type, onEpisodeDetails stays null and only __typename is kept.
      if (possibleTypes("EpisodeDetails").evaluate(customScalarAdapters.variables(), __typename)) {
        // rewind moves the buffered reader back to the start of this object, so OnEpisodeDetails
        // can find series, season and episode.
        reader.rewind()
        _onEpisodeDetails = UserByIdWatchPartyQuery_ResponseAdapter.OnEpisodeDetails.fromJson(reader, customScalarAdapters)
      }

      return UserByIdWatchPartyQuery.Details(
        __typename = __typename!!,
        onEpisodeDetails = _onEpisodeDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Details,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The inline fragment's fields are written flat into the same JSON object, not under a
      // nested key, mirroring how fromJson read them.
      if (value.onEpisodeDetails != null) {
        UserByIdWatchPartyQuery_ResponseAdapter.OnEpisodeDetails.toJson(writer, customScalarAdapters, value.onEpisodeDetails)
      }
    }
  }

  object OnEpisodeDetails : Adapter<UserByIdWatchPartyQuery.OnEpisodeDetails> {
    /**
     * All three fields are nullable, so an EpisodeDetails object lacking series, season or episode
     * still parses, with nulls.
     */
    val RESPONSE_NAMES: List<String> = listOf("series", "season", "episode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.OnEpisodeDetails {
      var series: String? = null
      var season: Int? = null
      var episode: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> series = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> episode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserByIdWatchPartyQuery.OnEpisodeDetails(
        series = series,
        season = season,
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.OnEpisodeDetails,
    ) {
      writer.name("series")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series)
      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("episode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  object Error : Adapter<UserByIdWatchPartyQuery.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Error {
      var code: WatchPartyErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = WatchPartyErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code is required. It is decoded by the WatchPartyErrorCode enum adapter, and a missing
      // code throws NullPointerException.
      return UserByIdWatchPartyQuery.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Error,
    ) {
      writer.name("code")
      WatchPartyErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object Stream : Adapter<UserByIdWatchPartyQuery.Stream> {
    /**
     * Stream itself lists only __typename. Every other stream field comes from
     * StreamModelFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserByIdWatchPartyQuery.Stream {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checked before rewinding, so a stream object without __typename fails with this message
      // instead of entering the fragment pass.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the stream object so that StreamModelFragment parses the whole
      // object. This depends on the obj(true) buffering used in User.
      reader.rewind()
      val _streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader, customScalarAdapters)

      return UserByIdWatchPartyQuery.Stream(
        __typename = __typename!!,
        streamModelFragment = _streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserByIdWatchPartyQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object, with no nested key.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer, customScalarAdapters, value.streamModelFragment)
    }
  }
}
