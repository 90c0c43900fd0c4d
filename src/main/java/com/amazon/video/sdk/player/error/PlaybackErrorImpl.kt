/*
 * Converts a media error code from the player's error enums into a playback error with a numeric
 * code, an error type, a domain, and localized description and message text. Static tables in the
 * companion give each enum constant an ErrorType and a four-digit number, and these are merged
 * into two lookup maps keyed by MediaErrorCode. The constructor replaces a null code with
 * PLAYBACK_RENDERER_ERROR and requires the code to be in the merged type map. It then turns the
 * number into a domain and two string resource IDs through a per-instance table, and resolves both
 * strings with the given Context. isErrorCodeFatal applies the same membership test, so callers
 * can check a code before constructing an error.
 */
package com.amazon.video.sdk.player.error

import android.content.Context
import com.amazon.avod.media.download.error.DownloadErrorCode
import com.amazon.avod.media.download.error.DownloadExecutionErrorCode
import com.amazon.avod.media.error.DrmErrorCode
import com.amazon.avod.media.error.MediaErrorCode
import com.amazon.avod.media.error.ServiceErrorCode
import com.amazon.avod.media.error.StandardErrorCode
import com.amazon.avod.util.Preconditions2
import com.amazon.video.player.R
import com.amazon.video.sdk.player.playlist.PlaylistFeatureImpl
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableMap

/**
 * Every value is fixed during construction and nothing is recomputed afterwards. The Context is
 * only a constructor parameter, not a property, so it is used to read the two strings and is not
 * kept by the instance. Construction throws IllegalArgumentException when the code (after the null
 * default) is absent from the merged type table, or when its number has no entry in the resource
 * table. Example: DrmErrorCode.LICENSE_EXPIRED gives errorType ContentError, errorCode 3010,
 * domain ContentProtection, and the 3001 description and message resources.
 */
