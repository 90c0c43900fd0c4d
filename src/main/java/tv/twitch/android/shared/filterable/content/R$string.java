/*
 * Holds a single named int constant for a string identifier and cannot be instantiated.
 */
package tv.twitch.android.shared.filterable.content;

public final class R$string {
  public static final int transition_toggle_sort_method = 2131954959;

  private R$string() {
  }
}
