/*
 * Declares the StreamKeyResult GraphQL union, whose members are the StreamKey and StreamKeyError
 * object types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

/**
 * union StreamKeyResult = StreamKey | StreamKeyError
 */
class StreamKeyResult {
  companion object {
    val type: UnionType = UnionType("StreamKeyResult", StreamKey.type, StreamKeyError.type)
  }
}
