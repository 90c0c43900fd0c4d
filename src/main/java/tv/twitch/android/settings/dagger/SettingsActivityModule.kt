/*
 * Binds the settings activity and values read from its launch intent into the Dagger graph. One
 * SettingsActivity instance is exposed under several supertypes, and the intent readers take the
 * FragmentActivity binding, which resolves back to that same activity. Bottom navigation,
 * collapsible action bar and menu item providers are bound to null, and banners go to a no-op
 * provider.
 */
package tv.twitch.android.settings.dagger

import android.app.Activity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.primary.fragment.activity.NoOpActivityBannerProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.settings.OptionSettingsWebviewActivity
import tv.twitch.android.settings.R
import tv.twitch.android.settings.SettingsActivity
import tv.twitch.android.settings.base.SettingsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.util.LogArg

@Module
class SettingsActivityModule {
    /**
     * Builds a SettingsTracker over the shared PageViewTracker with "settings" for both string
     * arguments. Without a scope annotation, each injection gets a new instance.
     */
    @Provides
    fun provideSettingsTracker(pageViewTracker: PageViewTracker) = SettingsTracker(
        pageViewTracker, "settings", "settings"
    )

    @Provides
    @Named(value = SettingsActivity.EXTRA_ENTRYPOINT)
    fun provideEntrypoint(activity: FragmentActivity): String {
        // A null intent or a missing "EntryPoint" extra gives an empty string, so consumers always
        // receive a non-null String.
        return activity.intent?.getStringExtra("EntryPoint") ?: ""
    }

    @Provides
    fun provideSettingsDestination(activity: FragmentActivity): SettingsDestination {
        // A missing extra and a null intent both default to the Settings ordinal. For example, an
        // extra of 3 with only three enum values fails the bound check below and returns Settings.
        val destinationOrdinal =
            activity.intent?.getIntExtra("SettingsDestination", SettingsDestination.Settings.ordinal)
                ?: SettingsDestination.Settings.ordinal
        // The ordinal must lie in [0, values().size). An out-of-range value is reported through
        // CrashReporterUtil and falls back to Settings.
        if (destinationOrdinal < 0 || destinationOrdinal >= SettingsDestination.values().size) {
            CrashReporterUtil.throwDebugAndLogProd(
                R.string.unknown_destination_x,
                LogArg.Safe(destinationOrdinal.toString())
            )
            return SettingsDestination.Settings
        }
        // The extra must hold SettingsDestination.ordinal, so the sender and this code must share
        // the same enum order.
        return SettingsDestination.values()[destinationOrdinal]
    }

    /**
     * A null binding tells consumers that this activity has no bottom navigation. The collapsible
     * action bar and menu item providers below follow the same pattern.
     */
    @Provides
    fun provideHasBottomNavigation(): HasBottomNavigation? {
        return null
    }

    @Provides
    fun provideHasCollapsibleActionBar(): HasCollapsibleActionBar? {
        return null
    }

    @Provides
    fun provideAppCompatActivity(activity: SettingsActivity): AppCompatActivity {
        return activity
    }

    @Provides
    fun provideActionBar(activity: SettingsActivity): ActionBar? {
        return activity.supportActionBar
    }

    @Provides
    fun provideActivity(activity: SettingsActivity): Activity {
        return activity
    }

    @Provides
    fun provideFragmentActivity(activity: SettingsActivity): FragmentActivity {
        return activity
    }

    @Provides
    fun provideExtraViewContainer(activity: SettingsActivity): ExtraViewContainer {
        return activity
    }

    @Provides
    fun providePrimaryFragmentActivityBannerProvider(provider: NoOpActivityBannerProvider): PrimaryFragmentActivityBannerProvider {
        return provider
    }

    @Provides
    fun providePrimaryFragmentActivityMenuItemProvider(): PrimaryFragmentActivityMenuItemProvider? {
        return null
    }

    @Provides
    @Named(value = OptionSettingsWebviewActivity.FINISH_ACTIVITY_ON_WEBVIEW_DISMISS)
    fun provideFinishActivityOnWebviewDismiss(): Boolean = false
}
