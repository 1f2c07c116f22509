/*
 * Handles note content stored as segments wrapped in <div>...</div>. A segment carrying one of
 * three prefix markers is an image, video or location entry. Video and location payloads are JSON
 * objects parsed with Gson. The helpers test and strip these markers, insert text and location
 * blocks into a RichEditText, and reduce stored content to a plain-text summary plus a media list.
 * A location is rendered from a layout into a bitmap sized to the screen width minus the editor
 * padding, and inserted as a block image whose click opens MapActivity.
 */
package com.talbetor.commonhttp.utils

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.commonhttp.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talbetor.commonhttp.base.BaseApplication
import com.talbetor.commonhttp.map.MapActivity
import com.talbetor.commonhttp.richtext.LocationVm
import com.talbetor.commonhttp.richtext.VideoBean
import com.yuruiyin.richeditor.RichEditText
import com.yuruiyin.richeditor.model.BlockImageSpanVm
import com.yuruiyin.richeditor.model.RichEditorBlock
import com.yuruiyin.richeditor.utils.BitmapUtil
import com.yuruiyin.richeditor.utils.ViewUtil
import com.yuruiyin.richeditor.utils.WindowUtil

//笔记工具类
object NotesUtil {

    private const val TYPE_IMAGE = "mf_image:"
    private const val TYPE_VIDEO = "mf_video:"
    private const val TYPE_LOCATION = "mf_address:"

    /**
     * These checks use contains, so a marker anywhere in the string counts, not just at the start.
     */
    @JvmStatic
    fun isImage(target: String?) = target?.contains(TYPE_IMAGE) == true

    @JvmStatic
    fun isVideo(target: String?) = target?.contains(TYPE_VIDEO) == true

    @JvmStatic
    fun isLocation(target: String?) = target?.contains(TYPE_LOCATION) == true

    /**
     * Removes every occurrence of the marker. A null target gives an empty string.
     */
    @JvmStatic
    fun getImage(target: String?): String = target?.replace(TYPE_IMAGE, "") ?: ""

    @JvmStatic
    fun getVideo(target: String?): VideoBean? {
        // Drops the marker, then parses from the first "{" to the end. A null target gives null,
        // and malformed JSON is caught as JsonSyntaxException and also gives null.
        return try {
            target?.replace(TYPE_VIDEO, "")?.run {
                Gson().fromJson(substring(indexOf("{"), length), VideoBean::class.java)
            }
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    @JvmStatic
    fun getLocation(target: String?): LocationVm? {
        return try {
            target?.replace(TYPE_LOCATION, "")?.run {
                Gson().fromJson(substring(indexOf("{")), LocationVm::class.java)
            }
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    @JvmStatic
    fun insertText(content: String, richEditText: RichEditText) {
        // Insertion is unstyled plain text, since no span object or inline styles are set.
        val block = RichEditorBlock()
        block.blockType = "block_normal_text"
        block.text = content
        block.blockImageSpanObtainObject = null
        block.inlineStyleEntityList = null
        richEditText.insertBlockText(block)
    }

    @JvmStatic
    fun insertLocation(
        activity: AppCompatActivity,
        locationVm: LocationVm,
        richEditText: RichEditText
    ) {
        val contentView =
            activity.layoutInflater.inflate(R.layout.layout_notes_location, null)
        val clContainer = contentView.findViewById<ConstraintLayout>(R.id.cl_container)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = contentView.findViewById<TextView>(R.id.tv_subtitle)
        tvTitle.text = locationVm.title
        tvSubTitle.text = locationVm.subtitle
        (clContainer.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // Clears any start and end margins on the container before the view is laid out at
            // editTextWidth.
            marginStart = 0
            marginEnd = 0
            clContainer.layoutParams = this
        }
        val editTextWidth: Int = getEditTextWidthWithoutPadding(activity)
        val heightExpectMatch = getLocationItemHeight(activity)
        // 将自定义视图布局到指定的宽高大小
        ViewUtil.layoutView(contentView, editTextWidth, heightExpectMatch)
        // locationVm is stored as the span object, so the click callback below can read it back
        // and cast it to LocationVm.
        val blockImageSpanVm = BlockImageSpanVm(
            locationVm,
            editTextWidth,
            heightExpectMatch
        )
        // 将定义的自定义视图通过 BitmapUtil 将其获取成bitmap，插入到富文本编辑器的指定位置
        richEditText.insertBlockImage(
            BitmapUtil.getBitmap(contentView),
            blockImageSpanVm
        ) {
            val spanObject = it.blockImageSpanVm.spanObject
            // Destructuring is positional: it takes components 1, 2, 4 and 5 of LocationVm and
            // skips the third, so it depends on that class's component order.
            val (title, subTitle, _, latitude, longitude) = spanObject as LocationVm

            val intent = Intent(BaseApplication.getContext(), MapActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("subtitle", subTitle)
            intent.putExtra("lat", latitude)
            intent.putExtra("lng", longitude)
            intent.putExtra("tag", "")
            // The flag lets startActivity succeed if the context returned by
            // TUIRouter.getContext() is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            TUIRouter.getContext().startActivity(intent)
        }
    }

    /**
     * Returns Pair(text, media). Text before the first <div>, and pieces without </div>, are
     * dropped. For example, "<div>hi</div><div>mf_image:a.png</div><div>mf_address:{}</div>"
     * yields ("hi " + location label + " ", "mf_image:a.png,,"). Media entries keep their markers
     * and each ends with ",,". Null content gives ("", "").
     */
    @JvmStatic
    fun formatNotesContent(context: Context, content: String?) =
        with(StringBuilder()) {
            val media = StringBuilder()
            content?.split("<div>")
                ?.filter { it.contains("</div>") }
                ?.map { it.replace("</div>", "") }
                ?.forEach {
                    if (isImage(it) || isVideo(it)) {
                        // Blank text segments are skipped, while image and video segments go to
                        // the media list in order.
                        media.append(it).append(",,")
                    } else if (isLocation(it)) {
                        append(context.getString(R.string.collection_location)).append(" ")
                    } else {
                        if (it.isNotBlank()) append(it).append(" ")
                    }
                }
            Pair(this.toString(), media.toString())
        }

    @JvmStatic
    fun getNotesFirstMedia(content: String?): String {
        // Uses the same segmenting as formatNotesContent and returns the first image or video
        // segment with its marker still attached, or an empty string if there is none.
        return content?.split("<div>")
            ?.filter { it.contains("</div>") }
            ?.map { it.replace("</div>", "") }
            ?.find { isImage(it) || isVideo(it) }
            ?: ""
    }

    /**
     * 获取编辑器中不计算 padding 的宽度
     */
    private fun getEditTextWidthWithoutPadding(context: Context): Int {
        // Index 0 of the screen size is the width. Padding is subtracted for both sides, then the
        // float result is truncated by toInt.
        return (WindowUtil.getScreenSize(context)[0]
                - context.resources.getDimension(R.dimen.notes_editor_padding) * 2).toInt()
    }

    private fun getLocationItemHeight(context: Context) =
        context.resources.getDimension(R.dimen.notes_editor_location_height).toInt()

}
