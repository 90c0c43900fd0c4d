/*
 * Reads and writes DropBenefitEdgeFragment through three nested adapters: the edge adapter hands
 * its benefit object to Benefit, which hands the optional game object to Game. Each fromJson
 * collects fields by their position in its RESPONSE_NAMES list, so fields may arrive in any order,
 * and then builds the data class. Each toJson writes the fields back in list order without opening
 * or closing its own object; the obj() wrapper does that for nested values. entitlementLimit is
 * read at two levels, once on the edge and once inside benefit, and the two values are kept
 * separate.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DropBenefitEdgeFragmentImpl_ResponseAdapter {
  object DropBenefitEdgeFragment : Adapter<tv.twitch.gql.fragment.DropBenefitEdgeFragment> {
    val RESPONSE_NAMES: List<String> = listOf("benefit", "entitlementLimit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropBenefitEdgeFragment {
      var benefit: tv.twitch.gql.fragment.DropBenefitEdgeFragment.Benefit? = null
      var entitlementLimit: Int? = null

      // selectName gives the field's index in RESPONSE_NAMES, and any other result ends the loop.
      // A key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike game, benefit has no nullable() wrapper, so it must be an object. A missing
          // benefit key makes benefit!! below throw a NullPointerException.
          0 -> benefit = DropBenefitEdgeFragmentImpl_ResponseAdapter.Benefit.obj().fromJson(reader, customScalarAdapters)
          1 -> entitlementLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"benefit":{...,"entitlementLimit":1},"entitlementLimit":3} yields an edge with
      // entitlementLimit 3 whose benefit has entitlementLimit 1.
      return tv.twitch.gql.fragment.DropBenefitEdgeFragment(
        benefit = benefit!!,
        entitlementLimit = entitlementLimit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropBenefitEdgeFragment,
    ) {
      writer.name("benefit")
      DropBenefitEdgeFragmentImpl_ResponseAdapter.Benefit.obj().toJson(writer, customScalarAdapters, value.benefit)
      writer.name("entitlementLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.entitlementLimit)
    }
  }

  object Benefit : Adapter<tv.twitch.gql.fragment.DropBenefitEdgeFragment.Benefit> {
    val RESPONSE_NAMES: List<String> = listOf("id", "game", "imageAssetURL", "name", "entitlementLimit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropBenefitEdgeFragment.Benefit {
      var id: String? = null
      var game: tv.twitch.gql.fragment.DropBenefitEdgeFragment.Game? = null
      var imageAssetURL: String? = null
      var name: String? = null
      var entitlementLimit: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // game is the only optional field in a benefit: a missing key and JSON null both leave
          // it null. The four other fields are forced with !! and throw a NullPointerException
          // when absent.
          1 -> game = DropBenefitEdgeFragmentImpl_ResponseAdapter.Game.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> imageAssetURL = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> entitlementLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.DropBenefitEdgeFragment.Benefit(
        id = id!!,
        game = game,
        imageAssetURL = imageAssetURL!!,
        name = name!!,
        entitlementLimit = entitlementLimit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropBenefitEdgeFragment.Benefit,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("game")
      // nullable() writes JSON null for a null game rather than omitting the key, so the written
      // benefit always carries all five names.
      DropBenefitEdgeFragmentImpl_ResponseAdapter.Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
      writer.name("imageAssetURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageAssetURL)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("entitlementLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.entitlementLimit)
    }
  }

  object Game : Adapter<tv.twitch.gql.fragment.DropBenefitEdgeFragment.Game> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.DropBenefitEdgeFragment.Game {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required, so a game object such as {} throws here even though the game itself is
      // optional on the benefit.
      return tv.twitch.gql.fragment.DropBenefitEdgeFragment.Game(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.DropBenefitEdgeFragment.Game,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
