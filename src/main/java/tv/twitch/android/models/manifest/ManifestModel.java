/*
 * Wraps one parsed stream manifest together with its base URL, access token and raw text, and
 * answers playback questions from it: playlist URLs, group ids, quality names and bitrates, and
 * server metadata. The stream alternates are built lazily by getStreamAlternates, which also fills
 * mAudioOnly as a side effect, so every path that reads mAudioOnly goes through that method first.
 * Alternates are deduplicated by display name, with "source" pulled to the front and the rest
 * ordered by descending bandwidth. The model counts as expired five minutes after construction on
 * the elapsed-realtime clock, or at once after invalidate().
 */
package tv.twitch.android.models.manifest;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.twitch.android.models.AccessTokenResponse;
import tv.twitch.android.util.StringUtils;

/*
 * Model class representing all necessary variables from the usher response for the manifest payload
 */

public class ManifestModel {
    public static final String SOURCE_MEDIA_ID = "chunked";
    public static final String QUALITY_AUTO = "auto";

    private final String mBaseManifestURL;
    /**
     * Parsed manifest whose public fields back the origin, cluster, node, serving and flag
     * getters, and whose Medias list feeds the alternates.
     */
    private final extm3u mManifest;
    /**
     * Fixed once in the constructor; isExpired compares it against the same monotonic clock.
     */
    private final long mExpirationTimeInMilliseconds;
    /**
     * Stays null until getStreamAlternates runs and finds a media whose group id is "audio_only".
     */
    private StreamAlternateModel mAudioOnly;
    /**
     * Cached on first getQualityOptions call and handed out as the same list afterwards.
     */
    private ArrayList<String> mQualityOptions;
    private ArrayList<StreamAlternateModel> mStreamAlternates;
    private boolean isValid = true;
    private final String mRawManifestString;
    private final AccessTokenResponse mAccessTokenResponse;

    public ManifestModel(String url, extm3u extm3u, AccessTokenResponse accessTokenResponse, String rawManifestString) {
        mManifest = extm3u;
        mBaseManifestURL = url;
        mAudioOnly = null;
        // Expiry counts from construction, so a model built at 1,000 ms of elapsed realtime
        // expires at 301,000 ms.
        mExpirationTimeInMilliseconds = calculateExpirationTime();
        mAccessTokenResponse = accessTokenResponse;
        mRawManifestString = rawManifestString;
    }

    /*
     * Gets manifest url with specified params
     */
    public String getManifestUrlWithParams(boolean hasSource, boolean hasAudioOnly) {
        // Framerate reporting is requested by default, so only the three-argument overload can
        // leave it off.
        return getManifestUrlWithParams(hasSource,hasAudioOnly,true);
    }

    /**
     * Each flag is appended with a leading '&', so the result is only a well-formed query when the
     * base URL already carries one. With all three flags set, "base?x=1" becomes
     * "base?x=1&allow_source=true&allow_audio_only=true&playlist_include_framerate=true".
     */
    public String getManifestUrlWithParams(boolean allowSource, boolean allowAudioOnly, boolean playlistIncludeFramerate) {
        String manifestURL = mBaseManifestURL;

        if (allowSource) {
            manifestURL += "&allow_source=true";
        }

        if (allowAudioOnly) {
            manifestURL += "&allow_audio_only=true";
        }

        if(playlistIncludeFramerate){
            manifestURL += "&playlist_include_framerate=true";
        }

        return manifestURL;
    }

    /*
     * Get the manifest's quality options ex. chunked/high/med/low
     */
    public List<String> getQualityOptions() {
        // The list is built once: "auto" comes first, then the display names in sorted alternate
        // order. The audio-only entry is never added because getStreamAlternates keeps it out of
        // the list.
        if (mQualityOptions == null) {
            mQualityOptions = new ArrayList<>();
            mQualityOptions.add(QUALITY_AUTO);

            for (StreamAlternateModel stream : getStreamAlternates()) {
                mQualityOptions.add(stream.getDisplayName());
            }
        }

        return mQualityOptions;
    }

    /*
     * Gets a map of quality string -> bandwidth
     */
    public HashMap<String,Integer> getQualityBitrateMapping() {
        // A fresh map is built on every call. "auto" is put last, so it overwrites any alternate
        // that is also named "auto".
        HashMap<String,Integer> qualityBitrateMapping = new HashMap<>();
        for (StreamAlternateModel stream : getStreamAlternates()) {
            qualityBitrateMapping.put(stream.getDisplayName(), stream.getBandwidth());
        }
        qualityBitrateMapping.put("auto", -1);

        return qualityBitrateMapping;
    }

    /*
     * Get the playlist URL for a given Media/quality
     */
    public String getPlaylistUrl(String mediaId) {
        // Automatic quality plays the master manifest with no extra flags.
        if (StringUtils.equals(mediaId, QUALITY_AUTO)) {
            return getManifestUrlWithParams(false, false);
        }
        // When receiving a playlist for an audio only stream.
        if (StringUtils.equals(mediaId, getAudioOnlyName())) {
            if (mAudioOnly == null) {
                return null;
            }
            return mAudioOnly.getPlaylistURL();
        }
        StreamAlternateModel alternate = getStreamAlternate(mediaId);
        if (alternate != null) {
            return alternate.getPlaylistURL();
        }
        // Unknown names fall back to the same master URL that "auto" uses.
        return getManifestUrlWithParams(false, false);
    }

