package tv.twitch.android.app.core.navigation

import javax.inject.Inject
import tv.twitch.android.routing.routers.PhoneRouter

/**
 * The phone number screens' router. PhoneRouter has no members: its holders only keep it.
 */
class PhoneRouterImpl @Inject constructor() : PhoneRouter
