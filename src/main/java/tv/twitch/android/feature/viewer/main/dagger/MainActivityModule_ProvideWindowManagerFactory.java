/*
 * Wraps MainActivityModule.provideWindowManager as a Dagger Factory<WindowManager>. get() pulls
 * the activity from its provider on each call and passes it, with the module, to the static
 * helper, which the component may also call directly.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;

public final class MainActivityModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideWindowManagerFactory(MainActivityModule module,
                                                          Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public WindowManager get() {
        return provideWindowManager(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideWindowManagerFactory create(MainActivityModule module,
                                                                        Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideWindowManagerFactory(module, activityProvider);
    }

    public static WindowManager provideWindowManager(MainActivityModule instance, MainActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null,
        // because this binding is not marked nullable. A missing window manager therefore fails
        // here rather than later where it is injected.
        return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(activity));
    }
}
