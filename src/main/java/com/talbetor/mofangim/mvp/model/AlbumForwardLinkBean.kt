/*
 * Carries the links and text used to share an album, as parsed by Gson, and lets them travel
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the four
 * strings in the same order: downloadUrl, forwardUrl, title, content.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 专辑分享链接
 */
data class AlbumForwardLinkBean(
    @SerializedName("downloadUrl")
    val downloadUrl: String? = null,
    @SerializedName("forwardUrl")
    val forwardUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeString(forwardUrl)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<AlbumForwardLinkBean> {
        override fun createFromParcel(parcel: Parcel): AlbumForwardLinkBean {
            // Every field is nullable, and readString returns null where writeString stored a
            // null. Missing values therefore come back as null instead of failing.
            return AlbumForwardLinkBean(
                downloadUrl = parcel.readString(),
                forwardUrl = parcel.readString(),
                title = parcel.readString(),
                content = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlbumForwardLinkBean?> {
            return arrayOfNulls(size)
        }
    }
}
