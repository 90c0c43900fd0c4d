/*
 * Maps each broadcaster language to the string code used for it in the API, held in apiValue.
 */
package tv.twitch.android.shared.api.pub.streaminfo

/**
 * Most codes are two letters, but ASL, ZH_HK and OTHER are longer, so code that reads apiValue
 * must not assume a fixed length.
 */
enum class BroadcasterLanguage(val apiValue: String) {
    Arabic("AR"),
    AmericanSignLanguage("ASL"),
    Bulgarian("BG"),
    Catalan("CA"),
    Chinese("ZH"),
    Chinese_HongKong("ZH_HK"),
    Czech("CS"),
    Danish("DA"),
    Dutch("NL"),
    German("DE"),
    Greek("EL"),
    English("EN"),
    Finnish("FI"),
    French("FR"),
    Hindi("HI"),
    Hungarian("HU"),
    Indonesian("ID"),
    Italian("IT"),
    Japanese("JA"),
    Korean("KO"),
    Malay("MS"),
    Norwegian("NO"),
    Other("OTHER"),
    Polish("PL"),
    Portuguese("PT"),
    Romanian("RO"),
    Russian("RU"),
    Slovak("SK"),
    Spanish("ES"),
    Swedish("SV"),
    Thai("TH"),
    Tagalog("TL"),
    Turkish("TR"),
    Ukrainian("UK"),
    Vietnamese("VI"),
}
