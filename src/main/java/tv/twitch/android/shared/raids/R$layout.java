package tv.twitch.android.shared.raids;

/**
 * Holds the one integer layout ID for the pinned raid message and is never instantiated.
 */
public final class R$layout {
  public static final int pinned_raid_message = 2131624522;

  private R$layout() {}
}
