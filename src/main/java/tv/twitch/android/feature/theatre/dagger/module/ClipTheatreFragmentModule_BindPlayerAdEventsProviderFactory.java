/*
 * Supplies DataProvider<PlayerEvent.Ads> for the clip theatre graph by calling
 * ClipTheatreFragmentModule.bindPlayerAdEventsProvider. That method takes no dependencies, so
 * get() needs no other Provider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.player.PlayerEvent;

public final class ClipTheatreFragmentModule_BindPlayerAdEventsProviderFactory implements Factory<DataProvider<PlayerEvent.Ads>> {
    private final ClipTheatreFragmentModule module;

    public ClipTheatreFragmentModule_BindPlayerAdEventsProviderFactory(ClipTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public DataProvider<PlayerEvent.Ads> get() {
        return bindPlayerAdEventsProvider(module);
    }

    public static ClipTheatreFragmentModule_BindPlayerAdEventsProviderFactory create(ClipTheatreFragmentModule module) { 
        return new ClipTheatreFragmentModule_BindPlayerAdEventsProviderFactory(module);
    }

    public static DataProvider<PlayerEvent.Ads> bindPlayerAdEventsProvider(ClipTheatreFragmentModule instance) {
        // Wrapping the call in checkNotNullFromProvides turns a null from the module into a
        // NullPointerException at provision time. Consumers therefore get either a non-null
        // provider or an exception.
        return Preconditions.checkNotNullFromProvides(instance.bindPlayerAdEventsProvider());
    }
}
