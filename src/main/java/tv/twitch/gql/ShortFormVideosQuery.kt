/*
 * Describes a paged GraphQL query for a short-video feed. The caller supplies a feed type, a page
 * size and an optional cursor, and the variables adapter writes them. The response adapter builds
 * a tree of Data, ShortVideoFeed, Edge, Node, Content, Reaction and Emote objects from the reply.
 * Clip content is carried as a ClipModelFragment, whose fields are spelled out in the fragment
 * definition at the end of the document. Each class defines value equality over all its fields and
 * a hash built with the usual multiply-by-31 step, so parsed results can be compared by value.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ShortFormVideosQuery_ResponseAdapter
import tv.twitch.gql.adapter.ShortFormVideosQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.ShortFormVideosQuerySelections
import tv.twitch.gql.type.ShortVideoFeedType

/**
 * limit becomes the feed's first argument and cursor its after argument. cursor is an Optional, so
 * equality and hashing compare the wrapper itself: a query with the cursor left out differs from
 * one that sets it.
 */
class ShortFormVideosQuery(
  val type: ShortVideoFeedType,
  val limit: Int,
  val cursor: Optional<String?>
) : Query<ShortFormVideosQuery.Data> {
  override fun id(): String = "cabbe23fa3108a930a649f3b91ee165ea1a45b0a49afdf022b6ecdfaaf647546"

  /**
   * Only type, limit and cursor are variables. The ANDROID platform, the clips player type, the
   * android platform string and the thumbnail and profile image sizes are all literals in this
   * text, so changing them means editing the string. The fragment definition is appended after the
   * operation in the same string.
   */
  override fun document(): String =
      "query ShortFormVideosQuery(${'$'}type: ShortVideoFeedType!, ${'$'}limit: Int!, ${'$'}cursor: Cursor) { " +
      "shortVideoFeed(first: ${'$'}limit, options: { type: ${'$'}type platform: ANDROID } , after: ${'$'}cursor) { " +
      "edges { node { id content { __typename ... on Clip { __typename ...ClipModelFragment } } " +
      "reactions { count emote { id } } } cursor } } }  " +
      "fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState " +
      "tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) " +
      "medium: thumbnailURL(width: 480, height: 272) game { name displayName } " +
      "broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } " +
      "curator { displayName id profileImageURL(width: 150) } broadcast { id } " +
      "videoQualities { quality frameRate sourceURL } video { id } " +
      "playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } " +
      "videoOffsetSeconds }"

  override fun name(): String = "ShortFormVideosQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShortFormVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShortFormVideosQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(ShortFormVideosQuerySelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ShortFormVideosQuery) {
      return false
    }
    val query = other as ShortFormVideosQuery
    return  type == query.type
        && limit == query.limit
        && cursor == query.cursor
  }

  /**
   * Worked example: with a type hash h, limit 10 and cursor hash c, the result is 31*(31*h+10)+c,
   * so moving a value from one field to another changes the hash.
   */
  override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + limit
        result = 31 * result + cursor.hashCode()
        return result
  }

  override fun toString() = "ShortFormVideosQuery(type=$type, limit=$limit, cursor=$cursor)"

  /**
   * shortVideoFeed is null when the reply returns null for the feed.
   */
  class Data(
    val shortVideoFeed: ShortVideoFeed?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val data = other as Data
      return  shortVideoFeed == data.shortVideoFeed
    }

    override fun hashCode(): Int {
          return shortVideoFeed?.hashCode() ?: 0
    }

    override fun toString() = "Data(shortVideoFeed=$shortVideoFeed)"
  }

  /**
   * The edges list itself is never null, but each entry in it may be.
   */
  class ShortVideoFeed(
    val edges: List<Edge?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ShortVideoFeed) {
        return false
      }
      val shortVideoFeed = other as ShortVideoFeed
      return  edges == shortVideoFeed.edges
    }

    override fun hashCode(): Int {
          return edges.hashCode()
    }

    override fun toString() = "ShortVideoFeed(edges=$edges)"
  }

  /**
   * cursor is non-null on every edge. Its value can be handed back as this query's cursor
   * variable, which the document sends as the after argument.
   */
  class Edge(
    val node: Node?,
    val cursor: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Edge) {
        return false
      }
      val edge = other as Edge
      return  node == edge.node
          && cursor == edge.cursor
    }

    override fun hashCode(): Int {
        // node is nullable. Kotlin's hashCode on a null receiver returns 0, so a null node
        // contributes nothing before the cursor is mixed in.
        var result = node.hashCode()
        result = 31 * result + cursor.hashCode()
        return result
    }

    override fun toString() = "Edge(node=$node, cursor=$cursor)"
  }

  class Node(
    val id: String,
    val content: Content?,
    val reactions: List<Reaction?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      val node = other as Node
      return  id == node.id
          && content == node.content
          && reactions == node.reactions
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + reactions.hashCode()
        return result
    }

    override fun toString() = "Node(id=$id, content=$content, reactions=$reactions)"
  }

  /**
   * __typename names the concrete content type. The document selects Clip fields only inside an
   * inline fragment on Clip, so onClip is nullable.
   */
  class Content(
    val __typename: String,
    val onClip: OnClip?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Content) {
        return false
      }
      val content = other as Content
      return  __typename == content.__typename
          && onClip == content.onClip
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + onClip.hashCode()
        return result
    }

    override fun toString() = "Content(__typename=$__typename, onClip=$onClip)"
  }

  /**
   * clipModelFragment is non-null here, so a parsed OnClip always carries the full set of fragment
   * fields.
   */
  class OnClip(
    val __typename: String,
    val clipModelFragment: ClipModelFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnClip) {
        return false
      }
      val onClip = other as OnClip
      return  __typename == onClip.__typename
          && clipModelFragment == onClip.clipModelFragment
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + clipModelFragment.hashCode()
        return result
    }

    override fun toString() = "OnClip(__typename=$__typename, clipModelFragment=$clipModelFragment)"
  }

  /**
   * count is a plain Int, while emote may be null.
   */
  class Reaction(
    val count: Int,
    val emote: Emote?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Reaction) {
        return false
      }
      val reaction = other as Reaction
      return  count == reaction.count
          && emote == reaction.emote
    }

    override fun hashCode(): Int {
        // Worked example: count 3 with a null emote starts at 3 and then becomes 31*3+0 = 93.
        var result = count
        result = 31 * result + emote.hashCode()
        return result
    }

    override fun toString() = "Reaction(count=$count, emote=$emote)"
  }

  /**
   * id is the only emote field the document selects, and it may be null.
   */
  class Emote(
    val id: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Emote) {
        return false
      }
      val emote = other as Emote
      return  id == emote.id
    }

    override fun hashCode(): Int {
          return id?.hashCode() ?: 0
    }

    override fun toString() = "Emote(id=$id)"
  }

  companion object
}
