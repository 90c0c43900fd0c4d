/*
 * Dagger module that exposes the single MainActivity, and a few presenters and coordinators, under
 * the many interface and base types that other classes inject. Almost every method is an upcast
 * that returns its argument unchanged, so consumers of Activity, FragmentActivity,
 * ExtraViewContainer and similar types all reach the same MainActivity the graph was built with.
 * The methods carry no scope annotation, so Dagger calls one again for each injection; only the
 * objects returned, not these methods, decide whether instances are shared. provideContextWrapper
 * resolves through provideFragmentActivity, so both bindings must stay in place together.
 */
package tv.twitch.android.feature.viewer.main.dagger

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.HasBottomNavigation
import tv.twitch.android.core.activities.HasCustomizableHeader
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.feature.viewer.main.MainActivityCoordinator
import tv.twitch.android.feature.viewer.main.MainActivityMenuItemProvider
import tv.twitch.android.feature.viewer.main.debug.DebugRouterImpl
import tv.twitch.android.feature.viewer.main.navigation.DeeplinkNavTagParser
import tv.twitch.android.feature.viewer.main.navigation.NavigationController
import tv.twitch.android.feature.viewer.main.navigation.PersistentBannerPresenter
import tv.twitch.android.feature.viewer.main.navigation.ToolbarPresenter
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider
import tv.twitch.android.routing.routers.DebugRouter
import tv.twitch.android.routing.routers.INavigationController
import tv.twitch.android.shared.player.visibility.PlayerVisibilityNotifier
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationProvider

@Module
@Suppress("TooManyFunctions")
class MainActivityModule {

    /**
     * Unscoped, so each injection point receives its own new DeeplinkNavTagParser.
     */
    @Provides
    fun provideDeeplinkNavTagParser(): DeeplinkNavTagParser = DeeplinkNavTagParser()

    /**
     * Nullable because AppCompat returns null here when the activity has no action bar installed,
     * so injectors must handle the missing case.
     */
    @Provides
    fun provideActionBar(activity: MainActivity): ActionBar? {
        return activity.supportActionBar
    }

    /**
     * The cast relies on WINDOW_SERVICE always returning a WindowManager; a null result would make
     * the `as` cast throw.
     */
    @Provides
    fun provideWindowManager(activity: MainActivity): WindowManager {
        return activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    @Provides
    fun provideActivity(activity: MainActivity): Activity {
        return activity
    }

    @Provides
    fun provideAppCompatActivity(activity: MainActivity): AppCompatActivity {
        return activity
    }

    /**
     * Bottom navigation comes from the coordinator, not the activity, so changing MainActivity
     * alone does not affect this binding.
     */
    @Provides
    fun provideBottomNavigation(coordinator: MainActivityCoordinator): HasBottomNavigation {
        return coordinator
    }

    /**
     * Takes FragmentActivity rather than MainActivity, so the ContextWrapper is the activity
     * reached through the chain MainActivity to FragmentActivity to ContextWrapper.
     */
    @Provides
    fun provideContextWrapper(activity: FragmentActivity): ContextWrapper {
        return activity
    }

    @Provides
    fun provideDebugRouter(debugRouterImpl: DebugRouterImpl): DebugRouter {
        return debugRouterImpl
    }

    @Provides
    fun provideExtraViewContainer(activity: MainActivity): ExtraViewContainer {
        return activity
    }

    /**
     * A constant Boolean; the Named qualifier is the only thing that separates it from any other
     * Boolean binding, so the name string must match the injection sites exactly.
     */
    @Provides
    @Named("FinishActivityOnWebviewDismiss")
    fun provideFinishActivityOnWebviewDismiss(): Boolean = false

    @Provides
    fun provideFragmentActivity(activity: MainActivity): FragmentActivity {
        return activity
    }

    @Provides
    fun provideHasCollapsibleActionBar(activity: MainActivity): HasCollapsibleActionBar {
        return activity
    }

    @Provides
    fun provideHasCustomizableHeader(activity: MainActivity): HasCustomizableHeader {
        return activity
    }

    @Provides
    fun provideInAppNotificationProvider(activity: MainActivity): InAppNotificationProvider {
        return activity
    }

    /**
     * Maps the concrete NavigationController onto the routing interface, so callers depend only on
     * INavigationController.
     */
    @Provides
    fun provideNavigationController(impl: NavigationController): INavigationController {
        return impl
    }

    @Provides
    fun providePlayerVisibilityNotifier(subject: PlayerVisibilitySubject): PlayerVisibilityNotifier {
        return subject
    }

    /**
     * Banners come from the persistent banner presenter, while the primary activity provider below
     * is the activity itself.
     */
    @Provides
    fun providePrimaryFragmentActivityBannerProvider(
        persistentBannerPresenter: PersistentBannerPresenter
    ): PrimaryFragmentActivityBannerProvider {
        return persistentBannerPresenter
    }

    @Provides
    fun providePrimaryFragmentActivityMenuItemProvider(
        mainActivityMenuItemProvider: MainActivityMenuItemProvider
    ): PrimaryFragmentActivityMenuItemProvider {
        return mainActivityMenuItemProvider
    }

    @Provides
    fun providePrimaryFragmentActivityProvider(
        activity: MainActivity
    ): PrimaryFragmentActivityProvider {
        return activity
    }

    /**
     * Top navigation for primary fragments is supplied by the toolbar presenter.
     */
    @Provides
    fun providePrimaryFragmentActivityTopNavProvider(
        toolbarPresenter: ToolbarPresenter
    ): PrimaryFragmentActivityTopNavProvider {
        return toolbarPresenter
    }
}
