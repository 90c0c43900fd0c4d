/*
 * Builds a MultiStreamLauncherModel for the squad theatre from a Bundle. Each get pulls the Bundle
 * from argsProvider and passes it to SquadTheatreFragmentModule.provideMultiStreamLauncherModel.
 * The module's result is null-checked before it is returned.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.streams.MultiStreamLauncherModel;

public final class SquadTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory implements Factory<MultiStreamLauncherModel> {
    /**
     * The Bundle is requested on each get, so the model is rebuilt from whatever Bundle the graph
     * supplies at that moment.
     */
    private final Provider<Bundle> argsProvider;
    private final SquadTheatreFragmentModule module;

    public SquadTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory(SquadTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public MultiStreamLauncherModel get() {
        return provideMultiStreamLauncherModel(this.module, this.argsProvider.get());
    }

    public static SquadTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory create(SquadTheatreFragmentModule module, Provider<Bundle> argsProvider) {
        return new SquadTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory(module, argsProvider);
    }

    /**
     * Throws a NullPointerException when the module cannot produce a model and returns null,
     * rather than handing null to the caller.
     */
    public static MultiStreamLauncherModel provideMultiStreamLauncherModel(SquadTheatreFragmentModule instance, Bundle args) {
        return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamLauncherModel(args));
    }
}
