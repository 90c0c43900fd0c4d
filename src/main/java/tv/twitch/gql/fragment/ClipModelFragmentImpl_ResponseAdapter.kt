/*
 * Converts a clip's JSON response to and from ClipModelFragment and its nested classes, with one
 * Adapter object for each nested type. Each fromJson walks the current JSON object key by key and
 * keeps each value in a nullable local until no key is left. It then builds the data class,
 * asserting required fields with !!. Each toJson writes the same keys in RESPONSE_NAMES order.
 * Neither method opens or closes the object itself; that is left to the caller, such as the obj()
 * wrapper used for nested types. The top-level adapter drives Game, Broadcaster, Curator,
 * Broadcast, VideoQuality, Video and PlaybackAccessToken, and Broadcaster in turn drives Roles and
 * Stream.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.ClipCreationState
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.ClipCreationState_ResponseAdapter

/**
 * Groups the adapters; none of them keeps mutable state between calls, so each object can be
 * reused for every response.
 */
object ClipModelFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level clip fields; the nineteen RESPONSE_NAMES entries match by position
   * the when branches 0 to 18 in fromJson.
   */
  object ClipModelFragment : Adapter<tv.twitch.gql.fragment.ClipModelFragment> {
    /**
     * The position of each name is the index selectName returns, so inserting or reordering a name
     * means renumbering the when branches to match, or values land in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "slug", "createdAt", "title", "id", "durationSeconds", "viewCount", "creationState", "tiny", "small", "medium", "game", "broadcaster", "curator", "broadcast", "videoQualities", "video", "playbackAccessToken", "videoOffsetSeconds")

    /**
     * Keys are accepted in whatever order the JSON has them; a key seen twice keeps its last
     * value, and a key absent from the JSON leaves its local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment {
      // Nullable locals let the loop tell a missing key from a present one; required fields are
      // checked only when the result is built.
      var url: String? = null
      var slug: String? = null
      var createdAt: String? = null
      var title: String? = null
      var id: String? = null
      var durationSeconds: Int? = null
      var viewCount: Int? = null
      var creationState: ClipCreationState? = null
      var tiny: String? = null
      var small: String? = null
      var medium: String? = null
      var game: tv.twitch.gql.fragment.ClipModelFragment.Game? = null
      var broadcaster: tv.twitch.gql.fragment.ClipModelFragment.Broadcaster? = null
      var curator: tv.twitch.gql.fragment.ClipModelFragment.Curator? = null
      var broadcast: tv.twitch.gql.fragment.ClipModelFragment.Broadcast? = null
      var videoQualities: List<tv.twitch.gql.fragment.ClipModelFragment.VideoQuality>? = null
      var video: tv.twitch.gql.fragment.ClipModelFragment.Video? = null
      var playbackAccessToken: tv.twitch.gql.fragment.ClipModelFragment.PlaybackAccessToken? = null
      var videoOffsetSeconds: Int? = null

      // Runs until selectName yields no index from RESPONSE_NAMES, at which point the else branch
      // breaks out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is the custom Time scalar, so its adapter is looked up in
          // customScalarAdapters and typed as String; toJson uses the same lookup so the value
          // round-trips.
          2 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> viewCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // creationState is optional: the nullable() wrapper turns a JSON null into null, and a
          // missing key also leaves it null.
          7 -> creationState = ClipCreationState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> tiny = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> small = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> medium = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() enters and leaves the nested JSON object around the Game adapter, and nullable()
          // makes a JSON null give a null Game instead of an error; the next lines follow the same
          // pattern.
          11 -> game = ClipModelFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> broadcaster = ClipModelFragmentImpl_ResponseAdapter.Broadcaster.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> curator = ClipModelFragmentImpl_ResponseAdapter.Curator.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> broadcast = ClipModelFragmentImpl_ResponseAdapter.Broadcast.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element must be a VideoQuality object, because
          // nullable() wraps only the list and not its entries.
          15 -> videoQualities = ClipModelFragmentImpl_ResponseAdapter.VideoQuality.obj().list().nullable().fromJson(reader, customScalarAdapters)
          16 -> video = ClipModelFragmentImpl_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> playbackAccessToken = ClipModelFragmentImpl_ResponseAdapter.PlaybackAccessToken.obj().nullable().fromJson(reader, customScalarAdapters)
          // videoOffsetSeconds is the only Int field read with a Nullable adapter, so it alone
          // among the Ints may be JSON null without failing.
          18 -> videoOffsetSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields marked !! are required. For example, an object with every key except slug is read
      // through the whole loop and then throws a NullPointerException here.
      return tv.twitch.gql.fragment.ClipModelFragment(
        url = url!!,
        slug = slug!!,
        createdAt = createdAt!!,
        title = title!!,
        id = id!!,
        durationSeconds = durationSeconds!!,
        viewCount = viewCount!!,
        creationState = creationState,
        tiny = tiny!!,
        small = small!!,
        medium = medium!!,
        game = game,
        broadcaster = broadcaster,
        curator = curator,
        broadcast = broadcast,
        videoQualities = videoQualities,
        video = video,
        playbackAccessToken = playbackAccessToken,
        videoOffsetSeconds = videoOffsetSeconds
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order; each writer.name call must be followed by exactly
     * one value write, which the paired adapter performs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("durationSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
      writer.name("viewCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
      writer.name("creationState")
      // Null optional values, here and in the calls below, are written as JSON null, so the key
      // still appears in the output.
      ClipCreationState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.creationState)
      writer.name("tiny")
      StringAdapter.toJson(writer, customScalarAdapters, value.tiny)
      writer.name("small")
      StringAdapter.toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      StringAdapter.toJson(writer, customScalarAdapters, value.medium)
      writer.name("game")
      ClipModelFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("broadcaster")
      ClipModelFragmentImpl_ResponseAdapter.Broadcaster.obj().nullable().toJson(writer, customScalarAdapters, value.broadcaster)
      writer.name("curator")
      ClipModelFragmentImpl_ResponseAdapter.Curator.obj().nullable().toJson(writer, customScalarAdapters, value.curator)
      writer.name("broadcast")
      ClipModelFragmentImpl_ResponseAdapter.Broadcast.obj().nullable().toJson(writer, customScalarAdapters, value.broadcast)
      writer.name("videoQualities")
      ClipModelFragmentImpl_ResponseAdapter.VideoQuality.obj().list().nullable().toJson(writer, customScalarAdapters, value.videoQualities)
      writer.name("video")
      ClipModelFragmentImpl_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("playbackAccessToken")
      ClipModelFragmentImpl_ResponseAdapter.PlaybackAccessToken.obj().nullable().toJson(writer, customScalarAdapters, value.playbackAccessToken)
      writer.name("videoOffsetSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoOffsetSeconds)
    }
  }

  /**
   * Both keys are required. For example, {"name":"a","displayName":"b"} makes selectName return 0
   * and then 1, after which the loop ends and Game(name = "a", displayName = "b") is built. If
   * either key is missing, the build throws.
   */
  object Game : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("name", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Game {
      var name: String? = null
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Game(
        name = name!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Game,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * displayName and id are required, while profileImageURL may be absent or null, and
   * NullableStringAdapter passes that through as null.
   */
  object Curator : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Curator> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "id", "profileImageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Curator {
      var displayName: String? = null
      var id: String? = null
      var profileImageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Curator(
        displayName = displayName!!,
        id = id!!,
        profileImageURL = profileImageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Curator,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
    }
  }

  /**
   * Used by the Broadcaster adapter. Since isPartner is nullable, an empty object {} still yields
   * Roles(isPartner = null) rather than failing.
   */
  object Roles : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Roles> {
    val RESPONSE_NAMES: List<String> = listOf("isPartner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Roles {
      var isPartner: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPartner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Roles(
        isPartner = isPartner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Roles,
    ) {
      writer.name("isPartner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPartner)
    }
  }

  /**
   * id is required but viewersCount may be null, so {"id":"1"} gives Stream(id = "1", viewersCount
   * = null).
   */
  object Stream : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("id", "viewersCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Stream {
      var id: String? = null
      var viewersCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> viewersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Stream(
        id = id!!,
        viewersCount = viewersCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Stream,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("viewersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewersCount)
    }
  }

  /**
   * Reads three required strings and an optional profileImageURL. It hands roles and stream to the
   * Roles and Stream adapters through obj().nullable(), so either may be null.
   */
  object Broadcaster : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Broadcaster> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "login", "id", "profileImageURL", "roles", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Broadcaster {
      var displayName: String? = null
      var login: String? = null
      var id: String? = null
      var profileImageURL: String? = null
      var roles: tv.twitch.gql.fragment.ClipModelFragment.Roles? = null
      var stream: tv.twitch.gql.fragment.ClipModelFragment.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> roles = ClipModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> stream = ClipModelFragmentImpl_ResponseAdapter.Stream.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Broadcaster(
        displayName = displayName!!,
        login = login!!,
        id = id!!,
        profileImageURL = profileImageURL,
        roles = roles,
        stream = stream
      )
    }

    /**
     * Mirrors the fromJson field set and wraps roles and stream the same way, so fromJson can read
     * the written JSON back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Broadcaster,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("roles")
      ClipModelFragmentImpl_ResponseAdapter.Roles.obj().nullable().toJson(writer, customScalarAdapters, value.roles)
      writer.name("stream")
      ClipModelFragmentImpl_ResponseAdapter.Stream.obj().nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  /**
   * Unlike Video, whose id is required, a Broadcast's id is nullable, so any object decodes, even
   * one with no id key.
   */
  object Broadcast : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Broadcast> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Broadcast {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Broadcast(
        id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Broadcast,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * quality and sourceURL are required, while frameRate is a nullable Double. An entry lacking
   * frameRate decodes with frameRate = null, but one lacking sourceURL throws.
   */
  object VideoQuality : Adapter<tv.twitch.gql.fragment.ClipModelFragment.VideoQuality> {
    val RESPONSE_NAMES: List<String> = listOf("quality", "frameRate", "sourceURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.VideoQuality {
      var quality: String? = null
      var frameRate: Double? = null
      var sourceURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quality = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> frameRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> sourceURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.VideoQuality(
        quality = quality!!,
        frameRate = frameRate,
        sourceURL = sourceURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.VideoQuality,
    ) {
      writer.name("quality")
      StringAdapter.toJson(writer, customScalarAdapters, value.quality)
      writer.name("frameRate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.frameRate)
      writer.name("sourceURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.sourceURL)
    }
  }

  /**
   * A Video must carry an id; if it is missing, the !! throws when the result is built.
   */
  object Video : Adapter<tv.twitch.gql.fragment.ClipModelFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.Video {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.Video(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Both value and signature are required strings. In toJson the parameter is itself named value,
   * so value.value reads the token's value field.
   */
  object PlaybackAccessToken : Adapter<tv.twitch.gql.fragment.ClipModelFragment.PlaybackAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("value", "signature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.ClipModelFragment.PlaybackAccessToken {
      var value: String? = null
      var signature: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> signature = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.ClipModelFragment.PlaybackAccessToken(
        value = value!!,
        signature = signature!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.ClipModelFragment.PlaybackAccessToken,
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("signature")
      StringAdapter.toJson(writer, customScalarAdapters, value.signature)
    }
  }
}
