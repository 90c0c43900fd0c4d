/*
 * Converts between the GraphQL Language enum and the app's BroadcasterLanguage in both directions.
 * The forward mapping names each GraphQL case and has no else branch, so it must stay exhaustive.
 * The reverse mapping special-cases two values and looks up the rest by their apiValue.
 */
package tv.twitch.android.api.streaminfo

import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.gql.type.Language

/**
 * OTHER and UNKNOWN__ both map to Other, so this mapping is not one-to-one. Converting Other back
 * gives OTHER, never UNKNOWN__.
 */
fun Language.toBroadcasterLanguage(): BroadcasterLanguage = when (this) {
    Language.EN -> BroadcasterLanguage.English
    Language.ES -> BroadcasterLanguage.Spanish
    Language.ZH -> BroadcasterLanguage.Chinese
    Language.ZH_HK -> BroadcasterLanguage.Chinese_HongKong
    Language.DE -> BroadcasterLanguage.German
    Language.JA -> BroadcasterLanguage.Japanese
    Language.FR -> BroadcasterLanguage.French
    Language.KO -> BroadcasterLanguage.Korean
    Language.PT -> BroadcasterLanguage.Portuguese
    Language.RU -> BroadcasterLanguage.Russian
    Language.TH -> BroadcasterLanguage.Thai
    Language.IT -> BroadcasterLanguage.Italian
    Language.OTHER -> BroadcasterLanguage.Other
    Language.VI -> BroadcasterLanguage.Vietnamese
    Language.ASL -> BroadcasterLanguage.AmericanSignLanguage
    Language.AR -> BroadcasterLanguage.Arabic
    Language.BG -> BroadcasterLanguage.Bulgarian
    Language.CA -> BroadcasterLanguage.Catalan
    Language.CS -> BroadcasterLanguage.Czech
    Language.DA -> BroadcasterLanguage.Danish
    Language.NL -> BroadcasterLanguage.Dutch
    Language.EL -> BroadcasterLanguage.Greek
    Language.FI -> BroadcasterLanguage.Finnish
    Language.HI -> BroadcasterLanguage.Hindi
    Language.HU -> BroadcasterLanguage.Hungarian
    Language.ID -> BroadcasterLanguage.Indonesian
    Language.MS -> BroadcasterLanguage.Malay
    Language.NO -> BroadcasterLanguage.Norwegian
    Language.PL -> BroadcasterLanguage.Polish
    Language.RO -> BroadcasterLanguage.Romanian
    Language.SK -> BroadcasterLanguage.Slovak
    Language.SV -> BroadcasterLanguage.Swedish
    Language.TL -> BroadcasterLanguage.Tagalog
    Language.TR -> BroadcasterLanguage.Turkish
    Language.UK -> BroadcasterLanguage.Ukrainian
    Language.UNKNOWN__ -> BroadcasterLanguage.Other
}
/**
 * Only Other and AmericanSignLanguage are matched by hand. Every other value reaches safeValueOf
 * with its apiValue, so that string must equal a Language raw value for a round trip to return the
 * same language. For example, Spanish would need an apiValue matching the raw value of ES.
 */
fun BroadcasterLanguage.toApiLanguage(): Language = when (this) {
    BroadcasterLanguage.Other -> Language.OTHER
    BroadcasterLanguage.AmericanSignLanguage -> Language.ASL
    else -> Language.safeValueOf(this.apiValue)
}
