/*
 * Holds one content promotion entry (button text, an icon with two URLs, a rank, a url and a
 * title) as read-only GraphQL data that is compared by value.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

public class ContentPromotionFragment(
  public val buttonText: String,
  public val icon: Icon,
  public val rank: Int,
  public val url: String,
  public val title: String,
) : Executable.Data {
  /**
   * Two instances are equal only when all five properties match, checked in declaration order; the
   * identity check returns early when an object is compared with itself.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ContentPromotionFragment) {
      return false
    }
    if (buttonText != other.buttonText) {
      return false
    }
    if (icon != other.icon) {
      return false
    }
    if (rank != other.rank) {
      return false
    }
    if (url != other.url) {
      return false
    }
    if (title != other.title) {
      return false
    }
    return true
  }

  /**
   * Combines the property hashes in declaration order with the multiplier 31, in line with equals;
   * rank 3 adds its own value 3 because an Int hashes to itself.
   */
  public override fun hashCode(): Int {
    var result = buttonText.hashCode()
    result = 31 * result + (icon.hashCode())
    result = 31 * result + (rank.hashCode())
    result = 31 * result + (url.hashCode())
    result = 31 * result + (title.hashCode())
    return result
  }

  public override fun toString(): String {
    return "ContentPromotionFragment(buttonText=$buttonText, icon=$icon, rank=$rank, " +
        "url=$url, title=$title)"
  }

  /**
   * Compared by both darkURL and lightURL, so equal icons always have the same hash.
   */
  public class Icon(
    public val darkURL: String,
    public val lightURL: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Icon) {
        return false
      }
      if (darkURL != other.darkURL) {
        return false
      }
      if (lightURL != other.lightURL) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = darkURL.hashCode()
      // For a darkURL hash of 2 and a lightURL hash of 5, the result is 31 * 2 + 5 = 67.
      result = 31 * result + (lightURL.hashCode())
      return result
    }

    public override fun toString(): String = "Icon(darkURL=$darkURL, lightURL=$lightURL)"
  }
}
