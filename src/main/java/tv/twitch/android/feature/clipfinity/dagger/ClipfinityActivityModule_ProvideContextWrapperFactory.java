/*
 * Exposes the Clipfinity activity as a ContextWrapper. get() takes the ClipfinityActivity from its
 * provider and lets the module's provideContextWrapper produce the value, which the static helper
 * null-checks before returning it. create builds the factory from the same module and provider
 * that the constructor takes.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.content.ContextWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.ClipfinityActivity;

public final class ClipfinityActivityModule_ProvideContextWrapperFactory implements Factory<ContextWrapper> {
    private final ClipfinityActivityModule module;
    private final Provider<ClipfinityActivity> activityProvider;

    public ClipfinityActivityModule_ProvideContextWrapperFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        this.module = clipfinityActivityModule;
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public ContextWrapper get() {
        // The activity is looked up at call time, so each get() reflects whatever the provider
        // returns at that moment.
        return provideContextWrapper(this.module, this.activityProvider.get());
    }

    public static ClipfinityActivityModule_ProvideContextWrapperFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        return new ClipfinityActivityModule_ProvideContextWrapperFactory(clipfinityActivityModule, provider);
    }

    public static ContextWrapper provideContextWrapper(ClipfinityActivityModule clipfinityActivityModule, ClipfinityActivity clipfinityActivity) {
        // A null from the module throws NullPointerException here rather than reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideContextWrapper(clipfinityActivity));
    }
}
