/*
 * Works out which kind of device the app runs on by reading Build.MANUFACTURER and Build.MODEL,
 * and falls back to the system UI mode only for devices those strings do not identify. Build
 * values are global, so the stored Context is used only to reach UiModeManager.
 */
package tv.twitch.android.app.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public class Device {

    public enum SupportedDevices {
        Android,
        AmazonFireTV,
        AmazonFireTV2,
        AmazonFireTVStick,
        AndroidTV,
        AmazonKindle,
        NvidiaShield,
        GameStick
    }

    protected final Context mContext;

    public static Device create(Context context){
        return new Device(context);
    }

    Device(Context context) {
        mContext = context;
    }

    public boolean isAmazonDevice() {
        // Exact, case-sensitive match, unlike the substring match below.
        return Build.MANUFACTURER.equals("Amazon");
    }

    /**
     * Case-insensitive substring test, so "nvidia" matches "NVIDIA"; a null id returns false.
     */
    public boolean isDeviceFromManufacturer(String manufacturerId){
        if (manufacturerId == null) return false;
        return Build.MANUFACTURER.toLowerCase().contains( manufacturerId.toLowerCase() );
    }

    public SupportedDevices getCurrentDevice() {
        SupportedDevices currentDevice = SupportedDevices.Android;
        Context context = mContext;
        // With no Context the result is Android, without checking Build at all.
        if (context == null) {
            return currentDevice;
        }

        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (Build.MANUFACTURER.equals("NVIDIA") && Build.MODEL.equals("SHIELD")) {
            currentDevice = SupportedDevices.NvidiaShield;
        } else if (Build.MODEL.toLowerCase().startsWith("gamestick")) {
            currentDevice = SupportedDevices.GameStick;
        } else if (isAmazonDevice()) {
            // Any Amazon model without the AFT prefix is treated as AmazonKindle. AFTM and AFTS
            // are tested before the bare prefix because they also start with "AFT" and would
            // otherwise become AmazonFireTV.
            currentDevice = SupportedDevices.AmazonKindle;
            if (Build.MODEL.equals("AFTM")) {
                currentDevice = SupportedDevices.AmazonFireTVStick;
            } else if (Build.MODEL.equals("AFTS")) {
                currentDevice = SupportedDevices.AmazonFireTV2;
            } else if (Build.MODEL.startsWith("AFT")) {
                currentDevice = SupportedDevices.AmazonFireTV;
            }
        } else if (uiModeManager != null &&
                uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            currentDevice = SupportedDevices.AndroidTV;
        }

        return currentDevice;
    }
}
