/*
 * Builds GameBroadcastStreamTipsRepository from a BroadcastingSharedPreferences provider. The
 * provider is resolved inside get() rather than at construction, so create() does not touch the
 * preferences and each get() yields a new repository.
 */
package tv.twitch.android.shared.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;

public final class GameBroadcastStreamTipsRepository_Factory implements Factory<GameBroadcastStreamTipsRepository> {
    private final Provider<BroadcastingSharedPreferences> prefsProvider;

    public GameBroadcastStreamTipsRepository_Factory(Provider<BroadcastingSharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public GameBroadcastStreamTipsRepository get() {
        return newInstance(prefsProvider.get());
    }

    public static GameBroadcastStreamTipsRepository_Factory create(Provider<BroadcastingSharedPreferences> prefsProvider) {
        return new GameBroadcastStreamTipsRepository_Factory(prefsProvider);
    }

    /**
     * The parameter name differs from the provider field name but refers to the same dependency;
     * get() passes the provider's current value here.
     */
    public static GameBroadcastStreamTipsRepository newInstance(BroadcastingSharedPreferences broadcastingSharedPreferences) {
        return new GameBroadcastStreamTipsRepository(broadcastingSharedPreferences);
    }
}
