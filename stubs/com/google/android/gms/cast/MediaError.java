// Stand-in for the Google Cast SDK (play-services-cast / play-services-cast-framework), which Maven
// Central does not serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast;

/** An error a receiver reports for a media request. */
public class MediaError {
    private final String type;
    private final Integer detailedErrorCode;
    private final String reason;

    public MediaError(String type, Integer detailedErrorCode, String reason) {
        this.type = type;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }

    public String getReason() {
        return reason;
    }
}
