/*
 * Two int constants that name the transitions used to show and to hide the player overlay.
 */
package tv.twitch.android.shared.player.overlay;

public final class R$string {
   public static final int transition_hide_player_overlay = 2131954908;
   public static final int transition_show_player_overlay = 2131954956;

   private R$string() {
   }
}
