package tv.twitch.android.routing.routers

/**
 * Routes to video collections. Callers only hand it on, so it has no members of its own.
 */
interface CollectionsRouter
