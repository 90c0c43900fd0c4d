/*
 * Lists the kinds of manifest failure, pairing each one's string form with a string resource for
 * the message shown to the user. valueOf maps an incoming string to an entry, and
 * isUnexpectedError separates offline, auth, blocking and restriction cases from the rest.
 */
package tv.twitch.android.shared.manifest.fetcher.pub

import androidx.annotation.StringRes
import java.util.Locale
import tv.twitch.android.core.strings.R

/**
 * Several entries share one message resource, so the UI cannot tell them apart by errorString
 * alone; value is what valueOf matches against.
 */
enum class ManifestError(val value: String, @StringRes val errorString: Int) {
    NULL_MANIFEST("null manifest", R.string.network_error),
    NULL_ACCESS_TOKEN("null access token", R.string.network_error),
    NETWORK_ERROR("network error", R.string.network_error),
    CHANNEL_OFFLINE("channel offline", R.string.broadcast_ended_text),
    UNKNOWN("unknown", R.string.broadcast_ended_text),
    NAUTH_SIG_INVALID("nauth_sig_invalid", R.string.broadcast_ended_text),
    NAUTH_SIG_MISSING("nauth_sig_missing", R.string.broadcast_ended_text),
    NAUTH_TOKEN_EXPIRED("nauth_token_expired", R.string.broadcast_ended_text),
    NAUTH_TOKEN_MISSING("nauth_token_missing", R.string.broadcast_ended_text),
    NAUTH_TOKEN_INVALID("nauth_token_invalid", R.string.broadcast_ended_text),
    NAUTH_TOKEN_RESTRICTED("nauth_token_restricted", R.string.broadcast_ended_text),
    CDM("no_cdm_specified", R.string.usher_unsupported_device),
    ANONYMIZER_BLOCKED("anonymizer_blocked", R.string.usher_proxy),
    GEO_BLOCKED("content_geoblocked", R.string.usher_geoblocked),
    CELLULAR_BLOCKED("cellular_geoblocked", R.string.usher_cell_network),
    MANIFEST_EMPTY("manifest_empty", R.string.broadcast_ended_text),
    UNAUTHORIZED_ENTITLEMENTS("unauthorized_entitlements", R.string.usher_drm_generic),
    OFF_VPN("off_vpn", R.string.usher_off_vpn),
    VOD_SUBS_ONLY("vod_manifest_restricted", R.string.paywalled_vod_message);

    companion object {
        // Falls back to UNKNOWN when no error has a matching value
        fun valueOf(value: String?) = ManifestError.values().firstOrNull {
            it.value.lowercase(Locale.ROOT) == value
        } ?: UNKNOWN
    }

    /**
     * True only for NULL_MANIFEST, NULL_ACCESS_TOKEN, NETWORK_ERROR and UNKNOWN, and for any new
     * entry not added to this list.
     */
    val isUnexpectedError
        get() = when (this) {
            CHANNEL_OFFLINE,
            CELLULAR_BLOCKED,
            NAUTH_SIG_INVALID,
            NAUTH_SIG_MISSING,
            NAUTH_TOKEN_EXPIRED,
            NAUTH_TOKEN_MISSING,
            NAUTH_TOKEN_INVALID,
            NAUTH_TOKEN_RESTRICTED,
            CDM,
            ANONYMIZER_BLOCKED,
            GEO_BLOCKED,
            MANIFEST_EMPTY,
            UNAUTHORIZED_ENTITLEMENTS,
            OFF_VPN,
            VOD_SUBS_ONLY -> false
            else -> true
        }
}
