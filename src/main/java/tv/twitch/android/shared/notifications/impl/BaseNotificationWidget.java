package tv.twitch.android.shared.notifications.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;

/**
 * An in-app notification that InAppNotificationManagerImpl shows in the activity's notification
 * container, one at a time. The manager starts it; it finishes itself (or the manager finishes it
 * when the queue is cleared), which lets the manager show the next one.
 */
public abstract class BaseNotificationWidget extends FrameLayout {
    private InAppNotificationManager mNotificationManager;

    public BaseNotificationWidget(Context context) {
        super(context);
    }

    public BaseNotificationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNotificationWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void startNotification(InAppNotificationManager inAppNotificationManager) {
        mNotificationManager = inAppNotificationManager;
    }

    /**
     * Tells the manager once, however often it is called (the timer and the close button may
     * both finish the same notification).
     */
    public void finishNotification() {
        InAppNotificationManager manager = mNotificationManager;
        mNotificationManager = null;
        if (manager != null) {
            manager.onNotificationFinished();
        }
    }

    /**
     * What the tracker records with the shown notification (e.g. the whisper thread's id).
     */
    public abstract String getArgsString();

    public abstract String getType();

    /**
     * How long the notification stays, in milliseconds.
     */
    public abstract int getDuration();
}
