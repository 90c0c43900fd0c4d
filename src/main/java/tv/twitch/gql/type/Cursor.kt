package tv.twitch.gql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * An opaque cursor, used by pagination. This is the String returned in an edge's "cursor" field.
 */
class Cursor {
  companion object {
    /**
     * Maps the Cursor scalar to kotlin.String, so cursors pass through unparsed.
     */
    val type: CustomScalarType = CustomScalarType("Cursor",
        "kotlin.String")
  }
}
