/*
 * Describes a GraphQL query that fetches the cheer groups of a user selected by an optional ID,
 * for the Apollo Kotlin runtime. It follows the same pattern as other generated queries: fixed
 * text, name and id, with adapters writing variables and parsing the response. The result nests
 * Data, an optional User, an optional Cheer, then a list of CheerGroup. Each group's details are
 * held in a shared CheermoteGroupFragment object, not in fields of its own.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CheerInfoQuery_ResponseAdapter
import tv.twitch.gql.adapter.CheerInfoQuery_VariablesAdapter
import tv.twitch.gql.fragment.CheermoteGroupFragment
import tv.twitch.gql.selections.CheerInfoQuerySelections

/**
 * Defaults to `Optional.Absent`. Absent and `Optional.Present(null)` are distinct values, and the
 * variables adapter decides what each one writes.
 */
class CheerInfoQuery(
  val channelId: Optional<String?> = Optional.Absent
) : Query<CheerInfoQuery.Data> {
  /**
   * Both fragment definitions are appended after the query because GraphQL requires every spread
   * fragment to be defined in the same document. CheermoteGroupFragment itself spreads
   * CheermoteFragment.
   */
  override fun document(): String =
      "query CheerInfoQuery(${'$'}channelId: ID) { user(id: ${'$'}channelId) { cheer { cheerGroups { __typename ...CheermoteGroupFragment } } } }  fragment CheermoteFragment on Cheermote { id prefix type tiers { bits canShowInBitsCard } campaign { id bitsTotal bitsUsed minimumBitsAmount brandImageURL brandName userLimit thresholds { matchedPercent minimumBits } self { bitsUsed canBeSponsored } } }  fragment CheermoteGroupFragment on CheermoteGroup { nodes { __typename ...CheermoteFragment } templateURL }"

  override fun name(): String = "CheerInfoQuery"

  override fun id(): String = "3e7faf952177e568d19344c3a702ff6fcbf3c9820e9c03a30ef4e9bd521261c2"

  /**
   * The adapter receives this query object and reads `channelId` from it, including whether that
   * value is Absent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheerInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the Data adapter so that it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = CheerInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", is typed as the schema Query, and carries this query's
   * selection set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(CheerInfoQuerySelections.root).build()

  /**
   * `user` is nullable because the `user` field in the response may be null.
   */
  class Data(
    val user: User?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Data) return false
      if (this.user != other.user) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (user?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(user="+user+")"
  }

  class User(
    val cheer: Cheer?
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is User) return false
      if (this.cheer != other.cheer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (cheer?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "User(cheer="+cheer+")"
  }

  /**
   * `cheerGroups` is a non-null list, so a present Cheer with no groups holds an empty list.
   */
  class Cheer(
    val cheerGroups: List<CheerGroup>
  ) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is Cheer) return false
      if (this.cheerGroups != other.cheerGroups) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (cheerGroups?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Cheer(cheerGroups="+cheerGroups+")"
  }

  /**
   * `__typename` is kept beside the fragment because the query requests it explicitly for each
   * group. The fragment object holds the group's nodes and template URL.
   */
  class CheerGroup(
    val __typename: String,
    val cheermoteGroupFragment: CheermoteGroupFragment
  ) {
    /**
     * Two groups are equal only when their type name and their fragment data are both equal.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if (other !is CheerGroup) return false
      if (this.__typename != other.__typename) return false
      if (this.cheermoteGroupFragment != other.cheermoteGroupFragment) return false
      return true
    }

    /**
     * Combines the two fields as 31 * hash(__typename) + hash(fragment), so the type name weighs
     * first.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (__typename?.hashCode() ?: 0)
      result = 31 * result + cheermoteGroupFragment.hashCode()
      return result
    }

    override fun toString(): String = "CheerGroup(__typename="+__typename+", cheermoteGroupFragment="+cheermoteGroupFragment+")"
  }

  /**
   * The empty companion serves as a receiver for extension functions on
   * `CheerInfoQuery.Companion`.
   */
  companion object
}
