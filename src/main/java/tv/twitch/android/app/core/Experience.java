package tv.twitch.android.app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

/**
 * What kind of device the app runs on (phone, tablet, Chromebook), its orientation, and requests
 * to change that orientation. A Java class, so Kotlin callers may write both {@code isPhone} and
 * {@code isPhone()}.
 */
public class Experience {
    /**
     * The smallest screen width, in dp, from which a device counts as a tablet.
     */
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;
    private static final String CHROMEBOOK_FEATURE = "org.chromium.arc.device_management";

    public enum SupportedExperiences {
        Phone,
        Tablet,
        Chromebook
    }

    /**
     * The shared instance; it reads the application's screen when asked, so it may be created
     * before the application is set. A public field, so Kotlin callers may write
     * {@code Experience.instance} as well as {@code Experience.getInstance()}.
     */
    public static final Experience instance = new Experience();

    public static Experience getInstance() {
        return instance;
    }

    private final Context mContext;

    public Experience() {
        this(null);
    }

    /**
     * @param context where the device's screen is read; the application's when null
     */
    public Experience(Context context) {
        mContext = context;
    }

    private Context context() {
        return mContext != null ? mContext : ApplicationContext.getInstance().getContext();
    }

    public SupportedExperiences getCurrentExperience() {
        Context context = context();
        if (context.getPackageManager().hasSystemFeature(CHROMEBOOK_FEATURE)) {
            return SupportedExperiences.Chromebook;
        }
        return isTabletScreen(context) ? SupportedExperiences.Tablet : SupportedExperiences.Phone;
    }

    public boolean isTablet() {
        return getCurrentExperience() != SupportedExperiences.Phone;
    }

    public boolean isPhone() {
        return !isTablet();
    }

    /**
     * The tablet layouts are used on any screen at least 600dp wide in its smallest dimension.
     */
    public boolean shouldShowTabletUI(Context context) {
        return isTabletScreen(context);
    }

    public boolean isLandscapeMode(Context context) {
        return isLandscape(context);
    }

    public boolean isPortraitMode(Context context) {
        return isPortrait(context);
    }

    public boolean isPhoneAndLandscapeMode(Context context) {
        return isPhone() && isLandscape(context);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return !isLandscape(context);
    }

    /**
     * False when the user turned animations off (animator duration scale 0).
     */
    public boolean areDeviceAnimationsEnabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public void setActivityRequestedOrientation(Activity activity, int orientation) {
        if (activity != null && activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Requests [orientation]; when [lock] is false a portrait or landscape request follows the
     * device's rotation within it (either way up), as toggleOrientation's do. It holds until the
     * caller changes it (removeOrientationLock, resetOrientation).
     */
    public void setDeviceOrientation(Activity activity, int orientation, boolean lock) {
        if (!lock && orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if (!lock && orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        setActivityRequestedOrientation(activity, orientation);
    }

    /**
     * Phones go back to portrait; other devices follow the sensor.
     */
    public void resetOrientation(Activity activity) {
        setActivityRequestedOrientation(activity, isPhone()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void toggleOrientation(Activity activity) {
        if (activity == null) {
            return;
        }
        setActivityRequestedOrientation(activity, isLandscape(activity)
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void removeOrientationLock(Activity activity) {
        setActivityRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private static boolean isTabletScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }

    /**
     * The Experience bound to one activity.
     */
    public static class Helper {
        private final FragmentActivity mActivity;
        private final Experience mExperience;

        @Inject
        public Helper(FragmentActivity activity) {
            mActivity = activity;
            mExperience = getInstance();
        }

        public boolean isLandscape() {
            return Experience.isLandscape(mActivity);
        }

        public boolean isPhone() {
            return mExperience.isPhone();
        }

        public boolean isTablet() {
            return mExperience.isTablet();
        }

        public void resetOrientation() {
            mExperience.resetOrientation(mActivity);
        }

        public void setActivityRequestedOrientation(int orientation) {
            mExperience.setActivityRequestedOrientation(mActivity, orientation);
        }
    }
}
