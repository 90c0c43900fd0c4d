/*
 * Holds Android drawable resource ids for this package as int constants set in a static
 * initializer.
 */
package tv.twitch.android.shared.callouts;

public final class R$drawable {
  public static final int callouts_thumbnail_drawable;
  public static final int pogopen;

  static {
    callouts_thumbnail_drawable = 2131230887;
    pogopen = 2131231930;
  }

  private R$drawable() {}
}
