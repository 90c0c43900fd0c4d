/*
 * Wraps the Cast framework for the rest of the app. Every query first gets the CastContext lazily,
 * and only when Play services report success. From it the helper reaches the current CastSession
 * and then that session's RemoteMediaClient. Each method returns a neutral value (false, 0, null
 * or unknown) or does nothing when any link in that chain is missing. Beyond these queries, it
 * loads media, sends analytics on a custom channel, and opens the app's main screen on the item
 * being cast, using the media's custom data.
 */
package tv.twitch.android.shared.chromecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;
import tv.twitch.android.util.IntentExtras;
import tv.twitch.android.util.Logger;

/**
 * The app's handle on casting: whether the cast UI can show, the current cast session and its
 * media, loading media on the receiver and sending it messages.
 */
public class ChromecastHelper implements IChromecastHelper {
    /**
     * The custom message channel that sendAnalyticsBlob sends on.
     */
    static final String CUSTOM_NAMESPACE = "urn:x-cast:com.twitch.custom";

    private final Context applicationContext;
    /**
     * Stays null until getCastContext succeeds; while it is null, each call tries again.
     */
    private CastContext castContext;

    @Inject
    public ChromecastHelper(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static ChromecastHelper create(Context context) {
        // Prefers the application context and falls back to the given context only when that is
        // null.
        return new ChromecastHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The Play services availability code (ConnectionResult.SUCCESS when casting can work). */
    public int googlePlayServicesAvailability() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext);
    }

    @Override
    public boolean showChromecastUi() {
        // Casting UI needs both a successful Play services check and a cast context.
        return googlePlayServicesAvailability() == ConnectionResult.SUCCESS && getCastContext() != null;
    }

    @Override
    public boolean isCastDeviceAvailable() {
        CastContext context = getCastContext();
        // Any cast state other than NO_DEVICES_AVAILABLE counts, so a connecting or connected
        // device also returns true.
        return context != null && context.getCastState() != CastState.NO_DEVICES_AVAILABLE;
    }

    @Override
    public boolean isConnected() {
        CastSession session = getCurrentSession();
        return session != null && session.isConnected();
    }

    @Override
    public boolean isPlaying() {
        RemoteMediaClient client = getRemoteMediaClient();
        return client != null && client.isPlaying();
    }

    /** Whether the receiver holds media (loaded, whether playing or not). */
    public boolean isLoaded() {
        RemoteMediaClient client = getRemoteMediaClient();
        return client != null && client.hasMediaSession();
    }

    @Override
    public int getPlayerState() {
        RemoteMediaClient client = getRemoteMediaClient();
        // Gives PLAYER_STATE_UNKNOWN when there is no session or media client.
        return client != null ? client.getPlayerState() : MediaStatus.PLAYER_STATE_UNKNOWN;
    }

    @Override
    public long getMediaDuration() {
        RemoteMediaClient client = getRemoteMediaClient();
        // Duration and position are both 0 when there is no media client.
        return client != null ? client.getStreamDuration() : 0L;
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = getRemoteMediaClient();
        return client != null ? client.getApproximateStreamPosition() : 0L;
    }

    /** The custom data of the media on the receiver, or null without any. */
    public JSONObject getMediaInfoCustomData() {
        RemoteMediaClient client = getRemoteMediaClient();
        MediaInfo mediaInfo = client != null ? client.getMediaInfo() : null;
        return mediaInfo != null ? mediaInfo.getCustomData() : null;
    }

    /** The clip id of the media on the receiver, or null when no clip is cast. */
    public String getCurrentChromecastClipId() {
        // Read with optString, so a missing or JSON-null clip id gives null.
        return optString(getMediaInfoCustomData(), IntentExtras.ChromecastClipId);
    }

    @Override
    public void addCastStateListener(CastStateListener listener) {
        // Without a cast context the listener is dropped, not kept for a later registration.
        CastContext context = getCastContext();
        if (context != null) {
            context.addCastStateListener(listener);
        }
    }

    @Override
    public void removeCastStateListener(CastStateListener listener) {
        CastContext context = getCastContext();
        if (context != null) {
            context.removeCastStateListener(listener);
        }
    }