class PlaybackErrorImpl(
    code: MediaErrorCode?,
    context: Context
) : com.amazon.video.sdk.player.error.PlaybackError {

    /**
     * The domain of the error.
     */
    override val errorDomain: ErrorDomain

    /**
     * Android string resource ID for the error description.
     */
    override val errorDescription: Int

    /**
     * Android string resource ID for the error message.
     */
    override val errorMessage: Int

    /**
     * The error type.
     */
    val errorType: ErrorType

    /**
     * The error code.
     */
    override val errorCode: Int

    /**
     * The error description text.
     */
    private val errorDescriptionText: String

    /**
     * The error message text.
     */
    private val errorMessageText: String

    /**
     * Maps error codes to their domain and the Android resource IDs for the description and message.
     */
    private val errorCodeToErrorCodeInfoMap: HashMap<Int, Triple<ErrorDomain, Int, Int>>

    /**
     * Domain, description and message info for the current error code; the code must be mapped.
     */
    private val errorCodeInfo: Triple<ErrorDomain, Int, Int>
        get() {
            // This reads the backing field assigned in init. The getter is first read right after
            // errorCode is assigned; reading it earlier would see the JVM default 0, which is not
            // a key, so the check below would throw. The map itself must also be assigned before
            // this getter runs, which is why init fills it first.
            val errorCode = errorCode
            // This throws IllegalArgumentException when the number has no domain and resource
            // entry. With the tables as shown, every number the five non-playlist enum tables
            // produce has an entry, and so does the 5001 fallback. Playlist numbers come from
            // PlaylistErrorCode.number and succeed only when they equal one of the 6001 to 6004
            // keys.
            Preconditions.checkArgument(errorCodeToErrorCodeInfoMap.containsKey(errorCode))
            // The non-null assertion cannot throw after the check above, because this class never
            // changes the map after init and its values are non-null Triples.
            return errorCodeToErrorCodeInfoMap[errorCode]!!
        }

    /**
     * These tables are shared by every instance and by isErrorCodeFatal, and are built once when
     * the class is first initialized; if any builder call throws, the failure surfaces at that
     * first use rather than per error. Each enum has a pair of tables: one gives each constant an
     * ErrorType, the other a four-digit number. The thousands digit of that number, not the enum
     * the constant belongs to, picks the domain in the instance table.
     */
    companion object {
        /**
         * Every DownloadExecutionErrorCode constant listed here maps to ContentError. Like every
         * table below, it is passed together with its enum class through
         * Preconditions2.checkFullKeyMapping, and the value that call returns becomes the stored
         * HashMap that feeds the merged type map.
         */
        private val downloadExecutionErrorCodeToErrorTypeMap: HashMap<DownloadExecutionErrorCode, ErrorType> =
            Preconditions2.checkFullKeyMapping(
                DownloadExecutionErrorCode::class.java,
                hashMapOf(
                    DownloadExecutionErrorCode.BAD_DRM_RECORD to ErrorType.ContentError,
                    DownloadExecutionErrorCode.MISSING_ASSET_ID to ErrorType.ContentError,
                    DownloadExecutionErrorCode.MISSING_DASH_METADATA to ErrorType.ContentError,
                    DownloadExecutionErrorCode.MISSING_DRM_RECORD to ErrorType.ContentError,
                    DownloadExecutionErrorCode.NOT_READY_TO_WATCH to ErrorType.ContentError
                ))

        /**
         * These numbers run from 5007 to 5011. All fall in the Generic domain and share the 5001
         * description and message resources, so a user sees the same text for each of them and
         * only errorCode tells them apart. Example: NOT_READY_TO_WATCH gives 5011, domain Generic,
         * 5001 text.
         */
        private val downloadExecutionErrorCodeToErrorCodeMap: HashMap<DownloadExecutionErrorCode, Int> =
            Preconditions2.checkFullKeyMapping(
                DownloadExecutionErrorCode::class.java,
                hashMapOf(
                    DownloadExecutionErrorCode.BAD_DRM_RECORD to 5007,
                    DownloadExecutionErrorCode.MISSING_ASSET_ID to 5008,
                    DownloadExecutionErrorCode.MISSING_DASH_METADATA to 5009,
                    DownloadExecutionErrorCode.MISSING_DRM_RECORD to 5010,
                    DownloadExecutionErrorCode.NOT_READY_TO_WATCH to 5011
                ))

        /**
         * Every DownloadErrorCode constant listed here is a PlayerError, unlike the
         * download-execution constants above, which are all ContentError; the two families
         * therefore report different errorType values even when both come from downloads.
         */
        private val downloadErrorCodeToErrorTypeMap: HashMap<DownloadErrorCode, ErrorType> =
            Preconditions2.checkFullKeyMapping(
                DownloadErrorCode::class.java,
                hashMapOf(
                    DownloadErrorCode.AV_MARKETPLACE_CHANGE to ErrorType.PlayerError,
                    DownloadErrorCode.DISK_FULL to ErrorType.PlayerError,
                    DownloadErrorCode.EXTERNAL_DISK_FULL to ErrorType.PlayerError,
                    DownloadErrorCode.EXTERNAL_STORAGE_NOT_WRITABLE to ErrorType.PlayerError,
                    DownloadErrorCode.INTERNAL_DISK_FULL to ErrorType.PlayerError,
                    DownloadErrorCode.INTERNAL_STORAGE_NOT_WRITABLE to ErrorType.PlayerError,
                    DownloadErrorCode.NO_SERVER_ENTITLEMENTS to ErrorType.PlayerError
                ))

        /**
         * The five storage constants get 4008 to 4012, which puts them in the System domain with
         * the 4008 text. AV_MARKETPLACE_CHANGE and NO_SERVER_ENTITLEMENTS get 5033 and 5034, in
         * the Generic domain with the 5002 text. StandardErrorCode.DISK_FULL also maps to 4008, so
         * two different enum constants produce the same errorCode and text; the merged maps allow
         * this because only their keys have to be distinct, not their values.
         */
        private val downloadErrorCodeToErrorCodeMap: HashMap<DownloadErrorCode, Int> =
            Preconditions2.checkFullKeyMapping(
                DownloadErrorCode::class.java,
                hashMapOf(
                    DownloadErrorCode.AV_MARKETPLACE_CHANGE to 5033,
                    DownloadErrorCode.DISK_FULL to 4008,
                    DownloadErrorCode.EXTERNAL_DISK_FULL to 4009,
                    DownloadErrorCode.EXTERNAL_STORAGE_NOT_WRITABLE to 4010,
                    DownloadErrorCode.INTERNAL_DISK_FULL to 4011,
                    DownloadErrorCode.INTERNAL_STORAGE_NOT_WRITABLE to 4012,
                    DownloadErrorCode.NO_SERVER_ENTITLEMENTS to 5034
                ))

        /**
         * Most service constants are ContentError. The only PlayerError entries are
         * INVALID_GEO_IP, LOWER_TIER_CONCURRENCY_LIMIT and LOWER_TIER_PRIME_DEVICE_NOT_AUTHORIZED.
         * Changing a type here changes only errorType; the number, domain and text come from the
         * number table below and the instance table.
         */
        private val serviceErrorCodeToErrorTypeMap: HashMap<ServiceErrorCode, ErrorType> =
            Preconditions2.checkFullKeyMapping(
                ServiceErrorCode::class.java,
                hashMapOf(
                    ServiceErrorCode.CONCURRENCY_OFFLINE_ERROR to ErrorType.ContentError,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED to ErrorType.ContentError,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_NON_TVOD to ErrorType.ContentError,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_PURCHASE to ErrorType.ContentError,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_RENTAL to ErrorType.ContentError,
                    ServiceErrorCode.GAME_BLACKOUT to ErrorType.ContentError,
                    ServiceErrorCode.HTTP_PROXY_ERROR to ErrorType.ContentError,
                    ServiceErrorCode.INVALID_GEO_IP to ErrorType.PlayerError,
                    ServiceErrorCode.LOWER_TIER_CONCURRENCY_LIMIT to ErrorType.PlayerError,
                    ServiceErrorCode.LOWER_TIER_PRIME_DEVICE_NOT_AUTHORIZED to ErrorType.PlayerError,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS to ErrorType.ContentError,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_PRIME to ErrorType.ContentError,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_PURCHASE to ErrorType.ContentError,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_RENTAL to ErrorType.ContentError,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_SUBSCRIPTION to ErrorType.ContentError,
                    ServiceErrorCode.NO_AVAILABLE_ONLINE_STREAMS to ErrorType.ContentError,
                    ServiceErrorCode.SERVICE_ERROR to ErrorType.ContentError,
                    ServiceErrorCode.TEMPORARILY_UNAVAILABLE to ErrorType.ContentError,
                    ServiceErrorCode.URL_ERROR to ErrorType.ContentError,
                    ServiceErrorCode.MISSING_PLAYBACK_ENVELOPE to ErrorType.ContentError,
                    ServiceErrorCode.EXPIRED_PLAYBACK_ENVELOPE to ErrorType.ContentError,
                    ServiceErrorCode.INVALID_PLAYBACK_ENVELOPE to ErrorType.ContentError
                ))

        /**
         * HTTP_PROXY_ERROR is the only service constant in the 4000 range, so it gets the System
         * domain and its own 4006 text. INVALID_GEO_IP's 5006 also has its own text. Numbers 5012
         * to 5017 show the 5001 text, and 5035 to 5048 show the 5002 text. Example: URL_ERROR
         * gives 5013, domain Generic, with the 5001 description and message.
         */
        private val serviceErrorCodeToErrorCodeMap: HashMap<ServiceErrorCode, Int> =
            Preconditions2.checkFullKeyMapping(
                ServiceErrorCode::class.java,
                hashMapOf(
                    ServiceErrorCode.CONCURRENCY_OFFLINE_ERROR to 5012,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED to 5035,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_NON_TVOD to 5036,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_PURCHASE to 5037,
                    ServiceErrorCode.DOWNLOAD_NOT_OWNED_RENTAL to 5038,
                    ServiceErrorCode.GAME_BLACKOUT to 5039,
                    ServiceErrorCode.HTTP_PROXY_ERROR to 4006,
                    ServiceErrorCode.INVALID_GEO_IP to 5006,
                    ServiceErrorCode.LOWER_TIER_CONCURRENCY_LIMIT to 5040,
                    ServiceErrorCode.LOWER_TIER_PRIME_DEVICE_NOT_AUTHORIZED to 5041,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS to 5042,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_PRIME to 5043,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_PURCHASE to 5044,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_RENTAL to 5045,
                    ServiceErrorCode.NO_AVAILABLE_DOWNLOAD_RIGHTS_SUBSCRIPTION to 5046,
                    ServiceErrorCode.NO_AVAILABLE_ONLINE_STREAMS to 5047,
                    ServiceErrorCode.SERVICE_ERROR to 5014,
                    ServiceErrorCode.TEMPORARILY_UNAVAILABLE to 5048,
                    ServiceErrorCode.URL_ERROR to 5013,
                    ServiceErrorCode.MISSING_PLAYBACK_ENVELOPE to 5015,
                    ServiceErrorCode.EXPIRED_PLAYBACK_ENVELOPE to 5016,
                    ServiceErrorCode.INVALID_PLAYBACK_ENVELOPE to 5017
                ))

        /**
         * Each DRM constant is either ContentError or PlayerError. DRM_SCHEME_NOT_SUPPORTED is the
         * only DRM_-prefixed constant listed as ContentError. As with the other tables, this
         * choice affects errorType alone, so changing an entry here leaves the number, domain and
         * displayed text unchanged.
         */
        private val drmErrorCodeToErrorTypeMap: HashMap<DrmErrorCode, ErrorType> =
            Preconditions2.checkFullKeyMapping(
                DrmErrorCode::class.java,
                hashMapOf(
                    DrmErrorCode.DRM_AUTO_RESET to ErrorType.PlayerError,
                    DrmErrorCode.DRM_FIELD_PROVISIONING_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.DRM_FRAMEWORK_BUSY to ErrorType.PlayerError,
                    DrmErrorCode.DRM_SCHEME_NOT_SUPPORTED to ErrorType.ContentError,
                    DrmErrorCode.DRM_SYSTEM_NEEDS_RESET to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_DELETE_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_ERROR to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED_LICENSE_CLOCK to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED_PLAYBACK_CLOCK to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL_LICENSE_CLOCK to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL_PLAYBACK_CLOCK to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_GENERATE_CHALLENGE_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_GET_RIGHTS_NULL to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_INVALID_HEADER to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_INVALID_KEY_COUNT to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_INVALID_TYPE to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_MALFORMED_RIGHTS_MAP to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_MISMATCH_IN_SERVER_RESPONSE to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_MISSING_USER_ID to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_OFFER_UNAVAILABLE to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_OPEN_SESSION_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_PARSING_FAILURE to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_PLAYBACK_NOT_ALLOWED to ErrorType.ContentError,
                    DrmErrorCode.LICENSE_PROCESS_RESPONSE_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_PROCESS_RESPONSE_TIMEOUT to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_QUERY_RIGHTS_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_DEGRADED to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_DENIED to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_ERROR to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_MALFORMED_RESPONSE to ErrorType.PlayerError,
                    DrmErrorCode.LICENSE_SERVICE_CALL_STREAMING_NOT_OWNED to ErrorType.PlayerError,
                    DrmErrorCode.MISSING_OFFLINE_KEY_ID to ErrorType.ContentError,
                    DrmErrorCode.NO_LICENSE_AVAILABLE to ErrorType.ContentError,
                    DrmErrorCode.OFFLINE_LICENSE_MISSING to ErrorType.ContentError,
                    DrmErrorCode.ONLINE_LICENSE_MISSING to ErrorType.ContentError,
                    DrmErrorCode.PLAYREADY_CIPHERNOTINITIALIZED to ErrorType.PlayerError,
                    DrmErrorCode.PLAYREADY_DRMNOTINIT to ErrorType.ContentError,
                    DrmErrorCode.PLAYREADY_HDCPFAIL to ErrorType.PlayerError,
                    DrmErrorCode.PLAYREADY_INVALIDARG to ErrorType.PlayerError,
                    DrmErrorCode.PLAYREADY_LICENSENOTFOUND to ErrorType.ContentError,
                    DrmErrorCode.SOFTWARE_PLAYREADY_INIT_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_BUFFER_ALLOCATION_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_BUFFER_OVERFLOW to ErrorType.PlayerError,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_LIB_TIMEOUT to ErrorType.PlayerError,
                    DrmErrorCode.SOFTWARE_PLAYREADY_SESSION_CREATE_FAILURE to ErrorType.PlayerError,
                    DrmErrorCode.SYSTEM_CLOCK_ERROR to ErrorType.PlayerError,
                    DrmErrorCode.UNKNOWN_PLAYREADY_ERROR to ErrorType.PlayerError
                ))

        /**
         * The numbers do not follow the order of the entries. LICENSE_MISMATCH_IN_SERVER_RESPONSE
         * takes 3002 and PLAYREADY_HDCPFAIL takes 3003; these are the only DRM numbers besides
         * 3001 with their own text. Two constants leave the 3000 range: SYSTEM_CLOCK_ERROR gives
         * 4001 in the System domain, and MISSING_OFFLINE_KEY_ID gives 5049 in the Generic domain
         * with the 5002 text. The numbers 3004 to 3046 show the 3001 text, while 3050 and 3051
         * show the 3002 text.
         */
        private val drmErrorCodeToErrorCodeMap: HashMap<DrmErrorCode, Int> =
            Preconditions2.checkFullKeyMapping(
                DrmErrorCode::class.java,
                hashMapOf(
                    DrmErrorCode.DRM_AUTO_RESET to 3001,
                    DrmErrorCode.DRM_FIELD_PROVISIONING_FAILURE to 3004,
                    DrmErrorCode.DRM_FRAMEWORK_BUSY to 3005,
                    DrmErrorCode.DRM_SCHEME_NOT_SUPPORTED to 3006,
                    DrmErrorCode.DRM_SYSTEM_NEEDS_RESET to 3007,
                    DrmErrorCode.LICENSE_DELETE_FAILURE to 3008,
                    DrmErrorCode.LICENSE_ERROR to 3009,
                    DrmErrorCode.LICENSE_EXPIRED to 3010,
                    DrmErrorCode.LICENSE_EXPIRED_LICENSE_CLOCK to 3011,
                    DrmErrorCode.LICENSE_EXPIRED_PLAYBACK_CLOCK to 3012,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL to 3013,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL_LICENSE_CLOCK to 3014,
                    DrmErrorCode.LICENSE_EXPIRED_RENTAL_PLAYBACK_CLOCK to 3015,
                    DrmErrorCode.LICENSE_GENERATE_CHALLENGE_FAILURE to 3016,
                    DrmErrorCode.LICENSE_GET_RIGHTS_NULL to 3017,
                    DrmErrorCode.LICENSE_INVALID_HEADER to 3018,
                    DrmErrorCode.LICENSE_INVALID_KEY_COUNT to 3019,
                    DrmErrorCode.LICENSE_INVALID_TYPE to 3020,
                    DrmErrorCode.LICENSE_MALFORMED_RIGHTS_MAP to 3021,
                    DrmErrorCode.LICENSE_MISMATCH_IN_SERVER_RESPONSE to 3002,
                    DrmErrorCode.LICENSE_MISSING_USER_ID to 3022,
                    DrmErrorCode.LICENSE_OFFER_UNAVAILABLE to 3023,
                    DrmErrorCode.LICENSE_OPEN_SESSION_FAILURE to 3024,
                    DrmErrorCode.LICENSE_PARSING_FAILURE to 3025,
                    DrmErrorCode.LICENSE_PLAYBACK_NOT_ALLOWED to 3026,
                    DrmErrorCode.LICENSE_PROCESS_RESPONSE_FAILURE to 3027,
                    DrmErrorCode.LICENSE_PROCESS_RESPONSE_TIMEOUT to 3028,
                    DrmErrorCode.LICENSE_QUERY_RIGHTS_FAILURE to 3029,
                    DrmErrorCode.LICENSE_SERVICE_CALL_DEGRADED to 3030,
                    DrmErrorCode.LICENSE_SERVICE_CALL_DENIED to 3031,
                    DrmErrorCode.LICENSE_SERVICE_CALL_ERROR to 3032,
                    DrmErrorCode.LICENSE_SERVICE_CALL_FAILURE to 3033,
                    DrmErrorCode.LICENSE_SERVICE_CALL_MALFORMED_RESPONSE to 3034,
                    DrmErrorCode.LICENSE_SERVICE_CALL_STREAMING_NOT_OWNED to 3035,
                    DrmErrorCode.MISSING_OFFLINE_KEY_ID to 5049,
                    DrmErrorCode.NO_LICENSE_AVAILABLE to 3036,
                    DrmErrorCode.OFFLINE_LICENSE_MISSING to 3037,
                    DrmErrorCode.ONLINE_LICENSE_MISSING to 3038,
                    DrmErrorCode.PLAYREADY_CIPHERNOTINITIALIZED to 3039,
                    DrmErrorCode.PLAYREADY_DRMNOTINIT to 3050,
                    DrmErrorCode.PLAYREADY_HDCPFAIL to 3003,
                    DrmErrorCode.PLAYREADY_INVALIDARG to 3040,
                    DrmErrorCode.PLAYREADY_LICENSENOTFOUND to 3041,
                    DrmErrorCode.SOFTWARE_PLAYREADY_INIT_FAILURE to 3051,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_BUFFER_ALLOCATION_FAILURE to 3042,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_BUFFER_OVERFLOW to 3043,
                    DrmErrorCode.SOFTWARE_PLAYREADY_NATIVE_LIB_TIMEOUT to 3044,
                    DrmErrorCode.SOFTWARE_PLAYREADY_SESSION_CREATE_FAILURE to 3045,
                    DrmErrorCode.SYSTEM_CLOCK_ERROR to 4001,
                    DrmErrorCode.UNKNOWN_PLAYREADY_ERROR to 3046
                ))

        /**
         * Standard constants are split between PlayerError and ContentError.
         * PLAYBACK_RENDERER_ERROR, which getMediaErrorCode substitutes for a null code, is a
         * PlayerError, so constructing from null yields a PlayerError. UNKNOWN_ERROR is a
         * PlayerError as well.
         */
        private val standardErrorCodeToErrorTypeMap: HashMap<StandardErrorCode, ErrorType> =
            Preconditions2.checkFullKeyMapping(
                StandardErrorCode::class.java,
                hashMapOf(
                    StandardErrorCode.AD_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.ANDROID_MEDIAPLAYER_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.AUTO_EVAL_CANARY_FAILURE to ErrorType.PlayerError,
                    StandardErrorCode.AUTO_EVAL_POOR_PLAYER_PERFORMANCE to ErrorType.PlayerError,
                    StandardErrorCode.CDN_ERROR to ErrorType.ContentError,
                    StandardErrorCode.CONTENT_ERROR to ErrorType.ContentError,
                    StandardErrorCode.DATA_CONNECTION_UNAVAILABLE to ErrorType.PlayerError,
                    StandardErrorCode.DECRYPTION_FAILURE to ErrorType.ContentError,
                    StandardErrorCode.DECRYPTION_FAILURE_EXPIRED_KEY to ErrorType.ContentError,
                    StandardErrorCode.DECRYPTION_FAILURE_MISSING_KEY to ErrorType.ContentError,
                    StandardErrorCode.DEVICE_REBOOT_REQUIRED to ErrorType.PlayerError,
                    StandardErrorCode.DISK_FULL to ErrorType.PlayerError,
                    StandardErrorCode.DISK_IO_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.DOWNLOAD_PLAYBACK_RESTRICTED_TO_BUFFERED_CONTENT to ErrorType.PlayerError,
                    StandardErrorCode.DOWNLOAD_UNKNOWN_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.FILE_MISSING to ErrorType.ContentError,
                    StandardErrorCode.IMAGE_VIDEO_PLAYER_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.INSUFFICIENT_DISK_SPACE to ErrorType.PlayerError,
                    StandardErrorCode.LOW_MEMORY_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.MANIFEST_ERROR to ErrorType.ContentError,
                    StandardErrorCode.MEDIA_EJECTED to ErrorType.PlayerError,
                    StandardErrorCode.MEDIA_EXCEPTION to ErrorType.PlayerError,
                    StandardErrorCode.MEMORY_ACCESS_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.NATIVE_PLAYBACK_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.NETWORK_ERROR to ErrorType.ContentError,
                    StandardErrorCode.NOT_ENTITLED to ErrorType.ContentError,
                    StandardErrorCode.OVERLAPPING_FRAGMENT to ErrorType.ContentError,
                    StandardErrorCode.PLAYBACK_RENDERER_ERROR to ErrorType.PlayerError,
                    StandardErrorCode.PREPARE_FAILED_CACHE_FULL to ErrorType.PlayerError,
                    StandardErrorCode.PREPARE_FAILED_LOCK_NOT_HELD to ErrorType.PlayerError,
                    StandardErrorCode.SAMPLE_ERROR to ErrorType.ContentError,
                    StandardErrorCode.STREAMING_PLAYBACK_RESTRICTED_TO_BUFFERED_CONTENT to ErrorType.PlayerError,
                    StandardErrorCode.UNKNOWN_ERROR to ErrorType.PlayerError
                ))

        /**
         * This table reaches every domain except Playlist. CDN_ERROR, DATA_CONNECTION_UNAVAILABLE
         * and NETWORK_ERROR give 1002 to 1004 (Network, all with the 1002 text). The three
         * DECRYPTION_FAILURE constants give 3047 to 3049 (3001 text), and DEVICE_REBOOT_REQUIRED
         * and LOW_MEMORY_ERROR give 3052 and 3053 (3002 text). The 4007, 4008 and 4013 to 4017
         * numbers are System, and the rest lie between 5002 and 5032 in Generic. Example: a null
         * code becomes PLAYBACK_RENDERER_ERROR, which gives 5027, domain Generic, 5001 text.
         */
        private val standardErrorCodeToErrorCodeMap: HashMap<StandardErrorCode, Int> =
            Preconditions2.checkFullKeyMapping(
                StandardErrorCode::class.java,
                hashMapOf(
                    StandardErrorCode.AD_ERROR to 5018,
                    StandardErrorCode.ANDROID_MEDIAPLAYER_ERROR to 5003,
                    StandardErrorCode.AUTO_EVAL_CANARY_FAILURE to 4015,
                    StandardErrorCode.AUTO_EVAL_POOR_PLAYER_PERFORMANCE to 4016,
                    StandardErrorCode.CDN_ERROR to 1002,
                    StandardErrorCode.CONTENT_ERROR to 5019,
                    StandardErrorCode.DATA_CONNECTION_UNAVAILABLE to 1003,
                    StandardErrorCode.DECRYPTION_FAILURE to 3047,
                    StandardErrorCode.DECRYPTION_FAILURE_EXPIRED_KEY to 3048,
                    StandardErrorCode.DECRYPTION_FAILURE_MISSING_KEY to 3049,
                    StandardErrorCode.DEVICE_REBOOT_REQUIRED to 3052,
                    StandardErrorCode.DISK_FULL to 4008,
                    StandardErrorCode.DISK_IO_ERROR to 4017,
                    StandardErrorCode.DOWNLOAD_PLAYBACK_RESTRICTED_TO_BUFFERED_CONTENT to 5020,
                    StandardErrorCode.DOWNLOAD_UNKNOWN_ERROR to 4013,
                    StandardErrorCode.FILE_MISSING to 5004,
                    StandardErrorCode.IMAGE_VIDEO_PLAYER_ERROR to 5021,
                    StandardErrorCode.INSUFFICIENT_DISK_SPACE to 4014,
                    StandardErrorCode.LOW_MEMORY_ERROR to 3053,
                    StandardErrorCode.MANIFEST_ERROR to 5022,
                    StandardErrorCode.MEDIA_EJECTED to 4007,
                    StandardErrorCode.MEDIA_EXCEPTION to 5023,
                    StandardErrorCode.MEMORY_ACCESS_ERROR to 5024,
                    StandardErrorCode.NATIVE_PLAYBACK_ERROR to 5025,
                    StandardErrorCode.NETWORK_ERROR to 1004,
                    StandardErrorCode.NOT_ENTITLED to 5002,
                    StandardErrorCode.OVERLAPPING_FRAGMENT to 5026,
                    StandardErrorCode.PLAYBACK_RENDERER_ERROR to 5027,
                    StandardErrorCode.PREPARE_FAILED_CACHE_FULL to 5028,
                    StandardErrorCode.PREPARE_FAILED_LOCK_NOT_HELD to 5029,
                    StandardErrorCode.SAMPLE_ERROR to 5030,
                    StandardErrorCode.STREAMING_PLAYBACK_RESTRICTED_TO_BUFFERED_CONTENT to 5031,
                    StandardErrorCode.UNKNOWN_ERROR to 5032
                ))

        /**
         * associateWith over values() makes every PlaylistErrorCode constant a key, so no playlist
         * constant can be missing from the type table, and every one of them gets
         * ErrorType.PlaylistError.
         */
        private val playlistErrorToErrorTypeMap: Map<PlaylistFeatureImpl.PlaylistErrorCode, ErrorType> =
            PlaylistFeatureImpl.PlaylistErrorCode.values().associateWith { _ -> ErrorType.PlaylistError }

        /**
         * Each number comes from the constant's own number property rather than from a literal
         * here. Construction succeeds only when that number is also a key of the per-instance
         * resource table, whose playlist keys are 6001 to 6004.
         */
        private val playlistErrorToErrorCodeMap: Map<PlaylistFeatureImpl.PlaylistErrorCode, Int> =
            PlaylistFeatureImpl.PlaylistErrorCode.values().associateWith { it.number }

        /**
         * This merges the six type tables into one map keyed by the MediaErrorCode interface.
         * Guava's builder throws at build time on a repeated key; the keys here are constants of
         * different enum classes, and such constants never compare equal across classes.
         * Membership in this map is the one test that both the constructor and isErrorCodeFatal
         * use: an absent code makes the constructor throw IllegalArgumentException and makes
         * isErrorCodeFatal return false.
         */
        private val errorToErrorTypeMap: ImmutableMap<MediaErrorCode, ErrorType> =
            ImmutableMap.builder<MediaErrorCode, ErrorType>()
                .putAll(downloadExecutionErrorCodeToErrorTypeMap)
                .putAll(downloadErrorCodeToErrorTypeMap)
                .putAll(serviceErrorCodeToErrorTypeMap)
                .putAll(drmErrorCodeToErrorTypeMap)
                .putAll(standardErrorCodeToErrorTypeMap)
                .putAll(playlistErrorToErrorTypeMap)
                .build()

        /**
         * This is the same merge for the numbers. Its keys are not compared with the type map's.
         * The constructor looks a code up here only after it has passed the type-map check, and
         * falls back to 5001 if this lookup finds nothing.
         */
        private val mediaErrorCodeToErrorCodeMap: ImmutableMap<MediaErrorCode, Int> =
            ImmutableMap.builder<MediaErrorCode, Int>()
                .putAll(downloadExecutionErrorCodeToErrorCodeMap)
                .putAll(downloadErrorCodeToErrorCodeMap)
                .putAll(serviceErrorCodeToErrorCodeMap)
                .putAll(drmErrorCodeToErrorCodeMap)
                .putAll(standardErrorCodeToErrorCodeMap)
                .putAll(playlistErrorToErrorCodeMap)
                .build()

        /**
         * Returns true for any code that has an entry in the merged type table, whatever its
         * ErrorType, and false otherwise. A null code counts as PLAYBACK_RENDERER_ERROR, so it
         * returns true. Because the constructor applies the same test, a true result means
         * construction passes its first check; the number-to-resource lookup can still throw for a
         * playlist number outside 6001 to 6004.
         */
        fun isErrorCodeFatal(code: MediaErrorCode?): Boolean {
            // This uses the same null default as the constructor, so the answer matches what
            // construction would see for the same input.
            val mediaErrorCode = getMediaErrorCode(
                code)
            // Only the key set is checked; the mapped ErrorType is never consulted, so
            // ContentError, PlayerError and PlaylistError codes all count as fatal here.
            return errorToErrorTypeMap.keys.contains(mediaErrorCode)
        }

        /**
         * Shared by isErrorCodeFatal and the constructor, so both treat a null code the same way
         * and reach the same entry of each merged map.
         */
        private fun getMediaErrorCode(code: MediaErrorCode?): MediaErrorCode {
            // A non-null code passes through unchanged; only null is replaced.
            return code ?: StandardErrorCode.PLAYBACK_RENDERER_ERROR
        }
    }

    /**
     * Assignment order matters here. The resource table must exist and errorCode must be set
     * before the errorCodeInfo getter is read, and the three resource fields must be set before
     * getString uses them. Every val is assigned exactly once on this path, and any check that
     * fails throws before the object can be used.
     */
    init {
        // This table is built again for every instance. The thousands digit decides the domain:
        // 1xxx Network, 3xxx ContentProtection, 4xxx System, 5xxx Generic, 6xxx Playlist. Many
        // numbers reuse another number's resources: 1003 and 1004 use 1002's, 3004 to 3049 use
        // 3001's, 3050 to 3053 use 3002's, 4009 to 4014 use 4008's, 4015 to 4017 use 4001's, 5007
        // to 5032 use 5001's, and 5033 to 5049 use 5002's. A number added to an enum table needs a
        // key here, or construction throws.
        this.errorCodeToErrorCodeInfoMap = hashMapOf(
            1001 to Triple(ErrorDomain.Network, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_1001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_1001),
            1002 to Triple(ErrorDomain.Network, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_1002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_1002),
            1003 to Triple(ErrorDomain.Network, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_1002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_1002),
            1004 to Triple(ErrorDomain.Network, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_1002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_1002),
            3001 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3002 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3002),
            3003 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3003, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3003),
            3004 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3005 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3006 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3007 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3008 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3009 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3010 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3011 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3012 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3013 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3014 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3015 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3016 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3017 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3018 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3019 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3020 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3021 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3022 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3023 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3024 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3025 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3026 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3027 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3028 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3029 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3030 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3031 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3032 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3033 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3034 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3035 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3036 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3037 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3038 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3039 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3040 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3041 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3042 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3043 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3044 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3045 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3046 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3047 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3048 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3049 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3001),
            3050 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3002),
            3051 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3002),
            3052 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3002),
            3053 to Triple(ErrorDomain.ContentProtection, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_3002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_3002),
            4001 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4001),
            4002 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4002),
            4003 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4003, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4003),
            4006 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4006, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4006),
            4007 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4007, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4007),
            4008 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4009 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4010 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4011 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4012 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4013 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4014 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4008, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4008),
            4015 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4001),
            4016 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4001),
            4017 to Triple(ErrorDomain.System, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_4001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_4001),
            5001 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5002 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5003 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5003, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5003),
            5004 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5004, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5004),
            5005 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5005, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5005),
            5006 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5006, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5006),
            5007 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5008 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5009 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5010 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5011 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5012 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5013 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5014 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5015 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5016 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5017 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5018 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5019 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5020 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5021 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5022 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5023 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5024 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5025 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5026 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5027 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5028 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5029 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5030 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5031 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5032 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5001),
            5033 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5034 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5035 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5036 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5037 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5038 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5039 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5040 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5041 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5042 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5043 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5044 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5045 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5046 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5047 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5048 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            5049 to Triple(ErrorDomain.Generic, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_5002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_5002),
            6001 to Triple(ErrorDomain.Playlist, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_6001, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_6001),
            6002 to Triple(ErrorDomain.Playlist, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_6002, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_6002),
            6003 to Triple(ErrorDomain.Playlist, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_6003, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_6003),
            6004 to Triple(ErrorDomain.Playlist, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_DESCRIPTION_6004, R.string.AV_MOBILE_ANDROID_PLAYER_ERROR_MESSAGE_6004)
        )
        // A null code becomes PLAYBACK_RENDERER_ERROR before any lookup, so both merged maps are
        // queried with a non-null key.
        val mediaErrorCode = getMediaErrorCode(code)
        // Throws IllegalArgumentException for a code that is in none of the six type tables. This
        // happens before errorCode or any other lookup-derived field is assigned, so the
        // constructor fails without producing an instance.
        Preconditions.checkArgument(errorToErrorTypeMap.containsKey(mediaErrorCode))
        // The number lookup falls back to 5001 if the code has a type but no number. 5001 has a
        // Generic entry with its own description and message in the resource table, so the
        // fallback passes the getter's check.
        this.errorCode = mediaErrorCodeToErrorCodeMap[mediaErrorCode] ?: 5001
        // The getter is read once into a local, so its check and lookup run a single time, and it
        // sees the errorCode assigned just above. Example: StandardErrorCode.MEDIA_EJECTED gives
        // 4007, which yields System, DESCRIPTION_4007 and MESSAGE_4007.
        val errorCodeInfo: Triple<ErrorDomain, Int, Int> = this.errorCodeInfo
        // The Triple holds the domain first, the description resource ID second and the message
        // resource ID third, matching the order in which each entry of the resource table is
        // written.
        this.errorDomain = errorCodeInfo.first
        // These resource IDs are what callers receive through the interface. The resolved text is
        // kept only in private fields, for toString.
        this.errorDescription = errorCodeInfo.second
        this.errorMessage = errorCodeInfo.third
        // After the check above, this lookup finds the code's type, so the PlayerError default
        // applies only to a missing entry. The type and the domain come from separate tables:
        // SYSTEM_CLOCK_ERROR, for example, is a PlayerError in the System domain, and
        // DECRYPTION_FAILURE is a ContentError in the ContentProtection domain.
        this.errorType = errorToErrorTypeMap[mediaErrorCode] ?: ErrorType.PlayerError

        // The string is resolved immediately with the Context's current configuration and is not
        // refreshed later. Android's getString throws Resources.NotFoundException when the ID is
        // not in the app's resources, which would also abort construction.
        errorDescriptionText = context.getString(errorDescription)
        // The message is resolved the same way. Both resolved strings are read only by toString.
        errorMessageText = context.getString(errorMessage)
    }

    /**
     * The result shows the numeric code, the domain and the two resolved texts; errorType and the
     * raw resource IDs are not included.
     */
    override fun toString(): String {
        // The two texts are placed between single quotes exactly as resolved, with no escaping of
        // any quote characters they contain.
        return "PlaybackError(errorCode=$errorCode, errorDomain=$errorDomain, errorDescriptionText='$errorDescriptionText', errorMessageText='$errorMessageText')"
    }
}
