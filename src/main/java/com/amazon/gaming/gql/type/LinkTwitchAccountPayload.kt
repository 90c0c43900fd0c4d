/*
 * Names the payload object type of the linkTwitchAccount field.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

class LinkTwitchAccountPayload {
  companion object {
    val type: ObjectType = ObjectType("LinkTwitchAccountPayload")
  }
}
