/*
 * Holds int resource identifiers for two menus named for clip edit time and title actions.
 */
package tv.twitch.android.feature.theatre;

public final class R$menu {
   public static final int clip_edit_time_actions = 2131689475;
   public static final int clip_edit_title_actions = 2131689476;

   private R$menu() {}
}
