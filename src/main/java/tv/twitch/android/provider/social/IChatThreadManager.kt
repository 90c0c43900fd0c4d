package tv.twitch.android.provider.social

/**
 * Keeps the user's whisper threads. Callers only hold it, so it has no members of its own.
 */
interface IChatThreadManager
