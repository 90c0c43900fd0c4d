package tv.twitch.android.shared.api.pub.settings

/**
 * A language a user can prefer for the site, as the GraphQL API names it. UNKNOWN__ stands for
 * any value this build does not know.
 */
enum class LanguageTag {
    AR,
    BG,
    CS,
    DA,
    DE,
    EL,
    EN,
    EN_GB,
    ES,
    ES_MX,
    FI,
    FR,
    HI,
    HU,
    IT,
    JA,
    KO,
    NL,
    NO,
    PL,
    PT,
    PT_BR,
    RO,
    RU,
    SK,
    SV,
    TH,
    TR,
    VI,
    ZH_CN,
    ZH_TW,
    ZH,
    UNKNOWN__
}
