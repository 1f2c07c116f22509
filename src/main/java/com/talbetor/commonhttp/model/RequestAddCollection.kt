/*
 * Builds the request body for adding a collection item, which Gson serializes using the annotated
 * JSON names. Each factory in the companion fixes the type code and fills only the fields that
 * kind uses, leaving the rest null. Because Gson skips null fields by default, the JSON for a
 * given kind carries only its own keys plus "type".
 */
package com.talbetor.commonhttp.model

import com.google.gson.annotations.SerializedName

/**
 * Several properties go out under JSON keys that differ from their Kotlin names: videoSnapshot as
 * "videoImage", duration as "times", the location fields as "addressTitle", "addressImage", "lat"
 * and "lng", and notesId as "collectionId".
 */
data class RequestAddCollection(
    @SerializedName("type") val type: Int,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("fileSize") val fileSize: String? = null,
    @SerializedName("fileType") val fileType: String? = null,
    @SerializedName("videoImage") val videoSnapshot: String? = null,
    @SerializedName("times") val duration: String? = null,
    @SerializedName("addressTitle") val locationTitle: String? = null,
    @SerializedName("addressImage") val locationImage: String? = null,
    @SerializedName("lat") val locationLat: String? = null,
    @SerializedName("lng") val locationLng: String? = null,
    @SerializedName("collectionId") val notesId: String? = null
) {
    companion object {
        private const val TYPE_TEXT = 1
        private const val TYPE_IMAGE = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_FILE = 4
        private const val TYPE_LOCATION = 5// 收藏地址
        private const val TYPE_VOICE = 6// 收藏语音
        private const val TYPE_NOTES = 99// 收藏备忘录

        @JvmStatic
        fun text(sourceId: String?, content: String?) =
            RequestAddCollection(TYPE_TEXT, sourceId, content)

        @JvmStatic
        fun image(sourceId: String?, content: String?, fileName: String?) =
            RequestAddCollection(TYPE_IMAGE, sourceId, content, fileName)

        /**
         * Named arguments skip fileSize and fileType, so a video request leaves those null and
         * sends its snapshot and duration instead.
         */
        @JvmStatic
        fun video(
            sourceId: String?,
            content: String?,
            fileName: String?,
            videoSnapshot: String?,
            videoDuration: String?
        ) = RequestAddCollection(
            TYPE_VIDEO,
            sourceId,
            content,
            fileName,
            videoSnapshot = videoSnapshot,
            duration = videoDuration
        )

        @JvmStatic
        fun file(
            sourceId: String?,
            content: String?,
            fileName: String?,
            fileSize: String?,
            fileType: String?
        ) = RequestAddCollection(TYPE_FILE, sourceId, content, fileName, fileSize, fileType)

        @JvmStatic
        fun location(
            sourceId: String?,
            content: String?,
            locationTitle: String?,
            locationImage: String?,
            locationLat: String?,
            locationLng: String?
        ) = RequestAddCollection(
            TYPE_LOCATION,
            sourceId,
            content,
            locationTitle = locationTitle,
            locationImage = locationImage,
            locationLat = locationLat,
            locationLng = locationLng
        )

        /**
         * Voice shares the duration field with video, so both send it under "times".
         */
        @JvmStatic
        fun voice(
            sourceId: String?,
            content: String?,
            duration: String?
        ) = RequestAddCollection(
            TYPE_VOICE,
            sourceId,
            content,
            duration = duration
        )

        /**
         * Only type 99 and "collectionId" are set here, while sourceId and content stay null.
         */
        @JvmStatic
        fun notes(notesId: String?) = RequestAddCollection(TYPE_NOTES, notesId = notesId)
    }
}
