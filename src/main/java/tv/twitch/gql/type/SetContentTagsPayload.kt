/*
 * The companion holds the Apollo ObjectType for SetContentTagsPayload, and instances carry no
 * fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SetContentTagsPayload {
  companion object {
    val type: ObjectType = ObjectType(name = "SetContentTagsPayload")
  }
}
