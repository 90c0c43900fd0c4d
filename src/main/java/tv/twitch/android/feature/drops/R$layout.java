/*
 * Holds one int identifier per layout, covering recycler items for campaigns, inventory drops and
 * rewards, along with headers and whole views.
 */
package tv.twitch.android.feature.drops;

public final class R$layout {
  public static final int drop_campaign_recycler_item = 2131624197;

  public static final int drop_campaign_view = 2131624198;

  public static final int drop_detail_view = 2131624202;

  public static final int drops_inventory_list_header = 2131624207;

  public static final int empty_campaign_recycler_item = 2131624238;

  public static final int game_campaign_recycler_item = 2131624312;

  public static final int inventory_drop_recycler_item = 2131624360;

  public static final int inventory_pager_view = 2131624361;

  public static final int minutes_watched_drop_recycler_item = 2131624405;

  public static final int objective_header = 2131624501;

  public static final int reward_list_item = 2131624615;

  /**
   * A private constructor blocks instantiation, since only the constants are meant to be used.
   */
  private R$layout() {
  }
}
