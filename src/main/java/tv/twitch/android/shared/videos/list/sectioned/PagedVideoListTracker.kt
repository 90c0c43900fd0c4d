/*
 * Builds tap analytics events for a paged video list and sends them through the PageViewTracker.
 * Every event starts from a shared base with the screen name, the "videos" subscreen and the "tap"
 * interaction type. Video and collection taps then add an item name, the section header, the cell
 * index and the content id. Subclasses must supply page-view tracking and may override the video
 * builder to add more fields.
 */
package tv.twitch.android.shared.videos.list.sectioned

import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

abstract class PagedVideoListTracker(
    protected val screenName: String,
    protected val pageViewTracker: PageViewTracker
) {
    companion object {}

    /**
     * isLandscape defaults to null, so callers can track a page view without giving an
     * orientation.
     */
    abstract fun trackPageView(isLandscape: Boolean? = null)

    fun trackVideoTapped(index: Int, sectionHeader: String, contentId: String, isResumeWatching: Boolean) {
        pageViewTracker.uiInteraction(
            createVideoTappedBuilder(index, sectionHeader, contentId, isResumeWatching).build()
        )
    }

    fun trackCollectionTapped(index: Int, sectionHeader: String, contentId: String) {
        pageViewTracker.uiInteraction(
            createCollectionTappedBuilder(index, sectionHeader, contentId).build()
        )
    }

    private fun createCollectionTappedBuilder(index: Int, sectionHeader: String, contentId: String): UiInteractionEvent.Builder =
        createBaseBuilder()
            .setItemName("collection_cell")
            .setSectionHeader(sectionHeader)
            .setCellIndex(index)
            .setContentId(contentId)

    /**
     * Cell detail is "resume_watching" only for taps from resume-watching entries and null
     * otherwise. Overrides can extend the returned builder before it is built.
     */
    protected open fun createVideoTappedBuilder(index: Int, sectionHeader: String, contentId: String, isResumeWatching: Boolean): UiInteractionEvent.Builder =
        createBaseBuilder()
            .setItemName("video_cell")
            .setSectionHeader(sectionHeader)
            .setCellIndex(index)
            .setCellDetail(if (isResumeWatching) "resume_watching" else null)
            .setContentId(contentId)

    /**
     * screenName comes from the constructor, so every event from one tracker reports the same
     * screen.
     */
    private fun createBaseBuilder(): UiInteractionEvent.Builder = UiInteractionEvent.Builder()
        .setScreenName(screenName)
        .setSubscreen("videos")
        .setInteractionType("tap")
}
