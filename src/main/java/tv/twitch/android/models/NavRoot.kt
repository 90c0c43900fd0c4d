package tv.twitch.android.models

/**
 * Marks a NavTag that starts a navigation path: appending a subpath rooted here replaces the path.
 */
interface NavRoot
