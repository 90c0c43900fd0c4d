package tv.twitch.android.shared.pip;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import javax.inject.Inject;
import tv.twitch.android.app.core.AndroidVersion;
import tv.twitch.android.app.core.Device;
import tv.twitch.android.core.fragments.IPictureInPictureSettings;
import tv.twitch.android.provider.experiments.Experiment;
import tv.twitch.android.shared.experiments.ExperimentHelperImpl;
import tv.twitch.android.util.UiTestUtilHelper;

/**
 * Which picture-in-picture the player uses (the system's native one, or the app's own floating
 * player drawn over other apps) and whether it pops out on its own.
 */
public class PictureInPictureSettings implements IPictureInPictureSettings {
    private static final String NATIVE_PIP_GROUP = "native";
    private static final String SAMSUNG = "samsung";

    private final ExperimentHelperImpl experimentHelper;
    private final Device device;
    private final AndroidVersion androidVersion;
    private final PackageManager packageManager;
    private final UiTestUtilHelper uiTestUtilHelper;
    private final Context context;
    private final PictureInPicturePreferences preferences;

    @Inject
    public PictureInPictureSettings(ExperimentHelperImpl experimentHelper, Device device,
            AndroidVersion androidVersion, PackageManager packageManager,
            UiTestUtilHelper uiTestUtilHelper, Context context,
            PictureInPicturePreferences preferences) {
        this.experimentHelper = experimentHelper;
        this.device = device;
        this.androidVersion = androidVersion;
        this.packageManager = packageManager;
        this.uiTestUtilHelper = uiTestUtilHelper;
        this.context = context;
        this.preferences = preferences;
    }

    /** The system offers picture-in-picture windows. */
    private boolean supportsNativePip() {
        return androidVersion.atLeastQ()
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * Native PiP where the system offers it; Samsung devices take it only in the experiment's
     * "native" group.
     */
    @Override
    public boolean usesNativePip() {
        if (!supportsNativePip()) {
            return false;
        }
        if (device.isDeviceFromManufacturer(SAMSUNG)) {
            return experimentHelper.isInGroupForMultiVariantExperiment(Experiment.CUSTOM_VS_NATIVE_PIP, NATIVE_PIP_GROUP);
        }
        return true;
    }

    /** The app's own floating player, used where native PiP is not, except while UI tests run. */
    public boolean usesCustomPip() {
        return !usesNativePip() && !device.isAmazonDevice() && !uiTestUtilHelper.isRunningUiTests();
    }

    /**
     * The user's auto-popout choice, in force only where a PiP can open: always with native PiP,
     * and with the custom one only while the app may draw over other apps.
     */
    public boolean isAutoPopoutEnabled() {
        if (!preferences.getAutoPopoutEnabled()) {
            return false;
        }
        if (usesNativePip()) {
            return true;
        }
        return usesCustomPip() && canDrawOverlays();
    }

    public void updateAutoPopoutEnabled(boolean enabled) {
        preferences.setAutoPopoutEnabled(enabled);
    }

    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
