/*
 * Builds PlayPausePresenter objects for Dagger. get() takes a DataUpdater of RxPlayerOverlayEvent
 * from the stored provider and passes it to newInstance, which calls the constructor. create wraps
 * a provider in a new factory. newInstance can also be called directly when an updater is already
 * in hand.
 */
package tv.twitch.android.shared.player.overlay.stream;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class PlayPausePresenter_Factory implements Factory<PlayPausePresenter> {
    private final Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider;

    public PlayPausePresenter_Factory(Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
        this.overlayEventUpdaterProvider = overlayEventUpdaterProvider;
    }

    @Override // javax.inject.Provider
    public PlayPausePresenter get() {
        // The provider is asked again on every call, so the factory never holds a presenter or an
        // updater of its own.
        return newInstance(this.overlayEventUpdaterProvider.get());
    }

    public static PlayPausePresenter_Factory create(Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
        return new PlayPausePresenter_Factory(overlayEventUpdaterProvider);
    }

    public static PlayPausePresenter newInstance(DataUpdater<RxPlayerOverlayEvent> overlayEventUpdater) {
        return new PlayPausePresenter(overlayEventUpdater);
    }
}
