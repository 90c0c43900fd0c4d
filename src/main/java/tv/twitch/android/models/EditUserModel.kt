/*
 * Data class holding one description string, with generated equals and copy.
 */
package tv.twitch.android.models

data class EditUserModel(val description: String)
