/*
 * Holds a single int identifier for a style, and cannot be instantiated.
 */
package tv.twitch.android.feature.drops;

public final class R$style {
  public static final int RuleItemStyle = 2132017563;

  private R$style() {
  }
}
