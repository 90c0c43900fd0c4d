/*
 * Converts DropCampaignModelFragment to and from JSON. The top-level adapter handles eleven fields
 * and passes the nested game, owner and self objects to the Game, Owner and Self adapters. Each of
 * these is wrapped in obj() for the object boundaries and in nullable() so that a null object is
 * accepted. startAt and endAt are custom Time scalars whose adapter is looked up in
 * customScalarAdapters on each read and write and which are kept as strings, while status goes
 * through DropCampaignStatus_ResponseAdapter. Reading accepts fields in any order. Writing emits
 * them in RESPONSE_NAMES order, one name per field even when the value is null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.DropCampaignStatus
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.adapter.DropCampaignStatus_ResponseAdapter
import tv.twitch.gql.type.adapter.UnbanRequestStatus_ResponseAdapter

object DropCampaignModelFragmentImpl_ResponseAdapter {
  object DropCampaignModelFragment : Adapter<tv.twitch.gql.fragment.DropCampaignModelFragment> {
    /**
     * Positions in this list are the indices matched by the when branches below. Inserting or
     * reordering a name means renumbering every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "game", "owner", "imageURL", "accountLinkURL", "detailsURL", "startAt", "endAt", "status", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropCampaignModelFragment {
      var id: String? = null
      var name: String? = null
      var game: tv.twitch.gql.fragment.DropCampaignModelFragment.Game? = null
      var owner: tv.twitch.gql.fragment.DropCampaignModelFragment.Owner? = null
      var imageURL: String? = null
      var accountLinkURL: String? = null
      var detailsURL: String? = null
      var startAt: String? = null
      var endAt: String? = null
      var status: DropCampaignStatus? = null
      var self: tv.twitch.gql.fragment.DropCampaignModelFragment.Self? = null

      // Loops until selectName returns an index outside this list; a repeated key replaces the
      // value taken earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> game = DropCampaignModelFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> owner = DropCampaignModelFragmentImpl_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> accountLinkURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> detailsURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Time adapter comes from whatever customScalarAdapters returns for that type. The
          // field is typed String, so the adapter registered for Time is expected to yield a
          // String.
          7 -> startAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          8 -> endAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // status has no nullable() wrapper. DropCampaignStatus_ResponseAdapter converts the
          // value, and a missing key fails at status!! below.
          9 -> status = DropCampaignStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> self = DropCampaignModelFragmentImpl_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Six fields (id, name, imageURL, startAt, endAt, status) are forced with !! and throw a
      // NullPointerException when missing. The other five may be absent or JSON null and then stay
      // null.
      return tv.twitch.gql.fragment.DropCampaignModelFragment(
        id = id!!,
        name = name!!,
        game = game,
        owner = owner,
        imageURL = imageURL!!,
        accountLinkURL = accountLinkURL,
        detailsURL = detailsURL,
        startAt = startAt!!,
        endAt = endAt!!,
        status = status!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropCampaignModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("game")
      DropCampaignModelFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("owner")
      DropCampaignModelFragmentImpl_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("accountLinkURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountLinkURL)
      writer.name("detailsURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailsURL)
      writer.name("startAt")
      // Uses the same per-call lookup as reading, so the Time adapter that parsed startAt is also
      // the one that writes it back.
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startAt)
      writer.name("endAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.endAt)
      writer.name("status")
      DropCampaignStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("self")
      DropCampaignModelFragmentImpl_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Game : Adapter<tv.twitch.gql.fragment.DropCampaignModelFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "boxArtURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropCampaignModelFragment.Game {
      var id: String? = null
      var name: String? = null
      var boxArtURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // boxArtURL is the only optional field in Game; the !! below requires id and name.
          2 -> boxArtURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.DropCampaignModelFragment.Game(
        id = id!!,
        name = name!!,
        boxArtURL = boxArtURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropCampaignModelFragment.Game,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("boxArtURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boxArtURL)
    }
  }

  object Owner : Adapter<tv.twitch.gql.fragment.DropCampaignModelFragment.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropCampaignModelFragment.Owner {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An owner object without a name fails here, even though owner itself may be null on the
      // campaign.
      return tv.twitch.gql.fragment.DropCampaignModelFragment.Owner(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropCampaignModelFragment.Owner,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Self : Adapter<tv.twitch.gql.fragment.DropCampaignModelFragment.Self> {
    val RESPONSE_NAMES: List<String> = listOf("isAccountConnected")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropCampaignModelFragment.Self {
      var isAccountConnected: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter lets isAccountConnected be JSON null. So
          // "self":{"isAccountConnected":null} gives Self(null), which differs from "self":null,
          // where the campaign's self stays null.
          0 -> isAccountConnected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.DropCampaignModelFragment.Self(
        isAccountConnected = isAccountConnected
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropCampaignModelFragment.Self,
    ) {
      // The name is always written, with JSON null when isAccountConnected is null, so the written
      // self object never omits the key.
      writer.name("isAccountConnected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountConnected)
    }
  }
}
