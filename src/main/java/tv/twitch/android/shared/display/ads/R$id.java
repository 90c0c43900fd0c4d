package tv.twitch.android.shared.display.ads;

/**
 * Holds three int view identifiers; the private constructor prevents any instance.
 */
public final class R$id {
  public static final int sda_metadata_message = 2131430270;

  public static final int sda_metadata_timer = 2131430272;

  public static final int sda_metadata_timer_message = 2131430273;

  private R$id() {
  }
}
