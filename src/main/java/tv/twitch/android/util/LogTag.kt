package tv.twitch.android.util

/**
 * Tags that group the app's log lines. The tag text is the constant's name.
 */
enum class LogTag {
    DEFAULT,
    ADS,
    ADS_INFO,
    ADS_STREAM_PRESENTER,
    ANALYTICS_TRACKER,
    BANDWIDTH,
    BITS_IAP_MANAGER,
    BROADCAST_CONTROLLER,
    CAMERA_SESSION_MANAGER,
    ClientVideoAdPlayer,
    CLIP_EDIT_BITMAP,
    CLIP_EDIT_BITMAP_PARSE_SPRITESHEET,
    COM_SCORE,
    DISCOVERY_API,
    EXO2,
    EXTENSION_JS_INTERFACE,
    EXTENSION_PRESENTER,
    FABRIC_UTIL,
    FIRST_TIME_CHATTER,
    INLINE_AD_PARSER,
    MULTI_STREAM_LAUNCH,
    PBYP,
    PROFILE_IMAGE_UPLOAD,
    RECOMMENDATIONS_SETTINGS_PER_TYPE_PRESENTER,
    REMOTE_CONFIG,
    SDK_SERVICES,
    SDK_TRACER,
    SDK_WEBSOCKET,
    SEARCH_SUGGESTION_API,
    SECTIONED_SEARCH_API,
    SisDeviceRegistration,
    STREAM_INFO_FETCHER,
    STREAM_INFO_FRAGMENT,
    TABLET_HOMEROW,
    TAG_SEARCH_PRESENTER,
    TRACKER,
    UI_TEST_DEBUG,
    UTILITY,
    VIDEO_ENCODER,
    VOD_PLAYER,
    WRAPPER_AD_PARSER;

    /**
     * The tag's text, as it appears in the log.
     */
    val value: String
        get() = name
}
