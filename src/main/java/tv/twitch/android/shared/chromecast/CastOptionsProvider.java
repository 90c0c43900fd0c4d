/*
 * Gives the Google Cast framework its configuration: the receiver application id, a media
 * notification with the app icon that opens the primary activity, and
 * TwitchExpandedControllerActivity as the expanded controller screen. getCastOptions builds the
 * notification options first, nests them in the media options, then wraps those with the receiver
 * id in the final CastOptions.
 */
package tv.twitch.android.shared.chromecast;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.resources.R$drawable;
import tv.twitch.android.preferences.SharedPrefsUtil;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType;
import tv.twitch.android.shared.chromecast.view.TwitchExpandedControllerActivity;
import tv.twitch.android.util.StringUtils;

public class CastOptionsProvider implements OptionsProvider {
    /**
     * Static and public, so it can be called without an OptionsProvider instance and gives the
     * same id that getCastOptions sets.
     */
    public static String getChromecastReceiverId(Context context) {
        // Only debug-config builds read the debug preferences; other builds go straight to the
        // fixed id below.
        if (BuildConfigUtil.INSTANCE.isDebugConfigEnabled()) {
            SharedPreferences prefs = SharedPrefsUtil.getDebugPrefs(context);
            String customReceiverId = prefs.getString("customChromecastReceiverId", null);
            // A stored override that StringUtils.isEmpty reports as non-empty wins; otherwise the
            // fixed id is used.
            if (!StringUtils.isEmpty(customReceiverId)) {
                return customReceiverId;
            }
        }

        return "CAST_RECEIVER_APP_ID";
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // Tapping the notification opens whichever primary activity class
        // PrimaryFragmentActivityType reports at the moment the options are built.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setSmallIconDrawableResId(R$drawable.ic_twitch_glitch_uv_alpha_only)
                .setTargetActivityClassName(PrimaryFragmentActivityType.getInstance().getPrimaryActivityClassName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(TwitchExpandedControllerActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(getChromecastReceiverId(context))
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