    public String getGroupId(String mediaId) {
        if (StringUtils.equals(mediaId, QUALITY_AUTO)) {
            return QUALITY_AUTO;
        } else if (StringUtils.equals(mediaId, getAudioOnlyName())) {
            if (mAudioOnly != null) {
                return mAudioOnly.getGroupId();
            }
        }
        StreamAlternateModel alternate = getStreamAlternate(mediaId);
        if (alternate != null) {
            return alternate.getGroupId();
        }
        return null;
    }

    public String getOrigin() {
        return mManifest.Origin;
    }

    public String getRegion() { return mManifest.Region; }

    private long calculateExpirationTime() {
        return SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(5);
    }

    private long getExpirationTimeInMillis() {
        return mExpirationTimeInMilliseconds;
    }


    /**
     * Medias that share a display name collapse into one entry, with the later one winning. If
     * several medias carry the audio_only group id (compared without case), the last one becomes
     * mAudioOnly.
     */
    private List<StreamAlternateModel> getStreamAlternates() {
        if (mStreamAlternates == null) {
            Map<String, StreamAlternateModel> alternateMap = new HashMap<>();
            for (Media media : mManifest.Medias) {
                StreamAlternateModel model = new StreamAlternateModel(media);
                if (model.getGroupId().equalsIgnoreCase("audio_only")) {
                    mAudioOnly = model;
                } else {
                    alternateMap.put(model.getDisplayName(), model);
                }
            }
            // HashMap value order is arbitrary, so the sort below alone decides the final order.
            mStreamAlternates = new ArrayList<>(alternateMap.values());
            // Sort with descending bandwidth order
            // Pulls "source" to the front of the list. The remainder of the items
            // are sorted by descending bandwidth order.
            Collections.sort(mStreamAlternates, (a, b) -> {
                if (a.getDisplayName().equalsIgnoreCase("source")) {
                    return -1;
                } else if (b.getDisplayName().equalsIgnoreCase("source")) {
                    return 1;
                }

                // getBandwidth is compared with equals, so equal boxed values give 0. For example,
                // 6000 against 3000 returns -1, which puts the 6000 stream first.
                return a.getBandwidth() < b.getBandwidth() ? 1 : ((a.getBandwidth().equals(b.getBandwidth())) ? 0 : -1);
            });
        }

        return mStreamAlternates;
    }

    public boolean isExpired() {
        long expirationTime = getExpirationTimeInMillis();
        long currentTime = SystemClock.elapsedRealtime();

        // The comparison uses <=, so the model is already expired at the exact expiry instant.
        return !isValid || expirationTime <= currentTime;
    }

    public String getAudioOnlyName() {
        // Called only for its side effect of filling mAudioOnly. It returns null when the manifest
        // has no audio-only media.
        getStreamAlternates();
        return mAudioOnly != null ? mAudioOnly.getDisplayName() : null;
    }

    private StreamAlternateModel getStreamAlternate(String name) {
        for (StreamAlternateModel streamAlternate : getStreamAlternates()) {
            // Matching is exact and case-sensitive, unlike the "source" and "audio_only" checks.
            if (streamAlternate.getDisplayName().equals(name)) {
                return streamAlternate;
            }
        }
        return null;
    }

    /*
     * Gets the CDN pop
     */
    public String getCluster() {
        return mManifest.Cluster;
    }

    public String getManifestCluster() {
        return mManifest.ManifestCluster;
    }

    /*
     * Gets the specific node of the pop
     */
    public String getNode() {
        return mManifest.Node;
    }

    /*
     * Gets the serving id
     */
    public String getServingId() {
        return mManifest.ServingId;
    }

    public String getVideoSessionId() {
        return mManifest.VideoSessionId;
    }

    public String getManifestNode(){ return mManifest.ManifestNode; }

    /**
     * One-way switch: nothing sets isValid back to true, so the caller must build a new model
     * instead.
     */
    public void invalidate() { isValid = false; }

    /*
     * Checks if channel has surestream ads, only relevant for live streams.
     */
    public boolean hasSurestreamAds() {
        if (mManifest.Suppress != null) {
            // Any casing of "true" counts as enabled, and a missing value counts as disabled.
            return "true".equals(mManifest.Suppress.toLowerCase());
        }
        return false;
    }

    /*
     * Checks if channel is a low latency stream.
     */
    public boolean isLowLatency(){
        return mManifest.LowLatency;
    }

    /*
     * Transcode stack represents which encoder is being used.
     */
    public String getTranscodeStack() {
        return mManifest.TranscodeStack;
    }

    public AccessTokenResponse getAccessTokenResponse() {
        return mAccessTokenResponse;
    }

    public String getRawManifestString() {
        return mRawManifestString;
    }


}