    public void addProgressListener(RemoteMediaClient.ProgressListener listener, long periodMs) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            // Registered on the current session's client only; a session started later does not
            // carry this listener.
            client.addProgressListener(listener, periodMs);
        }
    }

    public void removeProgressListener(RemoteMediaClient.ProgressListener listener) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null) {
            client.removeProgressListener(listener);
        }
    }

    /** Loads the media on the receiver of the current session; without a session nothing happens. */
    public void loadMedia(MediaInfo mediaInfo, MediaLoadOptions options) {
        RemoteMediaClient client = getRemoteMediaClient();
        // With no session the request is logged and dropped.
        if (client == null) {
            Logger.e("Unable to load media on Chromecast: no cast session");
            return;
        }
        client.load(mediaInfo, options);
    }

    /**
     * Sends the analytics blob to the receiver, marked with whether the user subscribes to the
     * channel. The blob goes out once the subscription check answers, if a session is still there.
     */
    public void sendAnalyticsBlob(IUserSubscriptionsManager userSubscriptionsManager, final JSONObject blob, int channelId) {
        if (blob == null) {
            return;
        }
        // If the subscription check fails, the blob is sent marked as a non-subscriber. The check
        // runs on the io scheduler and the answer is handled on the main thread.
        userSubscriptionsManager.isSubscribed(channelId, false)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribed -> {
                    // The session is read again when the answer arrives, since the session may
                    // have ended while the check ran.
                    CastSession session = getCurrentSession();
                    if (session == null) {
                        return;
                    }
                    try {
                        // This adds a subscriber key to the caller's own JSONObject.
                        blob.put("subscriber", subscribed);
                        // The receiver gets an object holding the blob under analytics, e.g.
                        // {"analytics":{...,"subscriber":true}}.
                        session.sendMessage(CUSTOM_NAMESPACE, new JSONObject().put("analytics", blob).toString());
                    } catch (JSONException e) {
                        Logger.e("Error sending analytics to Chromecast: " + e);
                    }
                }, throwable -> Logger.e("Error checking subscription for Chromecast analytics", throwable));
    }

    /**
     * Opens the app's primary screen on the item being cast: its channel, VOD or clip travel in
     * the media info bundle of the intent.
     */
    public void openPlayableItem() {
        JSONObject customData = getMediaInfoCustomData();
        Intent intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(applicationContext);
        // NEW_TASK is needed to start an activity from the application context; SINGLE_TOP reuses
        // the screen if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Without custom data the main screen opens with no media info bundle.
        if (customData != null) {
            Bundle mediaInfo = new Bundle();
            // The main screen reads the channel as a stream name and an int channel id.
            mediaInfo.putString(IntentExtras.StringStreamName, optString(customData, IntentExtras.ChromecastChannelName));
            putIfPresent(mediaInfo, customData, IntentExtras.ChromecastQuality);
            // optInt gives 0 when the channel id is missing or cannot be read as an int.
            mediaInfo.putInt(IntentExtras.IntegerChannelId, customData.optInt(IntentExtras.ChromecastChannelId));
            // Optional keys are left out of the bundle instead of being stored as null.
            putIfPresent(mediaInfo, customData, IntentExtras.ChromecastVodId);
            putIfPresent(mediaInfo, customData, IntentExtras.ChromecastClipId);
            putIfPresent(mediaInfo, customData, IntentExtras.ChromecastViews);
            intent.putExtra(IntentExtras.BundleChromecastMediaInfo, mediaInfo);
        }
        applicationContext.startActivity(intent);
    }

    private static void putIfPresent(Bundle bundle, JSONObject json, String key) {
        String value = optString(json, key);
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    /**
     * Returns null for a null object, a missing key or a JSON null. getString also turns a number
     * into its text, so a numeric id comes back as a string.
     */
    private static String optString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        try {
            return json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private CastContext getCastContext() {
        if (castContext == null) {
            // CastContext.getSharedInstance can throw when Play services can't set it up.
            try {
                // The shared instance is requested only after Play services report success;
                // failing that, the field stays null.
                if (googlePlayServicesAvailability() == ConnectionResult.SUCCESS) {
                    castContext = CastContext.getSharedInstance(applicationContext);
                }
            } catch (Exception e) {
                Logger.e("Unable to initialize CastContext", e);
            }
        }
        return castContext;
    }

    private CastSession getCurrentSession() {
        CastContext context = getCastContext();
        // Null when there is no cast context or no current cast session.
        return context != null ? context.getSessionManager().getCurrentCastSession() : null;
    }

    private RemoteMediaClient getRemoteMediaClient() {
        CastSession session = getCurrentSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }
}
