/*
 * Wraps MainActivityModule.provideFinishActivityOnWebviewDismiss as a Dagger Factory<Boolean>. It
 * needs only the module instance, and get() boxes the primitive boolean the static helper returns,
 * reading it again on each call.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.internal.Factory;

public final class MainActivityModule_ProvideFinishActivityOnWebviewDismissFactory implements Factory<Boolean> {
    private final MainActivityModule module;

    public MainActivityModule_ProvideFinishActivityOnWebviewDismissFactory(MainActivityModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return provideFinishActivityOnWebviewDismiss(module);
    }

    public static MainActivityModule_ProvideFinishActivityOnWebviewDismissFactory create(MainActivityModule module) {
        return new MainActivityModule_ProvideFinishActivityOnWebviewDismissFactory(module);
    }

    public static boolean provideFinishActivityOnWebviewDismiss(MainActivityModule instance) {
        return instance.provideFinishActivityOnWebviewDismiss();
    }
}
