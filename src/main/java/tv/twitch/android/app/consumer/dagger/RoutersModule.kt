/*
 * Supplies the app-wide router interfaces by constructing their implementations directly from each
 * provider's parameters. No provider carries a scope, so each request builds a new router. The
 * module is a class with instance methods and a no-argument constructor, which lets Dagger create
 * the module instance itself.
 */
package tv.twitch.android.app.consumer.dagger

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.app.core.navigation.BrowserRouterImpl
import tv.twitch.android.feature.background.audio.BackgroundAudioRouterImpl
import tv.twitch.android.feature.drops.router.InventoryRouterImpl
import tv.twitch.android.feature.esports.EsportsRouterImpl
import tv.twitch.android.routing.routers.ActivityRouter
import tv.twitch.android.routing.routers.BackgroundAudioRouter
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.EsportsRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.IntentRouter
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.routing.routers.SearchRouter
import tv.twitch.android.search.router.SearchRouterImpl
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper
import tv.twitch.android.shared.player.routing.PlayerRouter
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.util.Logger

/**
 * The app-wide routers.
 */
@Module
class RoutersModule {
    /**
     * Returns the private URL opener below; it needs no dependencies because the activity arrives
     * with each call.
     */
    @Provides
    fun provideActivityRouter(): ActivityRouter = ActionViewActivityRouter()

    /**
     * Starts the background audio notification service (audio-only playback once the player
     * leaves the screen).
     */
    @Provides
    fun provideBackgroundAudioRouter(context: Context): BackgroundAudioRouter = BackgroundAudioRouterImpl(context)

    /**
     * Each of these providers just forwards its parameters to the implementation's constructor, in
     * the same order.
     */
    @Provides
    fun provideBrowserRouter(deeplinkUrlHelper: DeeplinkUrlHelper, annotationSpanHelper: AnnotationSpanHelper): BrowserRouter =
        BrowserRouterImpl(deeplinkUrlHelper, annotationSpanHelper)

    @Provides
    fun provideInventoryRouter(fragmentRouter: IFragmentRouter, categoryRouter: CategoryRouter): InventoryRouter =
        InventoryRouterImpl(fragmentRouter, categoryRouter)

    @Provides
    fun provideEsportsRouter(fragmentRouter: IFragmentRouter, intentRouter: IntentRouter, playerRouter: PlayerRouter): EsportsRouter =
        EsportsRouterImpl(fragmentRouter, intentRouter, playerRouter)

    @Provides
    fun provideSearchRouter(searchTracker: SearchTracker, fragmentRouter: IFragmentRouter): SearchRouter =
        SearchRouterImpl(searchTracker, fragmentRouter)

    /**
     * Hands a url to whichever outside activity views it.
     */
    private class ActionViewActivityRouter : ActivityRouter {
        // Which app opens the URL is left to the system: any installed activity that handles
        // ACTION_VIEW for the parsed URI may take it.
        override fun startActionViewActivityForUrl(activity: FragmentActivity, url: String) {
            try {
                // Uri.parse does not validate the string, so a malformed URL still reaches
                // startActivity and fails only if nothing matches it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // Only the no-handler case is caught: the method then returns normally after
                // logging, and the caller gets no signal that nothing opened. Other exceptions
                // from startActivity propagate.
                Logger.e("No activity views $url", e)
            }
        }
    }
}
