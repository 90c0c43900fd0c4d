package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.ui.menus.core.SectionedMenuAdapterBinder;

public final class MobileNotificationSettingsFragmentModule_ProvideSectionedMenuAdapterBinderFactory implements Factory<SectionedMenuAdapterBinder> {
    /**
     * Builds the binder from the given activity through the module. A null binder throws
     * NullPointerException.
     */
    public static SectionedMenuAdapterBinder provideSectionedMenuAdapterBinder(MobileNotificationSettingsFragmentModule mobileNotificationSettingsFragmentModuleInstance, FragmentActivity fragmentActivity) {
        return Preconditions.checkNotNullFromProvides(mobileNotificationSettingsFragmentModuleInstance.provideSectionedMenuAdapterBinder(fragmentActivity));
    }
}
