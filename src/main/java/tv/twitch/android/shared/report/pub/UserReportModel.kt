/*
 * Describes the content and user being reported: content type, ids, names, location, an optional
 * channel id and an optional extra string. The class is passed between screens as a hand-written
 * Parcelable, where writeToParcel and createFromParcel must handle fields in exactly the same
 * order. Equality and hashing cover all eight fields.
 */
package tv.twitch.android.shared.report.pub

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class UserReportModel(
    val contentType: ReportContentType ,
    val contentId: String,
    val userId: String,
    val userName: String,
    val displayName: String,
    val location: String,
    val channelId: Int? = null,
    val extra: String? = null
) :
    Parcelable {

    /**
     * Only userId and userName must be non-empty; contentId, displayName and location are not
     * checked.
     */
    fun isValidReportModel(): Boolean {
        return userId.isNotEmpty() && userName.isNotEmpty()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The enum travels by its name; valueOf throws if the name read back matches no
            // constant.
            writeString(contentType.name)
            writeString(contentId)
            writeString(userId)
            writeString(userName)
            writeString(displayName)
            writeString(location)
            // The nullable Int is encoded as a marker followed by the value: null writes 0, while
            // 42 writes 1 then 42.
            channelId.let { channelId ->
                if (channelId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(channelId)
                }
            }
            // extra may be null, so it is read back without a non-null assertion.
            writeString(extra)
        }
    }

    class Creator : Parcelable.Creator<UserReportModel> {
        override fun createFromParcel(src: Parcel): UserReportModel {
            return src.run {
                UserReportModel(
                    ReportContentType.valueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt().let {
                        // A 0 marker means null; any other marker means the next int is the
                        // channel id.
                        if (it == 0) {
                            null
                        } else {
                            readInt()
                        }
                    },
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<UserReportModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReportModel> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserReportModel) return false
        if (contentType != other.contentType) return false
        if (contentId != other.contentId) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (displayName != other.displayName) return false
        if (location != other.location) return false
        if (channelId != other.channelId) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserReportModel(contentType=$contentType, contentId=$contentId, userId=$userId, userName=$userName, displayName=$displayName, location=$location, channelId=$channelId, extra=$extra)"
    }
}
