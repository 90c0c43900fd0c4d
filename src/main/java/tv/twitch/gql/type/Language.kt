/*
 * Kotlin constants for the schema's Language enum, each paired with its raw string, plus a
 * fallback for values the client does not know.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.EnumType

enum class Language(
  val rawValue: String,
) {
  AR("AR"),
  ASL("ASL"),
  BG("BG"),
  CA("CA"),
  CS("CS"),
  DA("DA"),
  DE("DE"),
  EL("EL"),
  EN("EN"),
  ES("ES"),
  FI("FI"),
  FR("FR"),
  HI("HI"),
  HU("HU"),
  ID("ID"),
  IT("IT"),
  JA("JA"),
  KO("KO"),
  MS("MS"),
  NL("NL"),
  NO("NO"),
  OTHER("OTHER"),
  PL("PL"),
  PT("PT"),
  RO("RO"),
  RU("RU"),
  SK("SK"),
  SV("SV"),
  TH("TH"),
  TL("TL"),
  TR("TR"),
  UK("UK"),
  VI("VI"),
  ZH("ZH"),
  ZH_HK("ZH_HK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Language")

    /**
     * Exact, case-sensitive linear search over every constant. "EN" gives EN, while "en" or "XX"
     * gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Language = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
