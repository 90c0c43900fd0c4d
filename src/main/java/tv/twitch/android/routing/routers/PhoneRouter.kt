package tv.twitch.android.routing.routers

/**
 * Routes to the phone number screens. Callers only hold it, so it has no members of its own.
 */
interface PhoneRouter
