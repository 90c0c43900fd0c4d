/*
 * Supplies the Activity binding for the Clipfinity screen. get() takes a ClipfinityActivity from
 * the injected provider, hands it to the module's provideActivity, and returns the result after a
 * null check. The static provideActivity runs the same path when a module and activity are already
 * at hand, and create builds a factory from the same two inputs as the constructor.
 */
package tv.twitch.android.feature.clipfinity.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.clipfinity.ClipfinityActivity;

public final class ClipfinityActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final ClipfinityActivityModule module;
    private final Provider<ClipfinityActivity> activityProvider;

    public ClipfinityActivityModule_ProvideActivityFactory(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        this.module = clipfinityActivityModule;
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public Activity get() {
        // The provider is asked on every call and nothing is cached here, so each get() goes back
        // to the module.
        return provideActivity(this.module, this.activityProvider.get());
    }

    public static ClipfinityActivityModule_ProvideActivityFactory create(ClipfinityActivityModule clipfinityActivityModule, Provider<ClipfinityActivity> provider) {
        return new ClipfinityActivityModule_ProvideActivityFactory(clipfinityActivityModule, provider);
    }

    public static Activity provideActivity(ClipfinityActivityModule clipfinityActivityModule, ClipfinityActivity clipfinityActivity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null Activity.
        return Preconditions.checkNotNullFromProvides(clipfinityActivityModule.provideActivity(clipfinityActivity));
    }
}
