package tv.twitch.android.shared.display.ads;

/**
 * Holds one int layout identifier and cannot be instantiated.
 */
public final class R$layout {
  public static final int sda_metadata = 2131624627;

  private R$layout() {
  }
}
