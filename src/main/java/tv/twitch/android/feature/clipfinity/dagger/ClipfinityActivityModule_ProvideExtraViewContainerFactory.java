/*
 * Supplies the ExtraViewContainer binding by handing the ClipfinityActivity from its provider to
 * the module's provideExtraViewContainer. get() and the static provideExtraViewContainer follow
 * one path: resolve the activity, call the module, then null-check the result. Nothing is stored
 * between calls besides the module and the provider.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.feature.clipfinity.ClipfinityActivity;

public final class ClipfinityActivityModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
    private final ClipfinityActivityModule module;
    /**
     * Read only inside get(), so the activity is resolved for each request and not when the
     * factory is built.
     */
    private final Provider<ClipfinityActivity> activityProvider;

    public ClipfinityActivityModule_ProvideExtraViewContainerFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        this.module = clipfinityActivityModule;
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public ExtraViewContainer get() {
        return provideExtraViewContainer(this.module, this.activityProvider.get());
    }

    public static ClipfinityActivityModule_ProvideExtraViewContainerFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        return new ClipfinityActivityModule_ProvideExtraViewContainerFactory(clipfinityActivityModule, provider);
    }

    public static ExtraViewContainer provideExtraViewContainer(ClipfinityActivityModule clipfinityActivityModule, ClipfinityActivity clipfinityActivity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // injected ExtraViewContainer values are never null.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideExtraViewContainer(clipfinityActivity));
    }
}
