/*
 * Builds the TwitterReferrerModelTheatreModeTracker for the clip theatre from three inputs: the
 * argument Bundle, the Playable model and a PageViewTracker. get() resolves all three Providers
 * and hands them to ClipTheatreFragmentModule.provideTwitterReferrerModelTheatreModeTracker, whose
 * result is checked for null. The Bundle and Playable types are the same ones supplied by the args
 * and playable-model factories in this package, and the playable-model factory itself takes a
 * Bundle.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker;
import tv.twitch.android.models.Playable;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class ClipTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory implements Factory<TwitterReferrerModelTheatreModeTracker> {
    private final Provider<Bundle> argsProvider;
    private final Provider<Playable> modelProvider;
    private final ClipTheatreFragmentModule module;
    private final Provider<PageViewTracker> pageViewTrackerProvider;

    public ClipTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider, Provider<Playable> modelProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
        this.modelProvider = modelProvider;
        this.pageViewTrackerProvider = pageViewTrackerProvider;
    }

    @Override
    public TwitterReferrerModelTheatreModeTracker get() {
        // Java evaluates the arguments left to right: args, then model, then pageViewTracker, all
        // before the module call. If any Provider throws, evaluation stops at that point and the
        // module method is never reached.
        return provideTwitterReferrerModelTheatreModeTracker(module, argsProvider.get(), modelProvider.get(), pageViewTrackerProvider.get());
    }

    public static ClipTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argsProvider, Provider<Playable> modelProvider, Provider<PageViewTracker> pageViewTrackerProvider) { 
        return new ClipTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory(module, argsProvider, modelProvider, pageViewTrackerProvider);
    }

    public static TwitterReferrerModelTheatreModeTracker provideTwitterReferrerModelTheatreModeTracker(ClipTheatreFragmentModule instance, Bundle args, Playable model, PageViewTracker pageViewTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitterReferrerModelTheatreModeTracker(args, model, pageViewTracker));
    }
}
