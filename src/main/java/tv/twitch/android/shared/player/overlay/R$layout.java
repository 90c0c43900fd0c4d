/*
 * Named int constants that identify the overlay's layouts, including the control overlay, the seek
 * bar and the seek-to dialog. Callers compile these values into their own code, so changing one
 * means rebuilding those callers.
 */
package tv.twitch.android.shared.player.overlay;

public final class R$layout {
   public static final int ad_paused_overlay = 2131623979;
   public static final int generic_embedded_persistent_overlay = 2131624316;
   public static final int play_pause_fast_seek_view = 2131624524;
   public static final int play_pause_view = 2131624525;
   public static final int player_control_overlay = 2131624526;
   public static final int player_control_overlay_widget = 2131624527;
   public static final int seek_to_dialog_fragment = 2131624639;
   public static final int seekbar_layout = 2131624640;

   private R$layout() {
   }
}
