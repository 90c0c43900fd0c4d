package tv.twitch.android.app.consumer.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.models.settings.SettingsDestination;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;
import tv.twitch.android.util.IntentExtras;

/**
 * The settings activity's own bindings that no committed factory covers. Compiled in Dagger's pass
 * (build/dagger.list), which generates their factories.
 */
@Module
public abstract class SettingsActivityGraphModule {
    /**
     * Each settings page's presenter gets its own menu list (unscoped), over the activity.
     */
    @Provides
    static MenuAdapterBinder provideMenuAdapterBinder(FragmentActivity activity) {
        return MenuAdapterBinder.Companion.create(activity);
    }

    /**
     * How often the channel notification settings re-fetch the followed channels: the default
     * policy.
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        return RefreshPolicy.createDefault();
    }

    /**
     * Whether the personalized ads page is the page settings were opened on (from the privacy
     * banner or the consent dialog), rather than one reached from the security and privacy page.
     */
    @Provides
    @Named(IntentExtras.BooleanSettingsLaunchedDirectly)
    static Boolean provideSettingsLaunchedDirectly(SettingsDestination destination) {
        return destination == SettingsDestination.PersonalizedAds;
    }
}
