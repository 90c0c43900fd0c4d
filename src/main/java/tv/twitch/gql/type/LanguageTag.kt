/*
 * Mirrors the GraphQL LanguageTag enum, covering plain language codes plus regional variants such
 * as EN_GB and ZH_TW, with each constant storing its schema string as rawValue.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class LanguageTag(
    val rawValue: String
) {
    AR("AR"),
    BG("BG"),
    CS("CS"),
    DA("DA"),
    DE("DE"),
    EL("EL"),
    EN("EN"),
    EN_GB("EN_GB"),
    ES("ES"),
    ES_MX("ES_MX"),
    FI("FI"),
    FR("FR"),
    HI("HI"),
    HU("HU"),
    IT("IT"),
    JA("JA"),
    KO("KO"),
    NL("NL"),
    NO("NO"),
    PL("PL"),
    PT("PT"),
    PT_BR("PT_BR"),
    RO("RO"),
    RU("RU"),
    SK("SK"),
    SV("SV"),
    TH("TH"),
    TR("TR"),
    VI("VI"),
    ZH("ZH"),
    ZH_CN("ZH_CN"),
    ZH_TW("ZH_TW"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "LanguageTag"
        )

        /**
         * The match is exact and case-sensitive, so "en" or "EN-GB" falls back to UNKNOWN__
         * instead of EN or EN_GB.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
