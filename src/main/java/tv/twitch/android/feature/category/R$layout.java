/*
 * Holds the integer layout constant for the category card; the private constructor blocks
 * instances.
 */
package tv.twitch.android.feature.category;

public final class R$layout {
  public static final int category_card = 2131624066;

  private R$layout() {
  }
}
