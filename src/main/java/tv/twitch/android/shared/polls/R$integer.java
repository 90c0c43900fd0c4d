/*
 * Holds the int resource ID for the poll animation delay integer.
 */
package tv.twitch.android.shared.polls;

public final class R$integer {
  public static final int poll_anim_delay_ms = 2131492932;

  private R$integer() {
  }
}
