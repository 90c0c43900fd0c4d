/*
 * Lists the remotely configured settings as enum constants, each pairing the string key looked up
 * in remote data with a human-readable description. Through RemoteConfigurable, id reports that
 * key and displayName reports the constant's own name, so callers can both fetch a value and label
 * it. No setting values are held here, only names, keys and descriptions.
 */
package tv.twitch.android.shared.experiments

import tv.twitch.android.provider.experiments.RemoteConfigurable

/**
 * Arguments are key then description, passed by position in some constants and by name in others.
 * The key is independent of the constant name: OWL_EMOTE_IDS reads "owl2019_emote_ids" and
 * SOL_TAG_ID_LIST reads "sol_sticker_ids". Renaming a constant leaves the lookup unchanged, while
 * editing a key changes which remote entry is read.
 */
enum class SavantSetting(val key: String, override val description: String) : RemoteConfigurable {
    SPADE_URL("spade_url", "Configurable endpoint for spade to avoid ad blockers"),
    /**
     * Both the key suffix and the description give the unit as seconds.
     */
    PREROLL_FREQUENCY_IN_SECONDS("preroll_frequency_in_seconds", "The minimum number of seconds that must " +
            "elapse before showing another preroll"),
    SOL_TAG_ID_LIST("sol_sticker_ids", "List of subscriber stream tag ids"),
    /**
     * Described as a comma-separated list, so it is one string rather than an array like the
     * ID-list entries.
     */
    ENABLED_COPO_REWARDS(
        "enabled_copo_rewards",
        "Comma-separated list of automatic Channel Points rewards that are enabled",
    ),
    GOOGLE_IAP_SUBS("google_iap_subs", "Whether Google IAP for subs is enabled"),

    //Squad Stream
    SQUAD_STREAM_HEARTBEAT_INTERVAL("squad_stream_heartbeat_interval_ms",
            "How often should we send the primary player heartbeat in squad streams"),
    UPDATE_PROMPT_VERSION_CODE("update_prompt_version_code", "The version code for which we should prompt users to update"),
    UPDATE_PROMPT_DISPLAY_PERIOD_SECONDS("update_prompt_display_period_seconds", "The number of seconds " +
            "that must pass before showing the update prompt a second time"),
    /**
     * The key carries the _ms suffix like SQUAD_STREAM_HEARTBEAT_INTERVAL, so both squad-stream
     * timings are in milliseconds, unlike the seconds-based entries nearby.
     */
    SQUAD_STREAM_HEARTBEAT_JITTER("squad_stream_heartbeat_max_jitter_ms",
            "Maximum time (ms) to wait before starting setPrimaryPlayer heartbeat calls"),
    MGST_LOCALE_STREAM_REDIRECT("localizedStreams", "Settings for locale redirection"),
    TWO_FACTOR_AUTH_ENABLED("two_factor_authentication_enabled", "Feature flag for Two Factor Authentication feature"),

    // Player quality max bitrate settings
    MAX_AUTO_BITRATE_HIGH(
        key = "auto_max_bitrate_high",
        description = "High value for auto quality max bitrate, in bits per second"
    ),
    /**
     * Pairs with MAX_AUTO_BITRATE_HIGH; both descriptions give the unit as bits per second.
     */
    MAX_AUTO_BITRATE_LOW(
        key = "auto_max_bitrate_low",
        description = "Low value for auto max bitrate, in bits per second"
    ),

    // OM SDK settings
    OMSDK_JS_URL(
        key = "omsdk_js_url",
        description = "The url for where to get the js file for omsdk"
    ),
    OMSDK_VERIFICATION_JS_RELACEMENT(
        key = "omsdk_verfication_js_replacement",
        description = "The base URL to replace OM verification Javascript resouce URL"
    ),
    /**
     * The description calls the value an array of domain names, the same list shape as
     * OWL_EMOTE_IDS and DEEPLINK_DISALLOWED_SEGMENTS.
     */
    OMSDK_DOMAIN_ALLOW_LIST(
        key = "omsdk_domain_allowlist",
        description = "an array of domain names that don't need to be replaced when accessing OM SDK resources"
    ),

