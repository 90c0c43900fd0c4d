/*
 * Enumerates why a fetched ad response was dropped, and pairs each reason with the string used
 * when tracking it.
 */
package tv.twitch.android.shared.ads.models.edge.api

enum class ResponseDropReason(val trackingName: String) {
  INTERRUPTIVE_AD_ALREADY_RUNNING("interruptive_ad"),
  INTERRUPTIVE_AD_STARTED("interruptive_ad_started"),
  THEATER_CLOSED("theater_closed"),
  MINI_PLAYER("mini_player"),
  PORTRAIT("portrait"),
  KEYBOARD("keyboard"),
  OTHER("other"),
  /**
   * Tracking names mix underscores and hyphens, and some carry a reason_ prefix, so they cannot be
   * derived from the enum names.
   */
  EXPERIMENT_DROP("experiment-sda-post-fill-drop"),
  MULTI_STREAM("reason_multi_stream"),
  ACTIVE_AD_PLAYING("active_ad"),
  /**
   * Uses the same tracking string as the Chromecast declined reason.
   */
  CHROMECAST("reason_chromecast"),
  SECONDARY_SQUAD("reason_squad_stream_secondary_player"),
  INVALID_VAST_TYPE("invalid_vast_type"),
  PIP_PLAYER("reason_pip"),
  AUDIO_ONLY_PLAYER("reason_audio_only"),
  AUDIO_EXPERIMENT_DROP("audio_experiment_drop"),
  APP_IN_BACKGROUND("app_in_background")
}
