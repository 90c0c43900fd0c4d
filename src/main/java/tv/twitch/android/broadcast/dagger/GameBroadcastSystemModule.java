package tv.twitch.android.broadcast.dagger;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.Module;
import dagger.Provides;

import java.text.NumberFormat;

/**
 * Platform objects the game broadcast service's presenters take: the notification manager that
 * posts the broadcast's ongoing notification, and the number format the debug overlay prints
 * bandwidth figures with (the default locale's).
 */
@Module
public final class GameBroadcastSystemModule {
    @Provides
    static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    @Provides
    static NumberFormat provideNumberFormat() {
        return NumberFormat.getInstance();
    }
}
