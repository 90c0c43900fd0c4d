/*
 * Pairs a primary StreamModel with a launch Type, which is either the MultiView singleton or a
 * Squad identified by squadId. The parcel holds the stream's own fields first and then the type as
 * a parcelable. The creator reads them back in that same order. Each Type subclass supplies its
 * own CREATOR, and readParcelable uses it to rebuild the right case.
 */
package tv.twitch.android.models.streams

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.Playable

@SuppressLint("ParcelCreator")
data class MultiStreamLauncherModel(
    val primaryStreamModel: StreamModel = StreamModel(),
    val type: Type = Type.MultiView
) : Playable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        primaryStreamModel.writeToParcel(out, flags)
        // writeParcelable records the concrete class, so readParcelable can choose between the
        // MultiView and Squad creators when reading back.
        out.writeParcelable(type, flags)
    }

    sealed class Type : Parcelable {

        @SuppressLint("ParcelCreator")
        object MultiView : Type() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // MultiView has no data of its own. It writes a placeholder int so its creator has
                // a matching value to consume.
                out.writeInt(1)
            }

            @JvmField val CREATOR: Parcelable.Creator<MultiView> = object : Parcelable.Creator<MultiView> {
                override fun createFromParcel(parcel: Parcel): MultiView {
                    // Discards the placeholder int so the parcel position stays aligned, then
                    // returns the shared singleton.
                    parcel.readInt()
                    return MultiView
                }

                override fun newArray(size: Int): Array<MultiView?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @SuppressLint("ParcelCreator")
        data class Squad(val squadId: String) : Type() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(squadId)
            }

            companion object CREATOR : Parcelable.Creator<Squad> {
                override fun createFromParcel(parcel: Parcel): Squad {
                    // squadId is non-null and always written, so !! only fails on a misaligned
                    // parcel.
                    return Squad(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Squad?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MultiStreamLauncherModel> {
        override fun createFromParcel(parcel: Parcel): MultiStreamLauncherModel {
            return MultiStreamLauncherModel(parcelableCreator<StreamModel>().createFromParcel(parcel),
                                            parcel.readParcelable<Type>(MultiStreamLauncherModel::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<MultiStreamLauncherModel?> {
            return arrayOfNulls(size)
        }
    }
}
