/*
 * Describes a moment to publish as twelve optional strings covering text, media, address,
 * coordinates and several user and tag lists, each sent through Gson under its annotated key. The
 * same twelve values are written to the Parcel as strings in declaration order, and CREATOR
 * rebuilds the object from them by position.
 */
package com.talbetor.mofangim.datamodel.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * lat and lng are held as strings rather than numbers, so they are sent and parcelled exactly as
 * given.
 */
data class RequestReleaseMoment(
    @SerializedName(value = "content")
    val content:String? = null,
    @SerializedName(value = "images")
    val images:String? = null,
    @SerializedName(value = "video")
    val video:String? = null,
    @SerializedName(value = "face")
    val face:String? = null,
    @SerializedName(value = "address")
    val address:String? = null,
    @SerializedName(value = "tipsUsers")
    val tipsUsers:String? = null,
    @SerializedName(value = "canUsers")
    val canUsers:String? = null,
    @SerializedName(value = "nocanUser")
    val noCanUser:String? = null,
    @SerializedName(value = "lat")
    val lat:String? = null,
    @SerializedName(value = "lng")
    val lng:String? = null,
    @SerializedName(value = "friendstagsId")
    val friendsTagsId:String? = null,
    @SerializedName(value = "nofriendstagsId")
    val noFriendsTagsId:String? = null
) : Parcelable {

    /**
     * Each writeString pairs with one readString in createFromParcel by position; because every
     * field has the same type, swapping two lines would not fail but would silently exchange their
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(images)
        parcel.writeString(video)
        parcel.writeString(face)
        parcel.writeString(address)
        parcel.writeString(tipsUsers)
        parcel.writeString(canUsers)
        parcel.writeString(noCanUser)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(friendsTagsId)
        parcel.writeString(noFriendsTagsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestReleaseMoment> {
        override fun createFromParcel(parcel: Parcel): RequestReleaseMoment {
            // The arguments are positional and follow the constructor order from content to
            // noFriendsTagsId; strings written as null come back as null.
            return RequestReleaseMoment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestReleaseMoment?> {
            return arrayOfNulls(size)
        }
    }
}
