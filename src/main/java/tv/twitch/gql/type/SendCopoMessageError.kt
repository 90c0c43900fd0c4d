/*
 * Names the SendCopoMessageError schema object through a companion ObjectType constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendCopoMessageError {
 companion object {
   val type = ObjectType("SendCopoMessageError")
 }
}
