/*
 * Supplies a DataUpdater for RxPlayerOverlayEvent values to the preview theatre graph. Each get
 * calls PreviewTheatreFragmentModule.providePlayerOverlayEventUpdater. The factory keeps only the
 * module, so any sharing of one updater across injectees depends on the module's own return value.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class PreviewTheatreFragmentModule_ProvidePlayerOverlayEventUpdaterFactory implements Factory<DataUpdater<RxPlayerOverlayEvent>> {
    private final PreviewTheatreFragmentModule module;

    public PreviewTheatreFragmentModule_ProvidePlayerOverlayEventUpdaterFactory(PreviewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public DataUpdater<RxPlayerOverlayEvent> get() {
        return providePlayerOverlayEventUpdater(this.module);
    }

    public static PreviewTheatreFragmentModule_ProvidePlayerOverlayEventUpdaterFactory create(PreviewTheatreFragmentModule module) {
        return new PreviewTheatreFragmentModule_ProvidePlayerOverlayEventUpdaterFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so holders of the updater can
     * publish without guarding.
     */
    public static DataUpdater<RxPlayerOverlayEvent> providePlayerOverlayEventUpdater(PreviewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayerOverlayEventUpdater());
    }
}
