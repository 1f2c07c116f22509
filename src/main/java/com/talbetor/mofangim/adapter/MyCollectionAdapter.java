/*
 * Lists saved collection items, each showing one content block chosen by its type: text, image,
 * video thumbnail, file, location, voice length, link or note. An optional select mode shows a
 * checkbox per row. In multi-select, state lives on each item's choosed flag and is reported to
 * CheckChildListener; in single mode only the row whose adapter position equals pos, set through
 * setPos, is checked. convert hides every block first and then shows the one for the item's type.
 * The pin marker can be refreshed alone with the PAYLOAD_UPDATE_TOP payload.
 */
package com.talbetor.mofangim.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.utils.NotesUtil;
import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.interfaces.CheckChildListener;
import com.talbetor.mofangim.utils.GlideUtils;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;

import java.util.List;

import kotlin.Pair;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionBean.DataDTO, BaseViewHolder> {

    /**
     * Pass this as the payload of a notifyItemChanged call to update only the pin marker without
     * rebinding the whole row.
     */
    public static final String PAYLOAD_UPDATE_TOP = "payloadUpdateTop";
    /**
     * Starts from the constructor's isAllShow flag and decides whether checkboxes are shown and
     * taps toggle them.
     */
    private boolean isSelectModel;
    private boolean isSingle;
    /**
     * -1 matches no adapter position, so in single mode no checkbox is checked until setPos is
     * called.
     */
    private int pos = -1;
    private CheckChildListener checkChildListener;

    public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollectionBean.DataDTO> data, boolean isAllShow, boolean isSingle) {
        super(layoutResId, data);
        this.isSelectModel = isAllShow;
        this.isSingle = isSingle;
    }

    public CheckChildListener getCheckChildListener() {
        return checkChildListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.checkChildListener = checkChildListener;
    }

    /**
     * Switching the mode either way clears every item's choosed flag before the redraw, so a
     * selection never carries over into the next session.
     */
    public void setSelectModel(boolean selectModel) {
        isSelectModel = selectModel;
        resetChooseStatus();
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // In select mode a row tap flips the row's checkbox and the item's flag, tells the
        // listener, and returns early so the normal item click does not fire.
        if (isSelectModel) {
            MyCollectionBean.DataDTO item = getItem(position);
            // getItem returns null for a position outside the data, and the tap is then ignored.
            if (item == null) return;
            CheckBox ckGoodsSelect = v.findViewById(R.id.check_box);
            boolean ckValue = !ckGoodsSelect.isChecked();
            item.setChoosed(ckValue);
            ckGoodsSelect.setChecked(ckValue);
            if (checkChildListener != null) {
                checkChildListener.checkChild(position, ckValue);
            }
            return;
        }
        super.setOnItemClick(v, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionBean.DataDTO item) {
        holder.setText(R.id.tv_source, item.getNickname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The position is captured at bind time for the checkbox listener. If rows shift without a
        // rebind, the listener reports the old position.
        int adapterPosition = holder.getAdapterPosition();
        CheckBox ckGoodsSelect = holder.getView(R.id.check_box);
        // Outside select mode the box is also unchecked so a recycled view does not keep an old
        // tick.
        if (!this.isSelectModel) {
            ckGoodsSelect.setVisibility(View.GONE);
            ckGoodsSelect.setChecked(false);
        } else {
            ckGoodsSelect.setVisibility(View.VISIBLE);
            if (isSingle) {
                // Single mode compares against pos only and ignores the item's choosed flag.
                if (pos == holder.getAdapterPosition()) {
                    ckGoodsSelect.setChecked(true);
                } else {
                    ckGoodsSelect.setChecked(false);
                }
            } else {
                ckGoodsSelect.setChecked(item.isChoosed());
                // A new listener replaces the recycled one on each bind. By the time onClick runs,
                // the CheckBox has already toggled itself, so its new state is copied into the
                // item.
                ckGoodsSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChoosed(((CheckBox) v).isChecked());
                        ckGoodsSelect.setChecked(((CheckBox) v).isChecked());
                        if (checkChildListener != null) {
                            checkChildListener.checkChild(adapterPosition, ((CheckBox) v).isChecked());
                        }
                    }
                });
            }
        }
        // Views are recycled, so every content block is hidden before the one for this type is
        // shown. Types without a branch end up with no block visible, and type 7 shows the link
        // view without setting any text on it.
        setItemVisibility(holder);

        setItemTop(holder, item.isTop());

        if (item.getType() == 1) {
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, item.getContent());
        } else if (item.getType() == 2) {
            holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, item.getContent(), (ImageView) holder.getView(R.id.iv_image),
                    new RequestOptions());
        } else if (item.getType() == 3) {
            holder.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, item.getVideoImage(), (ImageView) holder.getView(R.id.iv_video_image),
                    new RequestOptions());
        } else if (item.getType() == 4) {
            holder.getView(R.id.rl_file).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_file_name, item.getFileName());
            holder.setText(R.id.tv_file_type, item.getFileType());
            // An empty size string is replaced with "0" on the item itself so parseLong gets a
            // number. For example, "2048" is passed to formatFileSize as 2048L. A non-numeric
            // string would throw NumberFormatException.
            if (item.getFileSize().isEmpty()) {
                item.setFileSize("0");
            }
            holder.setText(R.id.tv_file_size, FileUtil.formatFileSize(Long.parseLong(item.getFileSize())));
        } else if (item.getType() == 5) {
            holder.getView(R.id.rl_location).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_location_name, item.getContent());
            holder.setText(R.id.tv_location_name_one, item.getAddressTitle());
        } else if (item.getType() == 6) {
            holder.getView(R.id.rl_sound).setVisibility(View.VISIBLE);
            // The ” mark is appended after the recorded length.
            holder.setText(R.id.tv_sound_length, item.getTimes() + "”");
        } else if (item.getType() == 7) {
            holder.getView(R.id.tv_link_text).setVisibility(View.VISIBLE);
        } else if (item.getType() == 99) {
            // Overwrites the tv_source text set at the top with a note prefix.
            holder.setText(R.id.tv_source, "笔记" + "  |  " + item.getNickname());
            holder.getView(R.id.rl_notes).setVisibility(View.VISIBLE);
            if (item.getNotesDetail() != null) {
                // The pair's first value is the note's text. An empty string hides the text view.
                Pair<String, String> pair = NotesUtil.formatNotesContent(mContext, item.getNotesDetail());
                if (pair.getFirst().isEmpty()) {
                    holder.getView(R.id.tv_note_text).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_note_text).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_note_text, pair.getFirst());
                }
                // Only the note's first media decides the preview. An image shows its picture, a
                // parsable video shows its thumbnail with the play icon, and anything else hides
                // both.
                String mediaData = NotesUtil.getNotesFirstMedia(item.getNotesDetail());
                if (NotesUtil.isImage(mediaData)) {
                    holder.getView(R.id.rl_image_bg).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_play_btn).setVisibility(View.GONE);
                    GlideUtils.load(mContext, NotesUtil.getImage(mediaData), (ImageView) holder.getView(R.id.iv_notes_image),
                            new RequestOptions());
                } else if (NotesUtil.isVideo(mediaData) && NotesUtil.getVideo(mediaData) != null) {
                    holder.getView(R.id.iv_play_btn).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_image_bg).setVisibility(View.VISIBLE);
                    GlideUtils.load(mContext, NotesUtil.getVideo(mediaData).getThumb(),
                            (ImageView) holder.getView(R.id.iv_notes_image), new RequestOptions());
                } else {
                    holder.getView(R.id.iv_play_btn).setVisibility(View.GONE);
                    holder.getView(R.id.rl_image_bg).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, MyCollectionBean.DataDTO item, List<Object> payloads) {
        // An empty payload list means a full rebind through super. Non-empty lists refresh only
        // the pin marker, and unknown payloads are ignored.
        if (payloads.isEmpty()) {
            super.convertPayloads(holder, item, payloads);
        }
        for (Object payload : payloads) {
            if (PAYLOAD_UPDATE_TOP.equals(payload)) {
                setItemTop(holder, item.isTop());
            }
        }
    }

    private void setItemVisibility(BaseViewHolder holder) {
        holder.getView(R.id.tv_text).setVisibility(View.GONE);
        holder.getView(R.id.rl_file).setVisibility(View.GONE);
        holder.getView(R.id.iv_image).setVisibility(View.GONE);
        holder.getView(R.id.rl_video).setVisibility(View.GONE);
        holder.getView(R.id.rl_location).setVisibility(View.GONE);
        holder.getView(R.id.rl_sound).setVisibility(View.GONE);
        holder.getView(R.id.tv_link_text).setVisibility(View.GONE);
        holder.getView(R.id.rl_notes).setVisibility(View.GONE);
    }

    /**
     * Call this before refreshing rows so single-mode convert checks the row at this adapter
     * position.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    private void setItemTop(BaseViewHolder holder, boolean isTop) {
        holder.setVisible(R.id.iv_top, isTop);
    }

    /**
     * Resets the flag on every item in the adapter's data list.
     */
    private void resetChooseStatus() {
        mData.forEach(gDto -> gDto.setChoosed(false));
    }
}
