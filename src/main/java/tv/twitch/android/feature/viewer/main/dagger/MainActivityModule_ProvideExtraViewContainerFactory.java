/*
 * Supplies an ExtraViewContainer binding by giving the current MainActivity to
 * MainActivityModule.provideExtraViewContainer. The module and the MainActivity provider are
 * stored at construction without being used. get() fetches the activity on each call and hands
 * both to the static helper, which also lets code that already holds a MainActivity call the
 * module directly.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideExtraViewContainerFactory(MainActivityModule module,
                                                               Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExtraViewContainer get() {
        // The activity is resolved lazily here, so building the factory does not require a
        // MainActivity to exist yet.
        return provideExtraViewContainer(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideExtraViewContainerFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideExtraViewContainerFactory(module, activityProvider);
    }

    public static ExtraViewContainer provideExtraViewContainer(MainActivityModule instance,
                                                               MainActivity activity) {
        // A null container returned by the module triggers a NullPointerException, so consumers
        // never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideExtraViewContainer(activity));
    }
}
