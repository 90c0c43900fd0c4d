/*
 * Names the SendCheerValidationError schema object through a companion ObjectType constant.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SendCheerValidationError {
 companion object {
   val type = ObjectType("SendCheerValidationError")
 }
}
