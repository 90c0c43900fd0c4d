package tv.twitch.android.shared.chat

import javax.inject.Inject
import tv.twitch.android.shared.ui.elements.span.ImageSpanHelper

/**
 * The chat part's [ImageSpanHelper].
 */
class ImageSpanHelperImpl @Inject constructor() : ImageSpanHelper
