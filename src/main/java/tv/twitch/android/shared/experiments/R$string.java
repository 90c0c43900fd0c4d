/*
 * Holds int ids for string resources, one constant per message name; the private constructor stops
 * anyone from making instances.
 */
package tv.twitch.android.shared.experiments;

public final class R$string {
  public static final int channel_id_param_failure = 2131952082;

  public static final int invalid_value_for_experiment_x = 2131953413;

  public static final int unable_to_parse_minixperiment = 2131954998;

  public static final int unable_to_parse_savant = 2131954999;

  private R$string() {
  }
}
