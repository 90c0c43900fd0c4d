package tv.twitch.android.core.mvp.viewdelegate

import android.view.ViewGroup

/**
 * Wrapper around ViewGroups being passed into view delegates
 */
class ViewDelegateContainer(val viewGroup: ViewGroup)
