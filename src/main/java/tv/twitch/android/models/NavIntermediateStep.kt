package tv.twitch.android.models

/**
 * Marks a NavTag root that is spliced into an existing path rather than replacing it.
 */
interface NavIntermediateStep
