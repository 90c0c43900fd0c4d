package tv.twitch.android.app.core.navigation

import dagger.Binds
import dagger.Module
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.inspection.InspectionRouterImpl

/**
 * The app-wide routers of the launcher and main screen that no committed factory provides.
 */
@Module
abstract class NavigationRoutersModule {
    @Binds
    abstract fun bindInspectionRouter(router: InspectionRouterImpl): InspectionRouter

    @Binds
    abstract fun bindWebViewRouter(router: WebViewRouterImpl): WebViewRouter
}
