/*
 * Maps each router interface to the class that is injected for it. Every entry is an abstract
 * @Binds method, so the implementation's own @Inject constructor builds the instance. The bindings
 * carry no scope of their own, so whether an instance is shared is up to the implementation class.
 */
package tv.twitch.android.app.core.navigation

import dagger.Binds
import dagger.Module
import tv.twitch.android.catalog.router.CatalogRouterImpl
import tv.twitch.android.feature.category.routers.CategoryRouterImpl
import tv.twitch.android.feature.onboarding.OnboardingRouterImpl
import tv.twitch.android.routing.routers.CatalogRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.routing.routers.KisaDialogRouter
import tv.twitch.android.routing.routers.LandingRouter
import tv.twitch.android.routing.routers.OnboardingRouter
import tv.twitch.android.routing.routers.PhoneRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.email.router.EmailRouterImpl
import tv.twitch.android.shared.inspection.InspectionRouterImpl

/**
 * The app-wide routers of the launcher and main screen that no committed factory provides.
 */
@Module
abstract class NavigationRoutersModule {
    /**
     * Binds the inspection screens' router to its implementation in the shared inspection package.
     */
    @Binds
    abstract fun bindInspectionRouter(router: InspectionRouterImpl): InspectionRouter

    @Binds
    abstract fun bindWebViewRouter(router: WebViewRouterImpl): WebViewRouter

    @Binds
    abstract fun bindCategoryRouter(router: CategoryRouterImpl): CategoryRouter

    @Binds
    abstract fun bindEmailRouter(router: EmailRouterImpl): EmailRouter

    @Binds
    abstract fun bindCatalogRouter(router: CatalogRouterImpl): CatalogRouter

    @Binds
    abstract fun bindOnboardingRouter(router: OnboardingRouterImpl): OnboardingRouter

    /**
     * Starts the launcher in a cleared new task.
     */
    @Binds
    abstract fun bindLandingRouter(router: LandingRouterImpl): LandingRouter

    /**
     * Its constructor needs LocaleUtil from this graph to choose between showing the notice and
     * running the action at once.
     */
    @Binds
    abstract fun bindKisaDialogRouter(router: KisaDialogRouterImpl): KisaDialogRouter

    /**
     * PhoneRouterImpl has no members, so this binding only gives holders something to keep.
     */
    @Binds
    abstract fun bindPhoneRouter(router: PhoneRouterImpl): PhoneRouter

    @Binds
    abstract fun bindDialogRouter(router: DialogRouterImpl): DialogRouter
}
