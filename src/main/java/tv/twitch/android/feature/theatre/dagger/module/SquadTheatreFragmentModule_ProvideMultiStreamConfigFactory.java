/*
 * Supplies the MultiStreamPresenter.MultiStreamConfig for the squad theatre. Each get delegates to
 * SquadTheatreFragmentModule.provideMultiStreamConfig, and the static helper allows the same call
 * without a factory instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter;

public final class SquadTheatreFragmentModule_ProvideMultiStreamConfigFactory implements Factory<MultiStreamPresenter.MultiStreamConfig> {
    private final SquadTheatreFragmentModule module;

    public SquadTheatreFragmentModule_ProvideMultiStreamConfigFactory(SquadTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public MultiStreamPresenter.MultiStreamConfig get() {
        return provideMultiStreamConfig(this.module);
    }

    public static SquadTheatreFragmentModule_ProvideMultiStreamConfigFactory create(SquadTheatreFragmentModule module) {
        return new SquadTheatreFragmentModule_ProvideMultiStreamConfigFactory(module);
    }

    /**
     * Throws a NullPointerException if the module returns null, so the presenter's config is
     * always present.
     */
    public static MultiStreamPresenter.MultiStreamConfig provideMultiStreamConfig(SquadTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamConfig());
    }
}
