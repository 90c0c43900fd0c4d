/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package tv.twitch.android.shared.api.pub.creatorgoals

interface CreatorGoalsApi
