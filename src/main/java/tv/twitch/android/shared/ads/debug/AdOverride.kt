/*
 * Lists the debug ad overrides a tester can pick; None applies none.
 */
package tv.twitch.android.shared.ads.debug

enum class AdOverride {
    None,
    SingleAppInstall,
    PodAppInstall,
    UiTestAd,
    AudioAdPod,
    AudioAdSingle,
    LeftThird
}
