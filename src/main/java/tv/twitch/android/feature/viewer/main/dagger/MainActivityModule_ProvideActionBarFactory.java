/*
 * Adapts MainActivityModule's action bar method to Dagger's Factory interface, so the graph can
 * build an ActionBar on demand from the module instance and a provider of the activity. get()
 * resolves the activity at call time and passes both to the static helper, which the component can
 * also call directly without a factory object.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import androidx.appcompat.app.ActionBar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.viewer.main.MainActivity;

public final class MainActivityModule_ProvideActionBarFactory implements Factory<ActionBar> {
    private final MainActivityModule module;

    private final Provider<MainActivity> activityProvider;

    public MainActivityModule_ProvideActionBarFactory(MainActivityModule module,
                                                      Provider<MainActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ActionBar get() {
        // The activity is fetched on every get() and the result is not kept, so each call asks the
        // module again.
        return provideActionBar(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideActionBarFactory create(MainActivityModule module,
                                                                    Provider<MainActivity> activityProvider) {
        return new MainActivityModule_ProvideActionBarFactory(module, activityProvider);
    }

    // The action bar is null before the activity sets up its toolbar, so null is handed out as is.
    public static ActionBar provideActionBar(MainActivityModule instance, MainActivity activity) {
        return instance.provideActionBar(activity);
    }
}
