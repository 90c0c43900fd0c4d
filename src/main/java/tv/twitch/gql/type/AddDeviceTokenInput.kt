/*
 * Holds the arguments for registering a device token. deviceToken and platform must be given, and
 * the other six fields default to Optional.Absent so callers can leave them out. equals, hashCode
 * and toString cover all eight fields in the same order. Two inputs are therefore equal only when
 * every field matches, including whether each optional is absent or present.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class AddDeviceTokenInput(
  val appBuild: Optional<String> = Optional.Absent,
  val deviceID: Optional<String> = Optional.Absent,
  val deviceName: Optional<String> = Optional.Absent,
  val deviceToken: String,
  val notificationCapabilitiesTypes: Optional<List<String>> = Optional.Absent,
  val onsiteCapabilitiesTypes: Optional<List<String>> = Optional.Absent,
  val platform: String,
  val userID: Optional<String> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddDeviceTokenInput) return false

    if (appBuild != other.appBuild) return false
    if (deviceID != other.deviceID) return false
    if (deviceName != other.deviceName) return false
    if (deviceToken != other.deviceToken) return false
    if (notificationCapabilitiesTypes != other.notificationCapabilitiesTypes) return false
    if (onsiteCapabilitiesTypes != other.onsiteCapabilitiesTypes) return false
    if (platform != other.platform) return false
    if (userID != other.userID) return false

    return true
  }

  /**
   * Each step multiplies the running result by 31 before adding the next field's hash. Swapping
   * two field values therefore changes the hash.
   */
  override fun hashCode(): Int {
    var result = appBuild.hashCode()
    result = 31 * result + deviceID.hashCode()
    result = 31 * result + deviceName.hashCode()
    result = 31 * result + deviceToken.hashCode()
    result = 31 * result + notificationCapabilitiesTypes.hashCode()
    result = 31 * result + onsiteCapabilitiesTypes.hashCode()
    result = 31 * result + platform.hashCode()
    result = 31 * result + userID.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddDeviceTokenInput(" +
        "appBuild=$appBuild, " +
        "deviceID=$deviceID, " +
        "deviceName=$deviceName, " +
        "deviceToken=$deviceToken, " +
        "notificationCapabilitiesTypes=$notificationCapabilitiesTypes, " +
        "onsiteCapabilitiesTypes=$onsiteCapabilitiesTypes, " +
        "platform=$platform, " +
        "userID=$userID)"
  }
}
