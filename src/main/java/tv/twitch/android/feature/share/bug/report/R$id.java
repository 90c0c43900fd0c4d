/*
 * Holds two fixed int identifiers for views of the heap dump dialog.
 */
package tv.twitch.android.feature.share.bug.report;

public final class R$id {
  public static final int heap_dump_share = 2131429070;
  public static final int heap_dump_status = 2131429071;

  private R$id() {}
}
