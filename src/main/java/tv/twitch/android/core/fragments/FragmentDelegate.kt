/*
 * Holds a TwitchFragment reference; the class declares no other members.
 */
package tv.twitch.android.core.fragments

class FragmentDelegate(private val fragment: TwitchFragment)
