/*
 * Wraps one Boolean, isEmoteAnimationsSettingCalloutDismissed, as a GraphQL input object with a
 * single field.
 */
package tv.twitch.gql.type

data class SetEmoteAnimationsSettingCalloutDismissedInput(
  val isEmoteAnimationsSettingCalloutDismissed: Boolean,
)
