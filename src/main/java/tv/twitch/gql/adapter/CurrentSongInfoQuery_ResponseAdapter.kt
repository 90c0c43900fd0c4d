/*
 * Converts the JSON response of CurrentSongInfoQuery to and from its Kotlin model classes, with
 * one Apollo Adapter object per model type. Data starts the chain: channel leads to
 * currentRadioTrack, which holds a track (with an album and artists, each artist with a channel,
 * owner and stream) and a list of content promotions. Each fromJson matches field names against a
 * fixed list in whatever order they arrive, collects values in locals, and builds the model when
 * selectName stops returning a listed index. Each toJson writes the same fields in list order.
 * Owner and ContentPromotion read their fields, then rewind the reader and hand the same object to
 * a fragment adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentSongInfoQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ContentPromotionFragmentImpl_ResponseAdapter

/**
 * Nested adapters call each other through obj(), which opens and closes the JSON object around
 * them, so no fromJson or toJson here calls beginObject or endObject itself.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CurrentSongInfoQuery_ResponseAdapter {

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Album
   */
  object Album : Adapter<CurrentSongInfoQuery.Album> {
    /**
     * The index of each name is the branch number in fromJson below, so reordering this list means
     * renumbering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("name", "imageURL")

    /**
     * Both fields are required: a response lacking either one reaches the !! in the constructor
     * call and throws NullPointerException, so nothing is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Album {
      var _name: String? = null
      var _imageURL: String? = null

      // The loop runs once per listed name found; a repeated name simply overwrites the earlier
      // value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For input {"name":"A","imageURL":"u"}, the loop sets both locals and then exits, and this
      // builds Album(name = "A", imageURL = "u").
      return CurrentSongInfoQuery.Album(
        name = _name!!,
        imageURL = _imageURL!!
      )
    }

    /**
     * Writes only the field names and values, because the caller's obj() wrapper has already
     * opened the object and will close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Album) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Artist
   */
  object Artist : Adapter<CurrentSongInfoQuery.Artist> {
    /**
     * The order here is id, name, creatorChannelID, channel, matching branches 0 to 3 below.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "creatorChannelID", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Artist {
      var _id: String? = null
      var _name: String? = null
      var _creatorChannelID: String? = null
      // creatorChannelID and channel may stay null, either because they are missing or because
      // they are explicit JSON nulls; only id and name are checked with !!.
      var _channel: CurrentSongInfoQuery.Channel1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _creatorChannelID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null yield null without calling Channel1, and obj() steps into
          // the nested object before Channel1.fromJson reads its fields.
          3 -> _channel = Channel1.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.Artist(
        id = _id!!,
        name = _name!!,
        creatorChannelID = _creatorChannelID,
        channel = _channel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Artist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("creatorChannelID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.creatorChannelID)
      writer.name("channel")
      // The adapter chain used here mirrors the one in fromJson, so a null channel is written as a
      // JSON null value.
      Channel1.obj().nullable()
          .toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Channel
   */
  object Channel : Adapter<CurrentSongInfoQuery.Channel> {
    /**
     * Channel has a single field, so any other name ends the loop immediately and
     * currentRadioTrack stays null.
     */
    private val RESPONSE_NAMES = listOf("currentRadioTrack")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Channel {
      var _currentRadioTrack: CurrentSongInfoQuery.CurrentRadioTrack? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent currentRadioTrack gives a Channel whose currentRadioTrack is null. It
          // is not treated as an error.
          0 -> _currentRadioTrack = CurrentRadioTrack.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.Channel(
        currentRadioTrack = _currentRadioTrack
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Channel) {
      writer.name("currentRadioTrack")
      CurrentRadioTrack.obj().nullable()
          .toJson(writer, customScalarAdapters, value.currentRadioTrack)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Channel1
   */
  object Channel1 : Adapter<CurrentSongInfoQuery.Channel1> {
    /**
     * Both id and name are required, while owner is optional.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Channel1 {
      var _id: String? = null
      var _name: String? = null
      var _owner: CurrentSongInfoQuery.Owner? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole owner object, which is what lets Owner.fromJson call
          // rewind and read the same fields a second time for its fragment.
          2 -> _owner = Owner.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.Channel1(
        id = _id!!,
        name = _name!!,
        owner = _owner
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Channel1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("owner")
      Owner.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.owner)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.ContentPromotion
   */
  object ContentPromotion : Adapter<CurrentSongInfoQuery.ContentPromotion> {
    /**
     * Only __typename is read directly; every other field of a promotion comes from
     * ContentPromotionFragment after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.ContentPromotion {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Runs before the rewind, so a promotion without __typename throws IllegalStateException and
      // no fragment parse is attempted.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the start of the buffered object. This only works because the
      // caller wrapped this adapter with obj(true).
      reader.rewind()

      // The fragment adapter reads the same object from its first field, taking the names it
      // knows, so no fields are lost to the first pass.
      val contentPromotionFragment = ContentPromotionFragmentImpl_ResponseAdapter.ContentPromotionFragment.fromJson(reader, customScalarAdapters)

      return CurrentSongInfoQuery.ContentPromotion(
        __typename = __typename,
        contentPromotionFragment = contentPromotionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.ContentPromotion) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name comes before this call, because the fragment's fields go straight into the
      // object that already holds __typename.
      ContentPromotionFragmentImpl_ResponseAdapter.ContentPromotionFragment.toJson(writer, customScalarAdapters, value.contentPromotionFragment)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.CurrentRadioTrack
   */
  object CurrentRadioTrack : Adapter<CurrentSongInfoQuery.CurrentRadioTrack> {
    /**
     * track and contentPromotions are both optional, and either may be null on its own.
     */
    private val RESPONSE_NAMES = listOf("track", "contentPromotions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.CurrentRadioTrack {
      var _track: CurrentSongInfoQuery.Track? = null
      var _contentPromotions: List<CurrentSongInfoQuery.ContentPromotion>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _track = Track.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          // Reads a nullable list whose elements may not be null. Each element is buffered with
          // obj(true), so ContentPromotion can rewind within its own object.
          1 -> _contentPromotions = ContentPromotion.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.CurrentRadioTrack(
        track = _track,
        contentPromotions = _contentPromotions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.CurrentRadioTrack) {
      writer.name("track")
      Track.obj().nullable()
          .toJson(writer, customScalarAdapters, value.track)
      writer.name("contentPromotions")
      ContentPromotion.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.contentPromotions)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Data
   */
  object Data : Adapter<CurrentSongInfoQuery.Data> {
    /**
     * Data is the root object of the response, and its only field is channel.
     */
    private val RESPONSE_NAMES = listOf("channel")

    /**
     * Expects the reader to already sit inside the data object, because no beginObject call is
     * made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Data {
      var _channel: CurrentSongInfoQuery.Channel? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = Channel.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.Data(
        channel = _channel
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Data) {
      writer.name("channel")
      Channel.obj().nullable()
          .toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Owner
   */
  object Owner : Adapter<CurrentSongInfoQuery.Owner> {
    /**
     * Owner reads __typename and stream itself; everything else comes from ChannelModelFragment.
     */
    private val RESPONSE_NAMES = listOf("__typename", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Owner {
      var __typename: String? = null
      var _stream: CurrentSongInfoQuery.Stream? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stream = Stream.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException when __typename is absent, before the buffered object is read
      // again.
      check(__typename != null) {
        "__typename was not found"
      }

      // Relies on the buffering from Owner.obj(true) in Channel1. Without it, the second read
      // could not begin again at the object's first field.
      reader.rewind()

      // The fragment reads from the start of the object, so its fields are picked up even where
      // they came before or after stream.
      val channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

      return CurrentSongInfoQuery.Owner(
        __typename = __typename,
        stream = _stream,
        channelModelFragment = channelModelFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Owner) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stream")
      Stream.obj().nullable()
          .toJson(writer, customScalarAdapters, value.stream)
      // The fragment's fields are added into the same owner object after stream, so no separate
      // name or object is written for it.
      ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Stream
   */
  object Stream : Adapter<CurrentSongInfoQuery.Stream> {
    /**
     * id is required; type may be absent or null.
     */
    private val RESPONSE_NAMES = listOf("id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Stream {
      var _id: String? = null
      var _type: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, whereas the StringAdapter used for id
          // would not.
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return CurrentSongInfoQuery.Stream(
        id = _id!!,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Stream) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see tv.twitch.gql.CurrentSongInfoQuery.Track
   */
  object Track : Adapter<CurrentSongInfoQuery.Track> {
    /**
     * All four fields are required, so a Track is built only when title, id, album and artists are
     * all present.
     */
    private val RESPONSE_NAMES = listOf("title", "id", "album", "artists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentSongInfoQuery.Track {
      var _title: String? = null
      var _id: String? = null
      var _album: CurrentSongInfoQuery.Album? = null
      var _artists: List<CurrentSongInfoQuery.Artist>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses no nullable() wrapper, so album must be a JSON object; a null album reaches the
          // !! below and throws there.
          2 -> _album = Album.obj().fromJson(reader, customScalarAdapters)
          // The list and its elements are both non-nullable, so a null artist entry or a null list
          // is not accepted.
          3 -> _artists = Artist.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // An empty artists array gets through the !! check and builds a Track with an empty list.
      return CurrentSongInfoQuery.Track(
        title = _title!!,
        id = _id!!,
        album = _album!!,
        artists = _artists!!
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, passing album and artists through the
     * same adapter chains used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentSongInfoQuery.Track) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("album")
      Album.obj().toJson(writer, customScalarAdapters, value.album)
      writer.name("artists")
      Artist.obj().list().toJson(writer, customScalarAdapters, value.artists)
    }
  }
}
