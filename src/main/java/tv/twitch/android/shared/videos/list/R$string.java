/*
 * Holds int identifiers for three strings whose names describe null-argument and unsupported-game
 * messages.
 */
package tv.twitch.android.shared.videos.list;

public final class R$string {
  public static final int channel_info_must_not_be_null = 2131952083;

  public static final int game_name_must_not_be_null = 2131953123;

  public static final int showing_collections_for_a_particular_game_is_not_currently_supported = 2131954497;

  private R$string() {
  }
}
