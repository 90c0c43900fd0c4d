package tv.twitch.android.shared.ui.elements.span

/**
 * Binds the helper that turns image URLs into spans; the chat part provides the implementation.
 */
interface ImageSpanHelper
