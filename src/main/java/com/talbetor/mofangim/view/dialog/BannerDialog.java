/*
 * Shows a full-screen image viewer that pages through a list of URLs in a Banner, shows a
 * current/total counter, and reports the URL of the visible page on save. The dialog is its own
 * LifecycleOwner, backed by a LifecycleRegistry, and hands itself to the banner as the lifecycle
 * to observe. url and the counter are updated together on each page change, so save passes the
 * page shown in the counter. Each page decides per bitmap whether to show it in a zoomable photo
 * view or in a subsampling view for long images.
 */
package com.talbetor.mofangim.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.CommonUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.MediaUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerDialog extends BaseDialog implements LifecycleOwner {


    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    private TextView tvTitle;
    private int pos;
    /**
     * URL of the page currently shown; it starts at the opening page, changes with each selection
     * and is read by the save button.
     */
    private String url="";
    /**
     * Backs getLifecycle, which the banner uses after addBannerLifecycleObserver(this).
     */
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);


    /**
     * Auto-looping is on by default; use the five-argument constructor to turn it off.
     */
    public BannerDialog(@NonNull Context context, int theme, List<String> image, int  position) {
        super(context, theme);
        this.mcontext = context;
        init(context, image, position, true);
    }

    public BannerDialog(@NonNull Context context, int theme, List<String> image, int  position, boolean isAutoLoop) {
        super(context, theme);
        this.mcontext = context;
        init(context, image, position, isAutoLoop);
    }

    public interface ClickListenerInterface {

        void doConfirm(String url);

        void doCancel();
    }

    /**
     * positionIndex is zero-based and must be a valid index into image, since it is read with get
     * before the banner is built.
     */
    public void init(Context context, List<String> image, int  positionIndex, boolean isAutoLoop) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.dialog_banner, null);
        setContentView(parentView);
        Banner banner = parentView.findViewById(R.id.banner);
        ImageView ivClose = parentView.findViewById(R.id.iv_close);
        tvTitle = parentView.findViewById(R.id.tv_title);
        TextView tvSave = parentView.findViewById(R.id.tv_save);
        // With a null or empty list nothing is wired: no adapter, no click handlers and no window
        // sizing, so the dialog shows the bare layout.
        if (image != null && !image.isEmpty()) {
            url = image.get(positionIndex);
            setPositionTitle(positionIndex, image.size());
            // The banner's start position is given as positionIndex plus one, while url and the
            // title use positionIndex directly.
            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setStartPosition(positionIndex + 1)
                    .setAdapter(new ImageAdapter(image))
                    .isAutoLoop(isAutoLoop)//是否允许轮播
                    .setIndicator(new CircleIndicator(context));//设置指示器样式
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is used as a direct index into image, e.g. position 2 in a list of
                    // 5 selects the third URL and shows 3/5.
                    url = image.get(position);
                    setPositionTitle(position, image.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tvSave.setOnClickListener(v -> {
                // Without a listener the save tap does nothing.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm(url);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A listener takes over closing entirely; the close icon dismisses the dialog
                    // only when no listener is set.
                    if (clickListenerInterface != null) {
                        clickListenerInterface.doCancel();
                    } else {
                        dismiss();
                    }
                }
            });
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
            // The window is sized to the full display in pixels, so the viewer covers the screen.
            lp.width = d.widthPixels * 1;
            lp.height = d.heightPixels * 1;
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Optional: save and close both check for a null listener before using it.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    private void setPositionTitle(int position, int size) {
        // Converts the zero-based position to one-based text, e.g. position 0 of 4 gives 1/4.
        String text = (position + 1) + "/" + size;
        tvTitle.setText(text);
    }

    public void setInfiniteLoop(boolean isInfinite) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * Binds each URL into a page that holds two image views, only one of which is shown once the
     * bitmap arrives.
     */
    public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<String> data) {
            super(data);
        }

        //此方法用于初始化Holder变量
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Every page inflates the same preview layout, which contains both image views.
            return new BannerViewHolder(BannerUtils.getView(parent, R.layout.picture_image_preview));
        }

        //填充
        @Override
        public void onBindView(BannerViewHolder holder, String data, int position, int size) {
            // The URL passes through CommonUtils.getAvatar before loading, and the image is
            // requested as a Bitmap so its dimensions can be checked.
            Glide.with(holder.imageView)
                    .asBitmap()
                    .load(CommonUtils.getAvatar(data))
                    .into(new ImageViewTarget<Bitmap>(holder.imageView) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null bitmap leaves both views as they were.
                            if (resource != null) {
                                boolean eqLongImage = MediaUtils.isLongImage(resource.getWidth(), resource.getHeight());
                                // Both visibilities are set on every bind because holders are
                                // reused; a page that last showed a long image must switch back
                                // for a normal one.
                                holder.longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                holder.imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                if (eqLongImage) {
                                    // Zoom and pan settings are applied before setImage; the
                                    // initial state passes scale 0, center (0, 0) and orientation
                                    // 0.
                                    holder.longImageView.setQuickScaleEnabled(true);
                                    // 支持缩放
                                    holder.longImageView.setZoomEnabled(true);
                                    // 设置是否可滚动
                                    holder.longImageView.setPanEnabled(true);
                                    // 设置双击放大的时间
                                    holder.longImageView.setDoubleTapZoomDuration(100);
                                    // 设置最小比例
                                    holder.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    // 设置最大双击比例
                                    holder.longImageView.setDoubleTapZoomDpi(2);
                                    // 使用ImageSource.bitmap加载，使用ImageViewState设置初始缩放、中心点和方向
                                    holder.longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0),
                                            SubsamplingScaleImageView.ORIENTATION_0));
                                } else {
                                    // Normal images go straight into the PhotoView.
                                    holder.imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }

        /**
         * Holds both candidate views for a page; setResource picks which one is visible.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            PhotoView imageView;
            SubsamplingScaleImageView longImageView;

            public BannerViewHolder(@NonNull View view) {
                super(view);
                imageView = view.findViewById(R.id.preview_image);
                longImageView = view.findViewById(R.id.big_preview_image);
            }
        }
    }
}
