/*
 * Produces PlayerAdEventUpdater objects around a DataUpdater of PlayerEvent.Ads values, read from
 * the single provider on each get call and passed on through newInstance.
 */
package tv.twitch.android.shared.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.player.PlayerEvent;

public final class PlayerAdEventUpdater_Factory implements Factory<PlayerAdEventUpdater> {
    /**
     * Java generics are invariant, so only a binding for a DataUpdater of exactly PlayerEvent.Ads
     * satisfies this provider; one bound for the broader PlayerEvent type would not.
     */
    private final Provider<DataUpdater<PlayerEvent.Ads>> playerAdEventDataUpdaterProvider;

    public PlayerAdEventUpdater_Factory(Provider<DataUpdater<PlayerEvent.Ads>> playerAdEventDataUpdaterProvider) {
        this.playerAdEventDataUpdaterProvider = playerAdEventDataUpdaterProvider;
    }

    @Override // javax.inject.Provider
    public PlayerAdEventUpdater get() {
        return newInstance(this.playerAdEventDataUpdaterProvider.get());
    }

    public static PlayerAdEventUpdater_Factory create(Provider<DataUpdater<PlayerEvent.Ads>> playerAdEventDataUpdaterProvider) {
        return new PlayerAdEventUpdater_Factory(playerAdEventDataUpdaterProvider);
    }

    public static PlayerAdEventUpdater newInstance(DataUpdater<PlayerEvent.Ads> dataUpdater) {
        return new PlayerAdEventUpdater(dataUpdater);
    }
}
