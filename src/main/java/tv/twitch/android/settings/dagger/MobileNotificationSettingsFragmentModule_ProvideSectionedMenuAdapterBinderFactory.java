/*
 * Provides the SectionedMenuAdapterBinder for mobile notification settings. It resolves a
 * FragmentActivity from its provider and passes it to
 * MobileNotificationSettingsFragmentModule.provideSectionedMenuAdapterBinder. The module is held
 * directly for the factory's life, while the activity is fetched on every get.
 */
package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.menus.core.SectionedMenuAdapterBinder;

public final class MobileNotificationSettingsFragmentModule_ProvideSectionedMenuAdapterBinderFactory implements Factory<SectionedMenuAdapterBinder> {
    private final MobileNotificationSettingsFragmentModule module;
    private final Provider<FragmentActivity> fragmentActivityProvider;

    public MobileNotificationSettingsFragmentModule_ProvideSectionedMenuAdapterBinderFactory(MobileNotificationSettingsFragmentModule module, Provider<FragmentActivity> fragmentActivityProvider) {
        this.module = module;
        this.fragmentActivityProvider = fragmentActivityProvider;
    }

    @Override // javax.inject.Provider
    public SectionedMenuAdapterBinder get() {
        // Fetches the activity on each call, so every request asks the module for a binder tied to
        // the activity current at that moment. This factory keeps no binder.
        return provideSectionedMenuAdapterBinder(this.module, this.fragmentActivityProvider.get());
    }

    public static MobileNotificationSettingsFragmentModule_ProvideSectionedMenuAdapterBinderFactory create(MobileNotificationSettingsFragmentModule module, Provider<FragmentActivity> fragmentActivityProvider) {
        return new MobileNotificationSettingsFragmentModule_ProvideSectionedMenuAdapterBinderFactory(module, fragmentActivityProvider);
    }

    public static SectionedMenuAdapterBinder provideSectionedMenuAdapterBinder(MobileNotificationSettingsFragmentModule mobileNotificationSettingsFragmentModuleInstance, FragmentActivity fragmentActivity) {
        // Guards the module's return value: a null binder raises a NullPointerException with
        // Dagger's message about a provides method returning null.
        return Preconditions.checkNotNullFromProvides(mobileNotificationSettingsFragmentModuleInstance.provideSectionedMenuAdapterBinder(fragmentActivity));
    }
}
