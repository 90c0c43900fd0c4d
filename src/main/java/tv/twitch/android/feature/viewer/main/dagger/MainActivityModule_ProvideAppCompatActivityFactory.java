/*
 * Supplies an AppCompatActivity binding by passing the current MainActivity to
 * MainActivityModule.provideAppCompatActivity. Construction only records the module and the
 * MainActivity provider. Each get() resolves the activity at that moment and then calls the static
 * helper, which also serves callers that already hold a MainActivity and want no Provider.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideAppCompatActivityFactory(MainActivityModule module,
                                                              Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public AppCompatActivity get() {
        // The provider is queried here, not in the constructor, so the factory can be wired before
        // any MainActivity exists.
        return provideAppCompatActivity(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideAppCompatActivityFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideAppCompatActivityFactory(module, activityProvider);
    }

    public static AppCompatActivity provideAppCompatActivity(MainActivityModule instance,
                                                             MainActivity activity) {
        // A null from the module fails fast with a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAppCompatActivity(activity));
    }
}
