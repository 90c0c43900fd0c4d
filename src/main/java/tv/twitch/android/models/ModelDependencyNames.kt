package tv.twitch.android.models

/**
 * Names of the @Named strings that fragment modules provide to their presenters and trackers.
 */
object ModelDependencyNames {
    const val ScreenName = "screenName"
    const val SubScreenName = "subScreenName"
    const val ScreenNameForFilterableContent = "screenNameForFilterableContent"
    const val PageName = "pageName"
    const val ForceExoplayer = "forceExoplayer"
    const val NielsenS2SEnabled = "nielsenS2SEnabled"
}
