/*
 * Exposes the KftcPresenter.DisplayType chosen by KftcEntityInformationFragmentModule as an
 * injectable value. It calls the module it received at construction each time the value is
 * requested.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.legal.kftc.KftcPresenter;

public final class KftcEntityInformationFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory implements Factory<KftcPresenter.DisplayType> {
    private final KftcEntityInformationFragmentModule module;

    public KftcEntityInformationFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(KftcEntityInformationFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public KftcPresenter.DisplayType get() {
        // No value is cached, so the module is consulted on every request.
        return provideKftcDisclaimerDisplayType(this.module);
    }

    public static KftcEntityInformationFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory create(KftcEntityInformationFragmentModule module) {
        return new KftcEntityInformationFragmentModule_ProvideKftcDisclaimerDisplayTypeFactory(module);
    }

    public static KftcPresenter.DisplayType provideKftcDisclaimerDisplayType(KftcEntityInformationFragmentModule module) {
        // A null display type from the module is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideKftcDisclaimerDisplayType());
    }
}
