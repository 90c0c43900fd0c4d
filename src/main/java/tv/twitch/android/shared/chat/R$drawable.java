/*
 * Holds int handles for drawable resources as compile-time constants, in a class that is never
 * instantiated.
 */
package tv.twitch.android.shared.chat;

public final class R$drawable {
  public static final int chat_input_background = 2131230948;
  public static final int chat_input_background_highlight = 2131230949;
  public static final int poll_crystal_ball = 2131231932;

  private R$drawable() {}
}
