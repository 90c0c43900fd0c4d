package tv.twitch.android.models.multiview

/**
 * Whether a channel offers a multi-view.
 */
sealed class ChannelMultiViewMetadata {
    object Supported : ChannelMultiViewMetadata()
    object Unsupported : ChannelMultiViewMetadata()
}
