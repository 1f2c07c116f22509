/* Stand-in for TUIKit (not served here): a grid of images to pick one from. Extras: "title",
   "spanCount", "itemWidth", "itemHeight", "data" (list of ImageBean), "selected" (ImageBean) and
   "needDownload". The picked bean comes back as the "data" extra with RESULT_OK; with
   needDownload its image is first fetched and its local path set. */
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageSelectActivity extends BaseLightActivity {
    private static final long DOWNLOAD_TIMEOUT_SECONDS = 30;

    private final List<ImageBean> data = new ArrayList<>();
    private ImageBean selected;
    private int itemWidth;
    private int itemHeight;
    private boolean needDownload;
    private boolean downloading;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Serializable list = intent.getSerializableExtra("data");
        if (list instanceof List) {
            data.addAll((List<ImageBean>) list);
        }
        selected = (ImageBean) intent.getSerializableExtra("selected");
        int spanCount = Math.max(1, intent.getIntExtra("spanCount", 3));
        itemWidth = intent.getIntExtra("itemWidth", ViewGroup.LayoutParams.MATCH_PARENT);
        itemHeight = intent.getIntExtra("itemHeight", ViewGroup.LayoutParams.WRAP_CONTENT);
        needDownload = intent.getBooleanExtra("needDownload", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle(intent.getStringExtra("title"), ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(android.view.View.GONE);
        titleBar.setLeftReturnListener(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spanCount));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private boolean isSelected(ImageBean bean) {
        return selected != null && !TextUtils.isEmpty(bean.getThumbnailUri())
                && TextUtils.equals(bean.getThumbnailUri(), selected.getThumbnailUri());
    }

    private void pick(ImageBean bean) {
        if (downloading) {
            return;
        }
        if (!needDownload) {
            finishWith(bean);
            return;
        }
        downloading = true;
        String url = TextUtils.isEmpty(bean.getImageUri()) ? bean.getThumbnailUri() : bean.getImageUri();
        ThreadUtils.execute(() -> {
            File file = null;
            try {
                file = Glide.with(getApplicationContext()).downloadOnly().load(url).submit()
                        .get(DOWNLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                // reported below
            }
            File result = file;
            runOnUiThread(() -> {
                downloading = false;
                if (result == null) {
                    Toast.makeText(this, "download failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                bean.setLocalPath(result.getAbsolutePath());
                finishWith(bean);
            });
        });
    }

    private void finishWith(ImageBean bean) {
        selected = bean;
        setResult(RESULT_OK, new Intent().putExtra("data", bean));
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int margin = Math.round(4 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cellParams.setMargins(margin, margin, margin, margin);
            cell.setLayoutParams(cellParams);
            cell.setPadding(margin, margin, margin, margin);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(itemWidth, itemHeight));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageBean bean = data.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            Glide.with(image).load(bean.getThumbnailUri()).into(image);
            if (isSelected(bean)) {
                GradientDrawable border = new GradientDrawable();
                border.setStroke(Math.round(2 * cell.getResources().getDisplayMetrics().density), Color.parseColor("#147AFF"));
                cell.setBackground(border);
            } else {
                cell.setBackground(null);
            }
            cell.setOnClickListener(v -> pick(bean));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public static class ImageBean implements Serializable {
        private String thumbnailUri;
        private String imageUri;
        private String localPath;
        private boolean isDefault;

        public ImageBean() {
        }

        public ImageBean(String thumbnailUri, String imageUri, boolean isDefault) {
            this.thumbnailUri = thumbnailUri;
            this.imageUri = imageUri;
            this.isDefault = isDefault;
        }

        public String getThumbnailUri() {
            return thumbnailUri;
        }

        public void setThumbnailUri(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
        }

        public String getImageUri() {
            return imageUri;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        /** The downloaded file, or the image address when nothing was downloaded. */
        public String getLocalPath() {
            return TextUtils.isEmpty(localPath) ? imageUri : localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }
}
