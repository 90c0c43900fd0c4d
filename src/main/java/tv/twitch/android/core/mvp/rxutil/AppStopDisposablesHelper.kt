package tv.twitch.android.core.mvp.rxutil

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the subscriptions that must end when the app stops; the owner of the app lifecycle calls
 * disposeAll() then.
 */
@Singleton
class AppStopDisposablesHelper @Inject constructor() : ISubscriptionHelper by SubscriptionHelper()
