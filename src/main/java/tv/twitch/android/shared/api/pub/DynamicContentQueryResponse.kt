package tv.twitch.android.shared.api.pub

import tv.twitch.android.models.DynamicContentSection

/**
 * This class represents a response to a query request. A [DynamicContentQueryResponse] instance
 * will only represent a single page of data.
 */
data class DynamicContentQueryResponse(val sections: List<DynamicContentSection>)
