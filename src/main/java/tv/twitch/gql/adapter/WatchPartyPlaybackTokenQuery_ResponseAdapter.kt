/*
 * Decodes the watch party playback token response along a chain of objects: user, then watchParty,
 * then session, then decoration. The decoration splits into a player block of three strings and a
 * content item. Each adapter loops over its RESPONSE_NAMES, keeps found values in locals, and
 * builds the model after the loop, where !! turns any missing required field into a
 * NullPointerException. Links wrapped in nullable() may be null without failing the parse. Item
 * alone is read from a buffered copy and rewound so the PrimeVideoContentMetadataFragment adapter
 * can parse the same object, which is why Decoration wraps it in obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.WatchPartyPlaybackTokenQuery
import tv.twitch.gql.fragment.PrimeVideoContentMetadataFragmentImpl_ResponseAdapter

object WatchPartyPlaybackTokenQuery_ResponseAdapter {
  object Data : Adapter<WatchPartyPlaybackTokenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Data {
      var user: WatchPartyPlaybackTokenQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing user leaves Data.user null, and nothing below it is decoded.
          0 -> user = WatchPartyPlaybackTokenQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WatchPartyPlaybackTokenQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Data,
    ) {
      writer.name("user")
      // A null user is written as an explicit JSON null, so the user key is always present in the
      // output.
      WatchPartyPlaybackTokenQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<WatchPartyPlaybackTokenQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("watchParty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.User {
      var watchParty: WatchPartyPlaybackTokenQuery.WatchParty? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern one level down: a null watchParty ends the chain, and the user is still
          // returned.
          0 -> watchParty = WatchPartyPlaybackTokenQuery_ResponseAdapter.WatchParty.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WatchPartyPlaybackTokenQuery.User(
        watchParty = watchParty
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.User,
    ) {
      writer.name("watchParty")
      WatchPartyPlaybackTokenQuery_ResponseAdapter.WatchParty.obj().nullable().toJson(writer, customScalarAdapters, value.watchParty)
    }
  }

  object WatchParty : Adapter<WatchPartyPlaybackTokenQuery.WatchParty> {
    val RESPONSE_NAMES: List<String> = listOf("session")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.WatchParty {
      var session: WatchPartyPlaybackTokenQuery.Session? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null session is accepted; only a session that is present must carry an id.
          0 -> session = WatchPartyPlaybackTokenQuery_ResponseAdapter.Session.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return WatchPartyPlaybackTokenQuery.WatchParty(
        session = session
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.WatchParty,
    ) {
      writer.name("session")
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Session.obj().nullable().toJson(writer, customScalarAdapters, value.session)
    }
  }

  object Session : Adapter<WatchPartyPlaybackTokenQuery.Session> {
    /**
     * The list order fixes the index selectName reports: 0 for id and 1 for decoration.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "decoration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Session {
      var id: String? = null
      var decoration: WatchPartyPlaybackTokenQuery.Decoration? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decoration may be null, in which case the session is built with only its id.
          1 -> decoration = WatchPartyPlaybackTokenQuery_ResponseAdapter.Decoration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required. If the key never appeared, !! throws NullPointerException and the whole
      // response fails to parse.
      return WatchPartyPlaybackTokenQuery.Session(
        id = id!!,
        decoration = decoration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Session,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("decoration")
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Decoration.obj().nullable().toJson(writer, customScalarAdapters, value.decoration)
    }
  }

  object Decoration : Adapter<WatchPartyPlaybackTokenQuery.Decoration> {
    /**
     * selectName returns 0 for player and 1 for item, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("player", "item")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Decoration {
      var player: WatchPartyPlaybackTokenQuery.Player? = null
      var item: WatchPartyPlaybackTokenQuery.Item? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> player = WatchPartyPlaybackTokenQuery_ResponseAdapter.Player.obj().nullable().fromJson(reader, customScalarAdapters)
          // Item is buffered with obj(true) because Item.fromJson rewinds the reader to feed the
          // fragment adapter. Unlike player, it has no nullable() wrapper.
          1 -> item = WatchPartyPlaybackTokenQuery_ResponseAdapter.Item.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // item!! makes a decoration without an item a parse failure, while a missing player is
      // allowed.
      return WatchPartyPlaybackTokenQuery.Decoration(
        player = player,
        item = item!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Decoration,
    ) {
      writer.name("player")
      // A missing player is written as an explicit null, so the key is always present.
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Player.obj().nullable().toJson(writer, customScalarAdapters, value.player)
      writer.name("item")
      // Uses the same obj(true) wrapper as the read side, so the item, fragment fields included,
      // is written as one nested object.
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Item.obj(true).toJson(writer, customScalarAdapters, value.item)
    }
  }

  object Player : Adapter<WatchPartyPlaybackTokenQuery.Player> {
    /**
     * All three player strings are required and are carried as plain strings without further
     * parsing.
     */
    val RESPONSE_NAMES: List<String> = listOf("token", "deviceProxyBaseURL", "sdkInit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Player {
      var token: String? = null
      var deviceProxyBaseURL: String? = null
      var sdkInit: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceProxyBaseURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sdkInit = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If token, deviceProxyBaseURL or sdkInit is missing, !! throws, so a player is either
      // complete or the parse fails.
      return WatchPartyPlaybackTokenQuery.Player(
        token = token!!,
        deviceProxyBaseURL = deviceProxyBaseURL!!,
        sdkInit = sdkInit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Player,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("deviceProxyBaseURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceProxyBaseURL)
      writer.name("sdkInit")
      StringAdapter.toJson(writer, customScalarAdapters, value.sdkInit)
    }
  }

  object Item : Adapter<WatchPartyPlaybackTokenQuery.Item> {
    /**
     * Only __typename, id and self are read here. Every other field of the item object is left for
     * the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Item {
      var __typename: String? = null
      var id: String? = null
      var self: WatchPartyPlaybackTokenQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> self = WatchPartyPlaybackTokenQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be present before the fragment is parsed; otherwise this throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the buffered item so PrimeVideoContentMetadataFragment reads it
      // from the first field. This works only because Decoration wrapped Item in obj(true).
      reader.rewind()
      val _primeVideoContentMetadataFragment = PrimeVideoContentMetadataFragmentImpl_ResponseAdapter.PrimeVideoContentMetadataFragment.fromJson(reader, customScalarAdapters)

      // The fragment object is stored beside id and self. id is required, and self may be null.
      return WatchPartyPlaybackTokenQuery.Item(
        __typename = __typename!!,
        id = id!!,
        self = self,
        primeVideoContentMetadataFragment = _primeVideoContentMetadataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("self")
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)

      // The fragment's fields are appended to the same JSON object after self, not under a key of
      // their own.
      PrimeVideoContentMetadataFragmentImpl_ResponseAdapter.PrimeVideoContentMetadataFragment.toJson(writer, customScalarAdapters, value.primeVideoContentMetadataFragment)
    }
  }

  object Self : Adapter<WatchPartyPlaybackTokenQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("eligibility", "willShowPrimeUpsell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Self {
      var eligibility: WatchPartyPlaybackTokenQuery.Eligibility? = null
      var willShowPrimeUpsell: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Eligibility is required inside self, so obj() is used without nullable().
          0 -> eligibility = WatchPartyPlaybackTokenQuery_ResponseAdapter.Eligibility.obj().fromJson(reader, customScalarAdapters)
          1 -> willShowPrimeUpsell = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Once self exists, both eligibility and willShowPrimeUpsell are required; if either is
      // missing, NullPointerException is thrown.
      return WatchPartyPlaybackTokenQuery.Self(
        eligibility = eligibility!!,
        willShowPrimeUpsell = willShowPrimeUpsell!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Self,
    ) {
      writer.name("eligibility")
      // Eligibility is always written as an object because the model field is non-null.
      WatchPartyPlaybackTokenQuery_ResponseAdapter.Eligibility.obj().toJson(writer, customScalarAdapters, value.eligibility)
      writer.name("willShowPrimeUpsell")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.willShowPrimeUpsell)
    }
  }

  object Eligibility : Adapter<WatchPartyPlaybackTokenQuery.Eligibility> {
    val RESPONSE_NAMES: List<String> = listOf("canView", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPartyPlaybackTokenQuery.Eligibility {
      var canView: Boolean? = null
      var reason: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canView = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // reason may be absent or null; NullableStringAdapter keeps a JSON null as a Kotlin
          // null.
          1 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // canView is the only required field here. For example, {"reason": null} alone fails at
      // canView!!, while {"canView": true} yields reason = null.
      return WatchPartyPlaybackTokenQuery.Eligibility(
        canView = canView!!,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchPartyPlaybackTokenQuery.Eligibility,
    ) {
      writer.name("canView")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canView)
      writer.name("reason")
      // A null reason is written as an explicit JSON null, keeping the key present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
