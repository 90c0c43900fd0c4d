/*
 * Records whether the user is Amazon authenticated and has a Prime subscription.
 */
package tv.twitch.android.feature.theatre.watchparty

data class WatchPartiesUserTrackingModel(val isAmazonAuthenticated: Boolean, val hasPrimeSubscription: Boolean)
