/*
 * Supplies an InAppNotificationProvider by handing the current MainActivity to
 * MainActivityModule.provideInAppNotificationProvider. Construction only records the module and
 * the MainActivity provider. Each get() resolves the activity at call time and forwards both to
 * the static helper, which returns the module's value after a null check.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationProvider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideInAppNotificationProviderFactory implements Factory<InAppNotificationProvider> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideInAppNotificationProviderFactory(MainActivityModule module,
                                                                      Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public InAppNotificationProvider get() {
        // The activity provider is consulted on every call, so the factory itself caches neither
        // the activity nor the notification provider.
        return provideInAppNotificationProvider(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideInAppNotificationProviderFactory create(
            MainActivityModule module, Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideInAppNotificationProviderFactory(module, activityProvider);
    }

    public static InAppNotificationProvider provideInAppNotificationProvider(
            MainActivityModule instance, MainActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
        // injection sites never receive a null InAppNotificationProvider.
        return Preconditions.checkNotNullFromProvides(instance.provideInAppNotificationProvider(activity));
    }
}
