package tv.twitch.android.shared.player.models

import tv.twitch.android.models.player.SeekTrigger

/**
 * @property seekDepartTimeMs The time the seek is departing from in ms
 * @property seekTargetTimeMs The time the seek is arriving to in ms
 * @property videoDuration The duration of the video in ms
 * @property seekStartTimeMs The time the seek started in ms
 * @property seekEndTimeMs The time the seek action ended
 * @property seekTrigger What triggered the seek
 */
class SeekInformation(
    seekDepartTimeMs: Long,
    seekTargetTimeMs: Long,
    private var videoDuration: Long,
    seekStartTimeMs: Long,
    private var seekEndTimeMs: Long? = null,
    val seekTrigger: SeekTrigger = SeekTrigger.UNSPECIFIED
) {

    /**
     * These can be read outside the class but set only inside it.
     */
    var seekDepartTimeMs = seekDepartTimeMs
        private set
    var seekTargetTimeMs = seekTargetTimeMs
        private set
    var seekStartTimeMs = seekStartTimeMs
        private set

    /**
     * Value equality over all six fields, including the private duration and end time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekInformation) return false
        if (this.seekDepartTimeMs != other.seekDepartTimeMs) return false
        if (this.seekTargetTimeMs != other.seekTargetTimeMs) return false
        if (this.videoDuration != other.videoDuration) return false
        if (this.seekStartTimeMs != other.seekStartTimeMs) return false
        if (this.seekEndTimeMs != other.seekEndTimeMs) return false
        if (this.seekTrigger != other.seekTrigger) return false
        return true
    }

    /**
     * Hashes the same fields as equals. A null end time contributes 0. The hash changes if a field
     * is changed, so an instance must not be changed while it is a hash key.
     */
    override fun hashCode(): Int {
        var result = seekDepartTimeMs.hashCode()
        result = 31 * result + seekTargetTimeMs.hashCode()
        result = 31 * result + videoDuration.hashCode()
        result = 31 * result + seekStartTimeMs.hashCode()
        result = 31 * result + (seekEndTimeMs?.hashCode() ?: 0)
        result = 31 * result + seekTrigger.hashCode()
        return result
    }

    /**
     * Prints the private fields too, in constructor order.
     */
    override fun toString(): String {
        return "SeekInformation(seekDepartTimeMs=$seekDepartTimeMs, seekTargetTimeMs=$seekTargetTimeMs, videoDuration=$videoDuration, seekStartTimeMs=$seekStartTimeMs, seekEndTimeMs=$seekEndTimeMs, seekTrigger=$seekTrigger)"
    }
}
