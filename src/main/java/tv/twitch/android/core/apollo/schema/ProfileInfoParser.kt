/*
 * Contract for turning profile GraphQL values, a colour string and hero preset, into model values.
 */
package tv.twitch.android.core.apollo.schema

import tv.twitch.android.models.profile.HeroPreset

interface ProfileInfoParser {

    fun parseCreatorColor(colorString: String?): Int?

    fun parseHeroPreset(heroPreset: tv.twitch.gql.type.HeroPreset?): HeroPreset
}
