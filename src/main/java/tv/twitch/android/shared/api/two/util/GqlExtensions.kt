/*
 * Maps the GraphQL-generated LanguageTag enum onto the app's own LanguageTag enum, one entry to
 * the entry of the same name, so code outside the API layer never sees the generated type.
 */
package tv.twitch.android.shared.api.two.util

import tv.twitch.android.shared.api.pub.settings.LanguageTag
import tv.twitch.gql.type.LanguageTag as GqlLanguageTag

/**
 * The when is an expression with no else branch, so it compiles only while every constant of the
 * generated enum has a branch; the return type is inferred as the app's LanguageTag.
 */
fun GqlLanguageTag.fromGql() =
    when (this) {
        GqlLanguageTag.AR -> LanguageTag.AR
        GqlLanguageTag.BG -> LanguageTag.BG
        GqlLanguageTag.CS -> LanguageTag.CS
        GqlLanguageTag.DA -> LanguageTag.DA
        GqlLanguageTag.DE -> LanguageTag.DE
        GqlLanguageTag.EL -> LanguageTag.EL
        GqlLanguageTag.EN -> LanguageTag.EN
        GqlLanguageTag.EN_GB -> LanguageTag.EN_GB
        GqlLanguageTag.ES -> LanguageTag.ES
        GqlLanguageTag.ES_MX -> LanguageTag.ES_MX
        GqlLanguageTag.FI -> LanguageTag.FI
        GqlLanguageTag.FR -> LanguageTag.FR
        GqlLanguageTag.HI -> LanguageTag.HI
        GqlLanguageTag.HU -> LanguageTag.HU
        GqlLanguageTag.IT -> LanguageTag.IT
        GqlLanguageTag.JA -> LanguageTag.JA
        GqlLanguageTag.KO -> LanguageTag.KO
        GqlLanguageTag.NL -> LanguageTag.NL
        GqlLanguageTag.NO -> LanguageTag.NO
        GqlLanguageTag.PL -> LanguageTag.PL
        GqlLanguageTag.PT -> LanguageTag.PT
        GqlLanguageTag.PT_BR -> LanguageTag.PT_BR
        GqlLanguageTag.RO -> LanguageTag.RO
        GqlLanguageTag.RU -> LanguageTag.RU
        GqlLanguageTag.SK -> LanguageTag.SK
        GqlLanguageTag.SV -> LanguageTag.SV
        GqlLanguageTag.TH -> LanguageTag.TH
        GqlLanguageTag.TR -> LanguageTag.TR
        GqlLanguageTag.VI -> LanguageTag.VI
        GqlLanguageTag.ZH_CN -> LanguageTag.ZH_CN
        GqlLanguageTag.ZH_TW -> LanguageTag.ZH_TW
        GqlLanguageTag.ZH -> LanguageTag.ZH
        // UNKNOWN__ maps to the app enum's UNKNOWN__ rather than to a real language, so callers
        // can still tell that the tag was not recognized.
        GqlLanguageTag.UNKNOWN__ -> LanguageTag.UNKNOWN__
    }
