/*
 * Carries nothing but the companion Apollo ObjectType descriptor named
 * SetEmoteAnimationsSettingCalloutDismissedPayload, which serves type references.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SetEmoteAnimationsSettingCalloutDismissedPayload {
  companion object {
    val type: ObjectType = ObjectType(name = "SetEmoteAnimationsSettingCalloutDismissedPayload")
  }
}
