/*
 * Builds one "ui_interaction" event in steps: the Builder's setters fill in optional fields and
 * return the same Builder, and build() passes it to the private constructor. The constructor
 * copies every field once, so the event stays fixed. toProperties() then maps each field to its
 * event key (screenName becomes "location", subscreen becomes "sub_screen", and so on) for the
 * tracker.
 */
package tv.twitch.android.shared.analytics

/**
 * One "ui_interaction" event: what was interacted with, where, and how. Built with [Builder] and
 * tracked by [PageViewTracker.uiInteraction].
 */
class UiInteractionEvent private constructor(builder: Builder) {
    val screenName: String? = builder.screenName
    val subscreen: String? = builder.subscreen
    val interactionType: String? = builder.interactionType
    val itemName: String? = builder.itemName
    val targetUserId: Int? = builder.targetUserId
    val cellName: String? = builder.cellName
    val cellIndex: Int? = builder.cellIndex
    val cellDetail: String? = builder.cellDetail
    val contentId: String? = builder.contentId
    val sectionHeader: String? = builder.sectionHeader
    val activeStatus: String? = builder.activeStatus
    val channelNotificationStatus: String? = builder.channelNotificationStatus
    val badgeCount: Int? = builder.badgeCount
    /**
     * The extra map is copied here, so later changes to the Builder's map, for example when the
     * Builder is reused, do not reach an event already built.
     */
    val extraProperties: Map<String, Any?> = HashMap(builder.extraProperties)

    /**
     * The event's properties: only the fields that were set, then the extra properties.
     */
    fun toProperties(): MutableMap<String, Any> {
        // A new map is made on each call, so callers may add keys to the result without changing
        // the event.
        val properties = HashMap<String, Any>()
        screenName?.let { properties["location"] = it }
        subscreen?.let { properties["sub_screen"] = it }
        interactionType?.let { properties["interaction"] = it }
        itemName?.let { properties["item_name"] = it }
        targetUserId?.let { properties["target_user_id"] = it }
        cellName?.let { properties["cell_name"] = it }
        cellIndex?.let { properties["cell_index"] = it }
        cellDetail?.let { properties["cell_detail"] = it }
        contentId?.let { properties["content_id"] = it }
        sectionHeader?.let { properties["section_header"] = it }
        activeStatus?.let { properties["active_status"] = it }
        channelNotificationStatus?.let { properties["channel_notification_status"] = it }
        badgeCount?.let { properties["badge_count"] = it }
        // Extra properties go in last, so a key that matches a named field replaces it. For
        // example, cellIndex 2 with extras {"cell_index" to 5, "x" to null} gives cell_index 5 and
        // no "x" key.
        for ((key, value) in extraProperties) {
            if (value != null) {
                properties[key] = value
            }
        }
        return properties
    }

    /**
     * The Builder is mutable and may be reused: each build() takes a snapshot of its current
     * values.
     */
    class Builder {
        internal var screenName: String? = null
        internal var subscreen: String? = null
        internal var interactionType: String? = null
        internal var itemName: String? = null
        internal var targetUserId: Int? = null
        internal var cellName: String? = null
        internal var cellIndex: Int? = null
        internal var cellDetail: String? = null
        internal var contentId: String? = null
        internal var sectionHeader: String? = null
        internal var activeStatus: String? = null
        internal var channelNotificationStatus: String? = null
        internal var badgeCount: Int? = null
        internal val extraProperties = HashMap<String, Any?>()

        fun setScreenName(screenName: String?) = apply { this.screenName = screenName }
        fun setSubscreen(subscreen: String?) = apply { this.subscreen = subscreen }
        fun setInteractionType(interactionType: String?) = apply { this.interactionType = interactionType }
        fun setItemName(itemName: String?) = apply { this.itemName = itemName }
        /**
         * The Int setters take a non-null value, so once set, these fields cannot be cleared back
         * to null through the Builder. The String setters do accept null.
         */
        fun setTargetUserId(targetUserId: Int) = apply { this.targetUserId = targetUserId }
        fun setCellName(cellName: String?) = apply { this.cellName = cellName }
        fun setCellIndex(cellIndex: Int) = apply { this.cellIndex = cellIndex }
        fun setCellDetail(cellDetail: String?) = apply { this.cellDetail = cellDetail }
        fun setContentId(contentId: String?) = apply { this.contentId = contentId }
        fun setSectionHeader(sectionHeader: String?) = apply { this.sectionHeader = sectionHeader }
        fun setActiveStatus(activeStatus: String?) = apply { this.activeStatus = activeStatus }
        fun setChannelNotificationStatus(status: String?) = apply { this.channelNotificationStatus = status }
        fun setBadgeCount(badgeCount: Int) = apply { this.badgeCount = badgeCount }
        /**
         * The given map is merged into the ones already set, not put in their place: a null
         * argument changes nothing, and a repeated key takes the later value.
         */
        fun setExtraProperties(extraProperties: Map<String, Any?>?) = apply {
            extraProperties?.let { this.extraProperties.putAll(it) }
        }

        fun build(): UiInteractionEvent = UiInteractionEvent(this)
    }
}
