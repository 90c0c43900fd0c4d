/*
 * Turns search-screen interactions into named analytics events, page views and latency timings by
 * building property maps and handing them to the four injected trackers. Each event method copies
 * its arguments into a map, usually next to fixed location, content and content_type values, and
 * sends it under one event name. The two suggestion events share a base map from
 * createBaseSearchSuggestionProperties and then add optional keys of their own. Page-load timing
 * pairs a start and an end call on one timer key, and suggestion timing starts, stops or cancels
 * one shared key. The class keeps no state beyond its trackers.
 */
package tv.twitch.android.shared.search

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler
import tv.twitch.android.shared.search.pub.model.QueryType
import tv.twitch.android.shared.search.pub.model.SearchSectionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SearchTrackingContentId
import tv.twitch.android.shared.search.pub.model.SubSection
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingInfo
import tv.twitch.android.shared.search.pub.model.SuggestionTrackingType

/**
 * Injectable wrapper whose methods each map one search action to a tracker call; callers supply
 * every session, query and request id, since nothing is remembered between calls.
 */
class SearchTracker @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val latencyTracker: LatencyTracker,
    private val timeProfiler: TimeProfiler,
    private val pageViewTracker: PageViewTracker
) {
    fun trackSearchPageView() {
        // The screen name "search" here also names the page-load latency report in
        // endPageLoadLatency.
        pageViewTracker.pageView("search")
    }

    /**
     * Unlike the plain search page view, this one names its parent section and passes the caller's
     * content filter through unchanged.
     */
    fun trackSearchResultsPageView(contentFilter: String) {
        pageViewTracker.pageView(
            screenName = "search_results",
            section = "search",
            contentFilter = contentFilter
        )
    }

    /**
     * Only the session id varies; the other three properties are the fixed search location values
     * repeated in most events below.
     */
    fun trackSearchInputFocus(currentSearchSessionId: String) {
        analyticsTracker.trackEvent("search_input_focus", mutableMapOf<String, Any>(
            "location" to "search",
            "content" to "search",
            "content_type" to "search_type",
            "search_session_id" to currentSearchSessionId
        ))
    }

    /**
     * The section is fixed to "search_bar", the same value the suggestion display and click events
     * carry, so requests and the suggestions they return can be grouped together.
     */
    fun trackSearchSuggestionRequest(
        suggestionRequestId: String,
        currentSearchSessionId: String,
        query: String
    ) {
        analyticsTracker.trackEvent("search_suggestion_request", mutableMapOf<String, Any>(
            "request_id" to suggestionRequestId,
            "search_session_id" to currentSearchSessionId,
            "query" to query,
            "location" to "search",
            "content" to "search",
            "content_type" to "search_type",
            "section" to "search_bar"
        ))
    }

    /**
     * Takes the sub-section as a plain string with its tag passed separately, whereas the click
     * event derives both from a typed SubSection.
     */
    fun trackSearchResultImpression(
        srpItemTrackingId: String,
        subSection: String,
        subSectionPosition: Int,
        subSectionTag: String?,
        itemPosition: Int,
        isLive: Boolean,
        showAll: Boolean,
        searchPage: Int,
        query: String,
        currentSearchQueryId: String,
        prevSearchQueryId: String?,
        section: String,
        contentId: SearchTrackingContentId,
        currentSearchSessionId: String
    ) {
        // contentId is a single variant, so at most one of these three ids is non-null. For
        // example, a Channel id gives channel_id its value while category_id and vod_id stay null.
        val categoryId = (contentId as? SearchTrackingContentId.Category)?.id
        val channelId = (contentId as? SearchTrackingContentId.Channel)?.id
        val vodId = (contentId as? SearchTrackingContentId.Vod)?.id

        // The map allows null values, so the unused id keys and a missing prev_search_query_id or
        // sub_section_tag are sent as keys with null values rather than left out.
        analyticsTracker.trackEvent("search_result_impression", mutableMapOf<String, Any?>(
            "search_query_id" to currentSearchQueryId,
            "srp_item_tracking_id" to srpItemTrackingId,
            "prev_search_query_id" to prevSearchQueryId,
            "search_session_id" to currentSearchSessionId,
            "query" to query,
            "section" to section,
            "sub_section" to subSection,
            "sub_section_position" to subSectionPosition,
            "sub_section_tag" to subSectionTag,
            "item_position" to itemPosition,
            "is_live" to isLive,
            "show_all" to showAll,
            "search_page" to searchPage,
            "category_id" to categoryId,
            "channel_id" to channelId,
            "vod_id" to vodId
        ))
    }

    /**
     * Covers both typed queries and accepted suggestions: the suggestion fields are nullable and
     * stay null when no suggestion was involved, while queryType is always required.
     */
    @Suppress("LongParameterList")
    fun trackSearchQuerySubmit(
        suggestionTrackingId: String?,
        suggestionPosition: Int?,
        type: SuggestionTrackingType?,
        explicitAcceptance: Boolean,
        implicitAcceptance: Boolean,
        queryType: QueryType,
        currentSearchQueryId: String,
        prevSearchQueryId: String?,
        queryString: String,
        suggestedText: String?,
        suggestedChannel: String?,
        suggestedCategory: String?,
        requestId: String?,
        currentSearchSessionId: String
    ) {
        // suggestion_type becomes null when type is null; query_type is always present because
        // queryType is non-null.
        analyticsTracker.trackEvent("search_query_submit", mutableMapOf<String, Any?>(
            "suggestion_tracking_id" to suggestionTrackingId,
            "suggestion_position" to suggestionPosition,
            "suggestion_type" to type?.trackingStr,
            "explicit_acceptance" to explicitAcceptance,
            "implicit_acceptance" to implicitAcceptance,
            "query_type" to queryType.trackingStr,
            "location" to "search",
            "content" to "search",
            "content_type" to "search_type",
            "search_query_id" to currentSearchQueryId,
            "prev_search_query_id" to prevSearchQueryId,
            "search_session_id" to currentSearchSessionId,
            "query" to queryString,
            "request_id" to requestId,
            "suggested_text" to suggestedText,
            "suggested_channel" to suggestedChannel,
            "suggested_category" to suggestedCategory
        ))
    }

    /**
     * All values come from one SearchResultClickTrackingInfo; ids are sent under clicked_ keys,
     * unlike the plain keys in the impression event.
     */
    fun trackSearchResultClick(searchResultClickTrackingInfo: SearchResultClickTrackingInfo) {
        analyticsTracker.trackEvent("search_result_click", mutableMapOf<String, Any?>(
            "search_session_id" to searchResultClickTrackingInfo.currentSearchSessionId,
            "search_query_id" to searchResultClickTrackingInfo.currentSearchQueryId,
            "srp_item_tracking_id" to searchResultClickTrackingInfo.srpItemTrackingId,
            "prev_search_query_id" to searchResultClickTrackingInfo.pastSearchQueryId,
            "query" to searchResultClickTrackingInfo.query,
            "section" to searchResultClickTrackingInfo.section,
            "sub_section" to searchResultClickTrackingInfo.subSection.trackingStr,
            "sub_section_position" to searchResultClickTrackingInfo.subSectionPosition,
            "sub_section_tag" to (searchResultClickTrackingInfo.subSection as? SubSection.ChannelsWithTag)?.subSectionTag,
            "item_position" to searchResultClickTrackingInfo.itemPosition,
            "is_live" to searchResultClickTrackingInfo.isLive,
            "search_page" to searchResultClickTrackingInfo.searchPageNumber,
            "clicked_category_id" to searchResultClickTrackingInfo.categoryId,
            "clicked_channel_id" to searchResultClickTrackingInfo.channelId,
            "clicked_vod_id" to searchResultClickTrackingInfo.vodId,
            "content_type" to searchResultClickTrackingInfo.contentType,
            "action" to searchResultClickTrackingInfo.action
        ))
    }

    /**
     * Sends the same event name as trackSearchResultClick but describes a whole section rather
     * than one item: there are no item position, page or clicked id keys, and show_all is always
     * true.
     */
    fun trackSearchSectionClick(
        searchSectionTrackingInfo: SearchSectionTrackingInfo,
        currentSearchSessionId: String,
        section: String,
        contentType: String?
    ) {
        analyticsTracker.trackEvent("search_result_click", mutableMapOf<String, Any?>(
            "search_session_id" to currentSearchSessionId,
            "search_query_id" to searchSectionTrackingInfo.requestId,
            "prev_search_query_id" to searchSectionTrackingInfo.pastRequestId,
            "query" to searchSectionTrackingInfo.currentQuery,
            "section" to section,
            "sub_section" to searchSectionTrackingInfo.subSection.trackingStr,
            "sub_section_tag" to (searchSectionTrackingInfo.subSection as? SubSection.ChannelsWithTag)?.subSectionTag,
            "content_type" to contentType,
            "show_all" to true
        ))
    }

    /**
     * Reported under the event name "search_suggestion_display", built on the same base map as the
     * suggestion click.
     */
    fun trackSearchSuggestionImpression(
        suggestionTrackingInfo: SuggestionTrackingInfo,
        position: Int,
        currentSearchSessionId: String
    ) {
        val searchSuggestionProperties = createBaseSearchSuggestionProperties(
            suggestionTrackingInfo.suggestionRequestId,
            suggestionTrackingInfo.suggestionTrackingId,
            position,
            suggestionTrackingInfo.suggestionResponseId,
            suggestionTrackingInfo.suggestionModelId,
            suggestionTrackingInfo.suggestionType,
            suggestionTrackingInfo.suggestionId,
            suggestionTrackingInfo.suggestedText,
            currentSearchSessionId
        )

        // These keys are added only when the id is non-null, so they are absent rather than null,
        // unlike the nullable entries in the base map. The channel and category ids are sent under
        // the suggested_ names.
        suggestionTrackingInfo.suggestedChannelId?.let { searchSuggestionProperties["suggested_channel"] = it }
        suggestionTrackingInfo.suggestedCategoryId?.let { searchSuggestionProperties["suggested_category"] = it }

        analyticsTracker.trackEvent("search_suggestion_display", searchSuggestionProperties)
    }

    /**
     * Shares the base suggestion map with the display event and adds clicked ids and the typed
     * query, keys the display event never carries.
     */
    @Suppress("LongParameterList")
    fun trackSearchSuggestionClick(
        suggestionRequestId: String,
        suggestionTrackingId: String,
        position: Int,
        responseId: String?,
        modelId: String?,
        suggestedText: String?,
        type: SuggestionTrackingType?,
        suggestionId: String?,
        query: String?,
        categoryId: String?,
        channelId: String?,
        currentSearchSessionId: String
    ) {
        val searchSuggestionProperties = createBaseSearchSuggestionProperties(
            suggestionRequestId,
            suggestionTrackingId,
            position,
            responseId,
            modelId,
            type,
            suggestionId,
            suggestedText,
            currentSearchSessionId
        )

        // Each optional value is written only when present; a null query, for example, leaves no
        // query key at all.
        categoryId?.let { searchSuggestionProperties["clicked_category_id"] = it }
        channelId?.let { searchSuggestionProperties["clicked_channel_id"] = it }
        query?.let { searchSuggestionProperties["query"] = it }

        analyticsTracker.trackEvent("search_suggestion_click", searchSuggestionProperties)
    }

    /**
     * Returns a mutable map so the display and click methods can add their own keys afterwards;
     * nullable arguments stay in the map as null values, and the section is fixed to "search_bar".
     */
    @Suppress("LongParameterList")
    private fun createBaseSearchSuggestionProperties(
        requestId: String?,
        trackingId: String?,
        position: Int,
        responseId: String?,
        modelId: String?,
        type: SuggestionTrackingType?,
        suggestionId: String?,
        suggestedText: String?,
        sessionId: String
    ): MutableMap<String, Any?> {
        return mutableMapOf(
            "suggestion_tracking_id" to trackingId,
            "search_session_id" to sessionId,
            "item_position" to position,
            "request_id" to requestId,
            "response_id" to responseId,
            "section" to "search_bar",
            "model_tracking_id" to modelId,
            "suggestion_type" to type?.trackingStr,
            "location" to "search",
            "content" to "search",
            "content_type" to "search_type",
            "suggestion_id" to suggestionId,
            "suggested_text" to suggestedText
        )
    }

    fun startPageLoadLatency() {
        // The key "page_loaded_search" must match the one in endPageLoadLatency, or the end call
        // will not find this timer.
        timeProfiler.startTimer("page_loaded_search")
    }

    fun endPageLoadLatency() {
        // Latency is reported only when endTimer returns timer info; a null result sends nothing.
        timeProfiler.endTimer("page_loaded_search")?.let { timerInfo ->
            latencyTracker.latencyEventPageLoaded(timerInfo, "search")
        }
    }

    fun startSearchSuggestionsLatencyTimer() {
        // The start, stop and cancel methods all use the key "search_suggestions", so they act on
        // one tracking entry, and a new start would use the same key as any entry still running.
        latencyTracker.startTracking("search_suggestions")
    }

    fun endSearchSuggestionsLatencyTimer() {
        latencyTracker.stopTracking("search_suggestions")
    }

    fun cancelSearchSuggestionsLatencyTimer() {
        latencyTracker.cancelTracking("search_suggestions")
    }

    companion object {}

    /**
     * Groups the fields for trackSearchResultClick; subSection is typed so that method can read
     * the ChannelsWithTag tag and trackingStr from it instead of taking them as separate strings.
     */
    data class SearchResultClickTrackingInfo(
        val srpItemTrackingId: String,
        val subSection: SubSection,
        val subSectionPosition: Int,
        val itemPosition: Int,
        val isLive: Boolean,
        val searchPageNumber: Int,
        val query: String,
        val currentSearchQueryId: String,
        val pastSearchQueryId: String?,
        val section: String,
        val categoryId: String?,
        val channelId: String?,
        val vodId: String?,
        val currentSearchSessionId: String,
        val contentType: String?,
        val action: String?
    )
}
