/*
 * Supplies a ContextWrapper binding from the FragmentActivity currently bound in the graph, such
 * as the one MainActivityModule.provideFragmentActivity yields. The constructor keeps the module
 * and the FragmentActivity provider. get() resolves the activity on demand and passes it to the
 * static provideContextWrapper, which applies the module method and refuses a null result.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MainActivityModule_ProvideContextWrapperFactory implements Factory<ContextWrapper> {
    private final MainActivityModule module;

    private final Provider<FragmentActivity> activityProvider;

    public MainActivityModule_ProvideContextWrapperFactory(MainActivityModule module,
                                                           Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ContextWrapper get() {
        // The FragmentActivity is fetched per call, so this factory depends on that binding being
        // satisfiable whenever a ContextWrapper is requested.
        return provideContextWrapper(module, activityProvider.get());
    }

    public static MainActivityModule_ProvideContextWrapperFactory create(MainActivityModule module,
                                                                         Provider<FragmentActivity> activityProvider) {
        return new MainActivityModule_ProvideContextWrapperFactory(module, activityProvider);
    }

    public static ContextWrapper provideContextWrapper(MainActivityModule instance,
                                                       FragmentActivity activity) {
        // Throws a NullPointerException if the module returns null, so injected ContextWrapper
        // values are never null.
        return Preconditions.checkNotNullFromProvides(instance.provideContextWrapper(activity));
    }
}
