// Stand-in for androidx.media's media notification style (androidx.media:media), which the
// registry does not serve: a MediaStyle that applies the framework's Notification.MediaStyle with
// the actions shown in the compact view.
package androidx.media.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

public class NotificationCompat {
    private NotificationCompat() {
    }

    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        private int[] compactViewActions;
        private MediaSessionCompat.Token token;
        private boolean showCancelButton;
        private PendingIntent cancelButtonIntent;

        public MediaStyle setShowActionsInCompactView(int... actions) {
            compactViewActions = actions;
            return this;
        }

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
            this.token = token;
            return this;
        }

        public MediaStyle setShowCancelButton(boolean show) {
            showCancelButton = show;
            return this;
        }

        public MediaStyle setCancelButtonIntent(PendingIntent pendingIntent) {
            cancelButtonIntent = pendingIntent;
            return this;
        }

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (compactViewActions != null) {
                style.setShowActionsInCompactView(compactViewActions);
            }
            builder.getBuilder().setStyle(style);
        }
    }
}
