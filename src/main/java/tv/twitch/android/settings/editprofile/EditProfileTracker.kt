/*
 * Turns edit-profile screen activity into analytics events. Taps become UiInteractionEvents sent
 * through pageViewTracker, always stamped with the same screen, subscreen and interaction type.
 * Every other event goes through analyticsTracker.trackEvent as an event name plus a property map
 * built fresh on each call. SaveTarget supplies two separate strings: a property value for the
 * save-attempt and GQL events, and a section name for the edit-profile events. The class holds no
 * state beyond its two trackers, so calls may come in any order.
 */
package tv.twitch.android.settings.editprofile

import javax.inject.Inject
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class EditProfileTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Builds the shared tap event for itemName and sends it; only the item name differs between
     * tap events.
     */
    fun trackUiInteraction(itemName: String) = with(defaultTapUIEventBuilder(itemName)) {
        pageViewTracker.uiInteraction(this.build())
    }

    fun trackGalleryPermissionsGranted(permissionGranted: Boolean) {
        // Sends only the permission outcome; no section or target is attached to this event.
        analyticsTracker.trackEvent(PHOTO_LIBRARY_PERMISSIONS, hashMapOf(PERMISSION_GRANTED to permissionGranted))
    }

    //
    // Analytics Events
    //

    fun trackPhotoGalleryEvent(saveTarget: SaveTarget, action: PhotoGalleryActions) = with(mutableMapOf<String, Any?>()) {
        // The action is always "other", and the specific gallery step goes into action_details.
        // For example, Banner with SelectLibrary sends section "profile_banner", action "other"
        // and action_details "select_library".
        analyticsTracker.trackEvent(
                MOBILE_PROFILE_EDIT_EVENT_NAME,
                this.apply {
                    put(SECTION, saveTarget.sectionName)
                    put(ACTION, OTHER)
                    put(ACTION_DETAILS, action.actionDetail)
                }
        )
    }

    /**
     * actionDetails defaults to null, and the null is still put into the map, so the key is
     * present with a null value.
     */
    fun trackDiscardEvent(saveTarget: SaveTarget, actionDetails: String? = null) = with(mutableMapOf<String, Any?>()) {
        analyticsTracker.trackEvent(
                MOBILE_PROFILE_EDIT_EVENT_NAME,
                this.apply {
                    put(SECTION, saveTarget.sectionName)
                    put(ACTION, DISCARD)
                    put(ACTION_DETAILS, actionDetails)
                }
        )
    }

    /**
     * Same shape as the discard event, but the action is "edit".
     */
    fun trackEditEvent(saveTarget: SaveTarget, actionDetails: String? = null) = with(mutableMapOf<String, Any?>()) {
        analyticsTracker.trackEvent(
                MOBILE_PROFILE_EDIT_EVENT_NAME,
                this.apply {
                    put(SECTION, saveTarget.sectionName)
                    put(ACTION, EDIT)
                    put(ACTION_DETAILS, actionDetails)
                }
        )
    }

    /**
     * Sends only the target's property value, with no section. For example, Username sends
     * profile_property_name "username".
     */
    fun trackSaveAttempted(saveTarget: SaveTarget) = with(mutableMapOf<String, Any?>()) {
        analyticsTracker.trackEvent(
                MOBILE_PROFILE_CHANGE_EVENT_NAME,
                this.apply {
                    put(PROFILE_PROPERTY_NAME, saveTarget.propertyValue)
                }
        )
    }

    /**
     * Sends two events per call, first the GQL result and then the edit-profile save. success is
     * true only for the Success object. error is the Failure's errorString, and it is null for
     * Success or for a Failure without text. For example, DisplayName with Success sends
     * "display_name", true and null.
     */
    fun trackSaveResult(saveTarget: SaveTarget, saveResult: SaveResult, actionDetails: String? = null) {
        analyticsTracker.trackEvent(
                MOBILE_PROFILE_GQL_EVENT_NAME,
                mapOf(
                        PROFILE_PROPERTY_NAME to saveTarget.propertyValue,
                        SUCCESS to (saveResult == SaveResult.Success),
                        ERROR to (saveResult as? SaveResult.Failure)?.errorString
                )
        )

        // This second event repeats success and error, and it also adds the section and
        // action_details that the GQL event lacks.
        mutableMapOf<String, Any?>().run {
            analyticsTracker.trackEvent(
                    MOBILE_PROFILE_EDIT_EVENT_NAME,
                    this.apply {
                        put(SECTION, saveTarget.sectionName)
                        put(ACTION, SAVE)
                        put(ACTION_DETAILS, actionDetails)
                        put(SUCCESS, saveResult == SaveResult.Success)
                        put(ERROR, (saveResult as? SaveResult.Failure)?.errorString)
                    }
            )
        }

    }

    /**
     * Fixes the interaction type to "tap", the screen to "settings" and the subscreen to
     * "edit_profile"; the caller supplies only the item name.
     */
    private fun defaultTapUIEventBuilder(clickTarget: String): UiInteractionEvent.Builder =
            UiInteractionEvent.Builder()
                    .setItemName(clickTarget)
                    .setInteractionType(TAP_INTERACTION_NAME)
                    .setScreenName(SETTINGS_SCREEN_NAME)
                    .setSubscreen(EDIT_PROFILE_SUBSCREEN)

    /**
     * Success is a singleton and is matched by equality. Failure may carry a null error string.
     */
    sealed class SaveResult {
        data class Failure(val errorString: String?) : SaveResult()
        object Success : SaveResult()
    }

    /**
     * Each gallery step maps to one fixed action_details string.
     */
    sealed class PhotoGalleryActions(val actionDetail: String) {
        object StartCamera : PhotoGalleryActions(START_CAMERA_ACTION)
        object StartLibrary : PhotoGalleryActions(START_LIBRARY_ACTION)
        object SelectCamera : PhotoGalleryActions(SELECT_CAMERA_ACTION)
        object SelectLibrary : PhotoGalleryActions(SELECT_LIBRARY_ACTION)
    }

    /**
     * The two strings can differ. For example, Username has property value "username" but section
     * "user_name", and Description has "description" but section "bio".
     */
    sealed class SaveTarget(val propertyValue: String, val sectionName: String) {
        object Image : SaveTarget("image", PROFILE_IMAGE_SECTION)
        object Banner : SaveTarget("banner", PROFILE_BANNER_SECTION)
        object Username : SaveTarget("username", USERNAME_SECTION)
        object DisplayName : SaveTarget("display_name", DISPLAY_NAME_SECTION)
        object Description : SaveTarget("description", BIO_SECTION)
        object SocialLinks : SaveTarget("social", SOCIAL_SECTION)
    }

    companion object {
        // Events
        private const val PHOTO_LIBRARY_PERMISSIONS = "photo_library_permissions"
        private const val MOBILE_PROFILE_CHANGE_EVENT_NAME = "mobile_profile_change"
        /**
         * Shared by the gallery, discard, edit and save events, which tell themselves apart by
         * their action property.
         */
        private const val MOBILE_PROFILE_EDIT_EVENT_NAME = "mobile_setting_edit_profile"
        private const val MOBILE_PROFILE_GQL_EVENT_NAME = "mobile_profile_gql"

        // Properties
        private const val PERMISSION_GRANTED = "permission_granted"
        private const val PROFILE_PROPERTY_NAME = "profile_property_name"
        private const val SUCCESS = "success"
        private const val SECTION = "section"
        private const val ACTION = "action"
        private const val SETTINGS_SCREEN_NAME = "settings"
        private const val ERROR = "error"
        private const val ACTION_DETAILS = "action_details"

        // Values
        private const val EDIT_PROFILE_SUBSCREEN = "edit_profile"
        private const val USERNAME_SECTION = "user_name"
        private const val PROFILE_IMAGE_SECTION = "profile_image"
        private const val PROFILE_BANNER_SECTION = "profile_banner"
        private const val DISPLAY_NAME_SECTION = "display_name"
        private const val BIO_SECTION = "bio"
        private const val SOCIAL_SECTION = "social"

        // Actions
        private const val SAVE = "save"
        private const val DISCARD = "discard"
        private const val EDIT = "edit"
        private const val OTHER = "other"
        private const val START_CAMERA_ACTION = "start_camera"
        private const val START_LIBRARY_ACTION = "start_library"
        private const val SELECT_CAMERA_ACTION = "select_camera"
        private const val SELECT_LIBRARY_ACTION = "select_library"

        // Values
        private const val TAP_INTERACTION_NAME = "tap"
    }
}
