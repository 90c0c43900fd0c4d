/*
 * Enumerates analytics property keys, each constant carrying the snake_case string sent with
 * tracked events. Because toString returns that string, a constant can be used directly as map key
 * text or inside string templates, as the duplicate detector does with TIME when it reads the time
 * property.
 */
package tv.twitch.android.shared.analytics

enum class EventProperty(private val trackingValue: String) {
    PLAY_SESSION_ID("play_session_id"),
    CHANNEL("channel"),
    LIVE("live"),
    CONTENT_MODE("content_mode"),
    PLAYER("player"),
    VOD_TYPE("vod_type"),
    VOD_ID("vod_id"),
    BROADCASTER_SOFTWARE("broadcaster_software"),
    BROADCAST_ID("broadcast_id"),
    CHANNEL_ID("channel_id"),
    AD_TYPE("ad_type"),
    ROLL_TYPE("roll_type"),
    TWITCH_CORRELATOR("twitch_correlator"),
    AD_SESSION_ID("ad_session_id"),
    AD_SERVER("ad_server"),
    TIME_BREAK("time_break"),
    STITCHED("stitched"),
    PROVIDER("provider"),
    PARTNER("partner"),
    GAME("game"),
    BACKEND("backend"),
    IS_FALLBACK_PLAYER("is_fallback_player"),
    GAME_ID("game_id"),
    ADV_ID("adv_id"),
    MOBILE_CONNECTION_TYPE("mobile_connection_type"),
    USER_AGENT("user_agent"),
    MAIN_PLAY_SESSION_ID("main_play_session_id"),
    PBYP_PLAY_SESSION_ID("pbyp_play_session_id"),
    IS_PBYP("is_pbyp"),
    COMMERCIAL_ID("commercial_id"),
    PLAYER_SIZE("player_size_mode"),
    AD_FORMAT("ad_format"),
    FORMAT_NAME("format_name"),
    APP_SESSION_ID("app_session_id"),
    LOGIN("login"),
    USER_ID("user_id"),
    TURBO("turbo"),
    ORIENTATION("orientation"),
    TIME("time"),
    ERROR_TYPE("error_type"),
    PAGE_SESSION_ID("page_session_id"),
    DEVICE_TYPE("device_type"),
    PLATFORM("platform"),
    DEVICE_SOFTWARE("device_software"),
    DEVICE_OS_VERSION("device_os_version"),
    APP_VERSION("app_version"),
    DEVICE_ID("device_id"),
    DEVICE_DIAGONAL("device_diagonal"),
    LANGUAGE("language"),
    DEVICE_MODEL("device_model"),
    DEVICE_MANUFACTURER("device_manufacturer"),
    APP_BUILD("app_build"),
    APP_WINDOW_HEIGHT("app_window_height"),
    APP_WINDOW_WIDTH("app_window_width"),
    CLIENT_APP("client_app");

    /**
     * Overrides the enum default, which would return the constant name, so callers get the
     * tracking string instead; the two do not always match, as PLAYER_SIZE returning
     * player_size_mode shows.
     */
    override fun toString(): String {
        return trackingValue
    }
}
