/*
 * A single query that says whether native picture-in-picture is used.
 */
package tv.twitch.android.core.fragments

interface IPictureInPictureSettings {
    fun usesNativePip(): Boolean
}
