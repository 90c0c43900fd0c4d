package tv.twitch.gql.type

/**
 * All six fields are required; there are no Optional or defaulted parameters.
 */
class AddRecommendationFeedbackInput(
  /**
   * Specified category of feedback in relation to the item type
   */
  val category: RecommendationFeedbackCategory,
  /**
   * The recommended item being interacted with
   */
  val itemID: String,
  /**
   * Type, such as game or channel
   */
  val itemType: RecommendationFeedbackType,
  /**
   * Page where the item is located
   */
  val sourceItemPage: String,
  /**
   * ID of the GraphQL request that populated the source page of the recommended item
   */
  val sourceItemRequestID: String,
  /**
   * ID that is used to track the source recommended item throughout its lifetime with the user
   */
  val sourceItemTrackingID: String
) {
  /**
   * Equality covers both enums and all four identifier strings; the same item with a different
   * tracking or request ID is a distinct input.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddRecommendationFeedbackInput) return false

    if (category != other.category) return false
    if (itemID != other.itemID) return false
    if (itemType != other.itemType) return false
    if (sourceItemPage != other.sourceItemPage) return false
    if (sourceItemRequestID != other.sourceItemRequestID) return false
    if (sourceItemTrackingID != other.sourceItemTrackingID) return false

    return true
  }

  /**
   * Mixes the same six fields as equals, in declaration order.
   */
  override fun hashCode(): Int {
    var result = category.hashCode()
    result = 31 * result + itemID.hashCode()
    result = 31 * result + itemType.hashCode()
    result = 31 * result + sourceItemPage.hashCode()
    result = 31 * result + sourceItemRequestID.hashCode()
    result = 31 * result + sourceItemTrackingID.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddRecommendationFeedbackInput(" +
        "category=$category, " +
        "itemID=$itemID, " +
        "itemType=$itemType, " +
        "sourceItemPage=$sourceItemPage, " +
        "sourceItemRequestID=$sourceItemRequestID, " +
        "sourceItemTrackingID=$sourceItemTrackingID)"
  }
}
