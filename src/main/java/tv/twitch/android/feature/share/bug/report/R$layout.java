/*
 * Holds one fixed int identifier for the heap dump dialog layout.
 */
package tv.twitch.android.feature.share.bug.report;

public final class R$layout {
  public static final int heap_dump_dialog = 2131624332;

  private R$layout() {}
}
