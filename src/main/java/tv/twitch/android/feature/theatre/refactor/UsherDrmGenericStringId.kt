package tv.twitch.android.feature.theatre.refactor

import tv.twitch.android.core.strings.R

/**
 * Supplies the resource id of the usher_drm_generic string on each call.
 */
private object UsherDrmGenericStringId : () -> Int {
    override fun invoke(): Int {
        return R.string.usher_drm_generic
    }
}
