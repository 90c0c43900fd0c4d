/*
 * Holds an information model's id, name, description and legal descriptions, each a header with
 * bullet strings, as Apollo result data.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

public data class IabInformationModelFragment(
  public val id: String,
  public val name: String,
  public val description: String,
  public val legalDescriptions: List<LegalDescription>,
) : Executable.Data {
  public data class LegalDescription(
    public val header: String,
    public val bullets: List<String>,
  )
}
