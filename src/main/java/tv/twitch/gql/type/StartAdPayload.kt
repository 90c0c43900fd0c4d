package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The result of the creation of an ad break
 */
class StartAdPayload {
  companion object {
    /**
     * The name string must equal the schema type name exactly.
     */
    val type: ObjectType = ObjectType("StartAdPayload")
  }
}
