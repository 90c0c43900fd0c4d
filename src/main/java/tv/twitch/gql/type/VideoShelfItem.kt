/*
 * Describes the VideoShelfItem union, whose member types are Clip and Video.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class VideoShelfItem {
  companion object {
    val type: UnionType = UnionType("VideoShelfItem", Clip.type, Video.type)
  }
}
