/*
 * Declares an injectable parser type with no members.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject

class CreatorGoalsParser @Inject constructor()
