/*
 * Dagger factory that builds a NotificationManagerCompat from the injected Context: get() fetches
 * the Context from its provider on each call and passes it to GameBroadcastSystemModule's static
 * provider method, so every request makes a new wrapper.
 */
package tv.twitch.android.broadcast.dagger;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameBroadcastSystemModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
    private final Provider<Context> contextProvider;

    public GameBroadcastSystemModule_ProvideNotificationManagerCompatFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public NotificationManagerCompat get() {
        return provideNotificationManagerCompat(this.contextProvider.get());
    }

    public static GameBroadcastSystemModule_ProvideNotificationManagerCompatFactory create(Provider<Context> contextProvider) {
        return new GameBroadcastSystemModule_ProvideNotificationManagerCompatFactory(contextProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module method ever returns null, since this binding
     * is not marked nullable.
     */
    public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return Preconditions.checkNotNullFromProvides(GameBroadcastSystemModule.provideNotificationManagerCompat(context));
    }
}
