package tv.twitch.android.routing.routers

/**
 * An activity that owns an [INavigationController].
 */
interface HasNavigationController {
    val navigationController: INavigationController
}
