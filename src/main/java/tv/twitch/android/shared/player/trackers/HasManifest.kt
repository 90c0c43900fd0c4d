package tv.twitch.android.shared.player.trackers

import tv.twitch.android.models.manifest.ManifestModel

/** A tracked content type played from a manifest, whose node, cluster and serving id are tracked. */
interface HasManifest {
    val manifest: ManifestModel
}
