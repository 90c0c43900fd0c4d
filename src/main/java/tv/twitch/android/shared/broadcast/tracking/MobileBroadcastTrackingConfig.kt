package tv.twitch.android.shared.broadcast.tracking

/**
 * Class to define what brands the broadcasting software and what
 * version of the sdk is being used
 * @param broadcasterSoftware the software that is running broadcasting aka the name of the sdk
 * @param version sdk version
 */
class MobileBroadcastTrackingConfig(val broadcasterSoftware: String, val version: String) {
    /**
     * Two configs are equal only when both the software name and the version match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileBroadcastTrackingConfig) return false

        if (broadcasterSoftware != other.broadcasterSoftware) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = broadcasterSoftware.hashCode()
        // Order matters. With hashes 1 and 2 the result is 31*1+2=33, but the same values swapped
        // give 31*2+1=63.
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "MobileBroadcastTrackingConfig(broadcasterSoftware=$broadcasterSoftware, version=$version)"
    }
}
