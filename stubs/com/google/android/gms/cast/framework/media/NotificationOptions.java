// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve: the cast media notification's icon and tap target; kept as given (no session ever shows it).
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private final int smallIconDrawableResId;
    private final String targetActivityClassName;

    private NotificationOptions(int smallIconDrawableResId, String targetActivityClassName) {
        this.smallIconDrawableResId = smallIconDrawableResId;
        this.targetActivityClassName = targetActivityClassName;
    }

    public int getSmallIconDrawableResId() {
        return smallIconDrawableResId;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private int smallIconDrawableResId;
        private String targetActivityClassName;

        public Builder setSmallIconDrawableResId(int resId) {
            this.smallIconDrawableResId = resId;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            this.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(smallIconDrawableResId, targetActivityClassName);
        }
    }
}
