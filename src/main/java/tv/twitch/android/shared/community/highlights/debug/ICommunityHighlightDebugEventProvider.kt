/*
 * Contract for simulating a community highlight of a given type through an updater, plus a hook
 * called when the debug presenter is destroyed.
 */
package tv.twitch.android.shared.community.highlights.debug

import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater

interface ICommunityHighlightDebugEventProvider {
    fun onDestroy()

    fun simulateEvent(eventType: CommunityHighlightType, update: CommunityHighlightUpdater)
}
