/*
 * Holds a single named int constant, creator_debug_view, in a class that cannot be instantiated.
 */
package tv.twitch.android.shared.creator.debug;

public final class R$layout {
  public static final int creator_debug_view = 2131624161;

  private R$layout() {
  }
}
