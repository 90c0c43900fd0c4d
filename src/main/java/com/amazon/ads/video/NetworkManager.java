/*
 * Limits a requested video bitrate according to the subtype of the device's active network.
 * updateNetworkInfo asks the connectivity service for the active network and stores its type,
 * subtype and a matching bitrate ceiling. reduceBitrate then clamps values to that stored ceiling,
 * and getNetworkType and getSubType report the stored connection details. Callers need to call
 * updateNetworkInfo first; until then the ceiling stays unlimited.
 */
package com.amazon.ads.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import javax.inject.Inject;

import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

public class NetworkManager {

    private static final String LOG_TAG = "AVAP/" + NetworkManager.class.getSimpleName();

    protected static final int BITRATE_LIMIT_LOW     = 1000;
    protected static final int BITRATE_LIMIT_MEDIUM  = 2000;
    protected static final int BITRATE_LIMIT_HIGH    = 5000;
    protected static final int BITRATE_LIMIT_UNLIMITED    = Integer.MAX_VALUE;

    /**
     * Raw Android constants copied from the last successful update; both stay 0 until one
     * succeeds.
     */
    private int networkType;
    private int subType;
    /**
     * Ceiling used by reduceBitrate; the constructor starts it at Integer.MAX_VALUE, so no bitrate
     * is lowered before an update.
     */
    private int bitrateLimit;

    @Inject
    public NetworkManager() {
        bitrateLimit = BITRATE_LIMIT_UNLIMITED;
    }

    /**
     * Each successful call overwrites all three fields from the currently active network, and the
     * most recent call wins. If either lookup fails, the method logs and returns early, and every
     * field keeps its previous value.
     */
    public void updateNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            Log.e(LOG_TAG, "Unable to get connectivity service.");
            return;
        }

        // This is null when there is no active network, so the limits from an earlier network stay
        // in force.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (null == networkInfo) {
            Log.e(LOG_TAG, "Unable to get network info.");
            return;
        }

        networkType = networkInfo.getType();
        subType = 0;
        // The subtype decides the bitrate limit regardless of the network type; unknown subtypes remove the limit.
        subType = networkInfo.getSubtype();
        // Example: an EDGE link sets the limit to 1000, UMTS to 2000 and LTE to 5000.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                bitrateLimit = BITRATE_LIMIT_LOW;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                bitrateLimit = BITRATE_LIMIT_MEDIUM;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                bitrateLimit = BITRATE_LIMIT_HIGH;
                break;
            default:
                bitrateLimit = BITRATE_LIMIT_UNLIMITED;
                break;
        }

    }

    /**
     * Clamps to the ceiling with a strict comparison: with a limit of 2000, 3000 is logged and
     * returned as 2000, while 2000 and 1500 come back unchanged.
     */
    public int reduceBitrate(int bitrate) {
        if (bitrate > bitrateLimit) {
            Logger.d(LogTag.ADS_INFO, "network reduced bitrate " + bitrate);
            bitrate = bitrateLimit;
        }
        return bitrate;
    }

    /**
     * Returns null for any stored type other than mobile, Wi-Fi or Ethernet, so callers must
     * handle null.
     */
    public String getNetworkType() {
        String typeName = null;
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                typeName = "mobile";
                break;
            case ConnectivityManager.TYPE_WIFI:
                typeName = "wifi";
                break;
            case ConnectivityManager.TYPE_ETHERNET:
                typeName = "ethernet";
                break;
        }
        return typeName;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Lists all three fields, including the current limit, for log output.
     */
    @Override
    public String toString() {
        return "NetworkManager{" +
                "networkType=" + networkType +
                ", subType=" + subType +
                ", bitrateLimit=" + bitrateLimit +
                '}';
    }
}