    // Audit ping channels (list)
    DTVR_AUDIT_PING_CHANNELS(
        key = "dtvr_audit_ping_channels",
            description = "Audit pings from these channels are used for the Nielsen DTVR integration"
    ),

    // Channel points April Fools
    COPO_APRIL_FOOLS_ENABLED(
        key = "copo_april_fools_enabled",
        description = "Feature flag for channel points april fools feature"
    ),

    // Emotes
    OWL_EMOTE_IDS(
            key = "owl2019_emote_ids",
            description = "This is the list of OWL emote ids"
    ),

    //Deeplink
    DEEPLINK_DISALLOWED_SEGMENTS(
        key = "android_deeplink_disallowed_segments",
        description = "List of url segments that are disallowed for the format streams.example/{segment} ex: " +
                "streams.example/creatorcamp as mobile defaults to navigating to profile."
    ),

    ALLOWED_LOCALIZABLE_PARAMETRIZED_NOTICE_IDS(
        key = "android_localizable_parametrized_notices",
        description = "Chat notices with parameters that support client-side localization"
    ),

    MGST_SHORT_FORM_VIDEO_ENTRY_POINTS(
            key = "mgst_short_form_entry_points",
            description = "List of short form videos (Clipfinity) entry points to show summary card at"
    ),

    BROWSE_CATEGORY_RESTRICTED_SORT_OPTIONS(
        key = "limit_category_sort_options",
        description = "Hide sort options Viewers (Low to High) and Recently Started " +
                "for the categories whose ids match"
    ),

    PIP_SURFACE_FIX_MANUFACTURERS(
        key = "pip_surface_fix_manufacturers",
        description = "List of manufacturers (ie. Xiaomi, Huawei, etc) " +
                "to apply the surface creation fix related to PiP."
    ),

    TOP_MOBILE_GAME_PACKAGE_NAME_MAPPINGS(
        key = "android_top_mobile_game_package_name_mappings",
        description = "List of top mobile games with their category matched to Android app package name"
    ),

    IVS_BROADCAST_MICROPHONE_GAIN(
        key = "ivs_broadcast_microphone_gain",
        description = "Default value for IVS broadcasting microphone device gain"
    ),

    SEARCH_BOTTOM_SHEET_EMOTES(
        key = "search_bottom_sheet_emotes",
        description = "A list of emotes IDs that can appear in a popup after a use follows someone from the search results page"
    ),

    BUG_REPORTING_ENABLED(
        key = "show_compose_bug_report",
        description = "Controls whether we allow sending bug reports for public betas from the Settings."
    ),

    LOWER_BITS_SKUS_50_BITS_NEW_LABEL_ENABLED(
        key = "lower_bits_skus_50_bits_new_label_enabled",
        description = "Controls if we want to show a new label for lower bits products of 50-bits."
    ),

    CHAT_FILTERS_ACCOUNT_CREATION_DATE(
        key = "chat_filters_account_creation_date",
        description = "The cut-off date for what is considered a new user for the chat filters experiment."
    ),

    /**
     * The semicolon closes the constant list so the member declarations below can follow; the
     * duration is given in seconds.
     */
    UNDER_AGE_SIGNUP_LOCK_OUT_DURATION(
        key = "under_13_signup_lock_out_duration",
        description = "The duration, in seconds, for locking the signup form if a user under 13 years of age tries to sign up."
    );

    /**
     * Exposes key as the RemoteConfigurable id, so lookups through the interface use the
     * snake-case key, for example "spade_url" for SPADE_URL.
     */
    override val id = key

    /**
     * name is the enum constant's identifier, so displayName for SPADE_URL is "SPADE_URL", not its
     * key.
     */
    override val displayName: String = name
}
