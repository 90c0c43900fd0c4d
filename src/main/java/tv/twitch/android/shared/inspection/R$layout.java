/*
 * Lists integer layout identifiers for the inspection screens: experiment, gql debug, network
 * stats and spade tracking each have one dialog layout and one item layout. The private
 * constructor prevents instances.
 */
package tv.twitch.android.shared.inspection;

public final class R$layout {
  public static final int experiment_debug_dialog = 2131624259;
  public static final int experiment_selector_item = 2131624260;
  public static final int gql_debug_dialog = 2131624325;
  public static final int gql_debug_request_name_item = 2131624326;
  public static final int network_stats_debug_dialog = 2131624475;
  public static final int network_stats_item = 2131624476;
  public static final int spade_event_item = 2131624672;
  public static final int spade_tracking_dialog = 2131624673;

  private R$layout() {}
}
