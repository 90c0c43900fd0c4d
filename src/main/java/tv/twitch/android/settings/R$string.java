/*
 * Holds integer IDs for string resources of the settings module as static final ints. The class
 * serves only as a namespace and cannot be instantiated.
 */
package tv.twitch.android.settings;

public final class R$string {
	/**
	 * Unlike the other resource lists, these fields are not in numeric order: 2131954907 and
	 * 2131954955 come before 2131952706. Field order has no effect on the values, so entries can
	 * be moved or added anywhere without changing any ID.
	 */
	public static final int transition_hide_friendly_face = 2131954907;
	public static final int transition_show_friendly_face = 2131954955;
	public static final int edit_profile_edit_display_name_expected_loaded_edited_and_unattempted_x = 2131952706;
	public static final int edit_profile_edit_display_name_expected_loaded_unedited_or_edited_unattempted_failed_x = 2131952707;
	public static final int edit_profile_edit_display_name_expected_loading_x = 2131952708;
	public static final int edit_profile_edit_username_attempt_save_while_saved_or_invalid_x = 2131952722;
	public static final int edit_profile_edit_username_attempt_save_while_saving_x = 2131952723;
	public static final int edit_profile_edit_username_attempt_save_while_unchecked_checking_or_unavailable_x = 2131952724;
	public static final int edit_profile_edit_username_attempt_save_while_unedited_or_locally_invalid_x = 2131952725;
	public static final int edit_profile_edit_username_save_new_username_failed_while_unedited_or_locally_invalid_x = 2131952744;
	public static final int edit_profile_edit_username_save_new_username_while_unattempted_saved_invalid_or_needs_reauth_x = 2131952745;
	public static final int edit_profile_edit_username_update_new_username_while_saved_x = 2131952747;
	public static final int edit_profile_edit_username_update_new_username_while_saving_x = 2131952748;
	public static final int edit_profile_edit_username_complete_missing_username = 2131952729;
	public static final int edit_profile_image_upload_image_type_missing = 2131952750;
	/**
	 * Values are compile-time constants, so every class that reads one holds its own copy.
	 * Renumbering an entry means rebuilding those readers.
	 */
	public static final int error_during_amazon_prime_logout = 2131952865;
	public static final int kisa_camera_permission_en_kr = 2131953440;
	public static final int kisa_camera_permission_ko_kr = 2131953441;
	public static final int kisa_photo_library_permission_en_kr = 2131953444;
	public static final int kisa_photo_library_permission_ko_kr = 2131953445;
	public static final int unknown_destination_x = 2131955033;

	/**
	 * The private constructor leaves static field access as the only way to use this class.
	 */
	private R$string() {
	}
}
