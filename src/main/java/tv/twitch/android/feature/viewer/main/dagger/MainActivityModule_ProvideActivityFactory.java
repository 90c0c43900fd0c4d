/*
 * Supplies an Activity binding by handing the current MainActivity to MainActivityModule and
 * returning what that module method yields. The constructor only stores the module and a
 * MainActivity provider, so nothing is resolved until get() runs. get() pulls the activity from
 * the provider on that call and routes both values through the static provideActivity.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideActivityFactory(MainActivityModule module,
                                                     Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public Activity get() {
        // The MainActivity is looked up on each call rather than cached here, so any reuse of the
        // same activity depends on the provider's own scoping.
        return provideActivity(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideActivityFactory create(MainActivityModule module,
                                                                   Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideActivityFactory(module, activityProvider);
    }

    public static Activity provideActivity(MainActivityModule instance, MainActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so an injected Activity is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
    }
}
