/*
 * Holds one hype train configuration as an immutable value object that implements Apollo's
 * Executable.Data, so it can serve as parsed GraphQL response data. Each list or optional field
 * wraps a nested class that pairs a __typename string with another fragment object. Every class
 * defines equals, hashCode and toString by hand over all of its constructor properties, so
 * instances compare and print by content. There is no mutable state and no required order of
 * calls.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.HypeTrainDifficulty

/**
 * Every property is a read-only val, so an instance can be shared and used as a map key as long as
 * the nested objects it holds don't change.
 */
class HypeTrainConfig(
  val id: String,
  val isEnabled: Boolean,
  val levelDurationSeconds: Int,
  val difficulty: HypeTrainDifficulty,
  val difficultySettings: List<DifficultySetting>,
  val conductorRewards: List<ConductorReward>,
  val notificationThresholds: List<NotificationThreshold>,
  val participationConversionRates: List<ParticipationConversionRate>,
  val calloutEmote: CalloutEmote?,
) : Executable.Data {
  /**
   * Compares fields in declaration order and returns false at the first difference. The four List
   * fields use List equality, which depends on element order: the same settings in another order
   * count as unequal. A null calloutEmote equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HypeTrainConfig) return false
          
    if (id != other.id) return false
    if (isEnabled != other.isEnabled) return false
    if (levelDurationSeconds != other.levelDurationSeconds) return false
    if (difficulty != other.difficulty) return false
    if (difficultySettings != other.difficultySettings) return false
    if (conductorRewards != other.conductorRewards) return false
    if (notificationThresholds != other.notificationThresholds) return false
    if (participationConversionRates != other.participationConversionRates) return false
    if (calloutEmote != other.calloutEmote) return false
        
    return true
  }
    
  /**
   * Folds the fields with the usual multiply-by-31 scheme, so it agrees with equals because both
   * read the same nine fields. For example, if id.hashCode() is 5, isEnabled is true and
   * levelDurationSeconds is 60, the value is 156 after the second step and 4896 after the third.
   * Int arithmetic silently wraps on overflow, which is acceptable for a hash.
   */
  override fun hashCode(): Int {
    var __result = id.hashCode()
    // A Boolean adds 1 for true and 0 for false.
    __result = 31 * __result + (if (isEnabled) 1 else 0)
    // The Int adds its raw value, so a negative duration simply lowers the hash.
    __result = 31 * __result + levelDurationSeconds
    __result = 31 * __result + difficulty.hashCode()
    __result = 31 * __result + difficultySettings.hashCode()
    __result = 31 * __result + conductorRewards.hashCode()
    __result = 31 * __result + notificationThresholds.hashCode()
    __result = 31 * __result + participationConversionRates.hashCode()
    // A missing callout emote adds 0, the same as an emote whose own hash is 0. That collision is
    // harmless because equals still separates the two.
    __result = 31 * __result + (calloutEmote?.hashCode() ?: 0)
        
    return __result
  }
    
  /**
   * Lists and nested objects print through their own toString, so the output is only as detailed
   * as theirs.
   */
  override fun toString(): String =
    "HypeTrainConfig(" +
        "id=$id, " + 
        "isEnabled=$isEnabled, " + 
        "levelDurationSeconds=$levelDurationSeconds, " + 
        "difficulty=$difficulty, " + 
        "difficultySettings=$difficultySettings, " + 
        "conductorRewards=$conductorRewards, " + 
        "notificationThresholds=$notificationThresholds, " + 
        "participationConversionRates=$participationConversionRates, " + 
        "calloutEmote=$calloutEmote" + 
      ")"
    
  /**
   * Equality covers __typename as well as the wrapped setting, so two wrappers holding equal
   * settings but different typename strings are unequal.
   */
  class DifficultySetting(
    val __typename: String,
    val hypeTrainDifficultySetting: HypeTrainDifficultySetting,
  ) {
    /**
     * The content comparison is delegated to the equals method of HypeTrainDifficultySetting.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DifficultySetting) return false
            
      if (__typename != other.__typename) return false
      if (hypeTrainDifficultySetting != other.hypeTrainDifficultySetting) return false
            
      return true
    }
        
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainDifficultySetting.hashCode()
            
      return __result
    }
        
    override fun toString(): String =
      "DifficultySetting(" +
          "__typename=$__typename, " + 
          "hypeTrainDifficultySetting=$hypeTrainDifficultySetting" + 
        ")"
  }
    
  /**
   * Follows the same pattern as DifficultySetting: __typename is compared first, then the
   * HypeTrainConductorReward it holds.
   */
  class ConductorReward(
    val __typename: String,
    val hypeTrainConductorReward: HypeTrainConductorReward,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ConductorReward) return false
            
      if (__typename != other.__typename) return false
      if (hypeTrainConductorReward != other.hypeTrainConductorReward) return false
            
      return true
    }
        
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainConductorReward.hashCode()
            
      return __result
    }
        
    override fun toString(): String =
      "ConductorReward(" +
          "__typename=$__typename, " + 
          "hypeTrainConductorReward=$hypeTrainConductorReward" + 
        ")"
  }
    
  /**
   * Wraps one HypeTrainNotificationThreshold. Both hashCode and equals read __typename and the
   * wrapped object, in that order.
   */
  class NotificationThreshold(
    val __typename: String,
    val hypeTrainNotificationThreshold: HypeTrainNotificationThreshold,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NotificationThreshold) return false
            
      if (__typename != other.__typename) return false
      if (hypeTrainNotificationThreshold != other.hypeTrainNotificationThreshold) return false
            
      return true
    }
        
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainNotificationThreshold.hashCode()
            
      return __result
    }
        
    override fun toString(): String =
      "NotificationThreshold(" +
          "__typename=$__typename, " + 
          "hypeTrainNotificationThreshold=$hypeTrainNotificationThreshold" + 
        ")"
  }
    
  /**
   * Wraps one HypeTrainParticipationConversionRate. Its list in the outer class is compared
   * element by element through this equals.
   */
  class ParticipationConversionRate(
    val __typename: String,
    val hypeTrainParticipationConversionRate: HypeTrainParticipationConversionRate,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParticipationConversionRate) return false
            
      if (__typename != other.__typename) return false
      if (hypeTrainParticipationConversionRate != other.hypeTrainParticipationConversionRate) return false
            
      return true
    }
        
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainParticipationConversionRate.hashCode()
            
      return __result
    }
        
    override fun toString(): String =
      "ParticipationConversionRate(" +
          "__typename=$__typename, " + 
          "hypeTrainParticipationConversionRate=$hypeTrainParticipationConversionRate" + 
        ")"
  }
    
  /**
   * Both fields are non-null here: the outer calloutEmote property carries the optionality, not
   * the wrapped HypeTrainCalloutEmote.
   */
  class CalloutEmote(
    val __typename: String,
    val hypeTrainCalloutEmote: HypeTrainCalloutEmote,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CalloutEmote) return false
            
      if (__typename != other.__typename) return false
      if (hypeTrainCalloutEmote != other.hypeTrainCalloutEmote) return false
            
      return true
    }
        
    /**
     * The order of the hash terms matters. The typename is multiplied by 31, so swapping the two
     * terms would change the result, although equal objects would still hash equally.
     */
    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + hypeTrainCalloutEmote.hashCode()
            
      return __result
    }
        
    override fun toString(): String =
      "CalloutEmote(" +
          "__typename=$__typename, " + 
          "hypeTrainCalloutEmote=$hypeTrainCalloutEmote" + 
        ")"
  }
}
