/*
 * Builds one tall image from a note and saves it. initData hands the intent's "detail" entity to
 * the presenter, whose initDataSucceed reply fills the list adapter. After storage permission is
 * granted, the save button walks the same items. Image items (type 1) are loaded with Glide and
 * scaled to the content width. Once the last one arrives, they are drawn under the first item's
 * title onto one white bitmap, whose height getTotalHeight computes and drawLongBitmap fills in
 * the same order. The file write runs in the background, and its outcome is shown as a toast.
 */
package com.talbetor.mofangim.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.util.rx.RxHelper;
import com.chad.library.adapter.base.util.rx.RxTaskCall;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.adapter.AlbumLongPicAdapter;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.AlbumLongPicContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.AlbumLongPicBean;
import com.talbetor.mofangim.mvp.presenter.AlbumLongPicPresenter;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.utils.ToastUtils;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述 笔记拼图
 */
public class AlbumLongPicActivity extends BaseMvpActivity<AlbumLongPicPresenter> implements AlbumLongPicContract.View {
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  private AlbumLongPicAdapter adapter;// 笔记详情列表
  private AlbumDetailEntity detail;

  @OnClick({R.id.iv_back, R.id.tv_save}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_save:
        // 存储权限
        PermissionManager.with(this).permissionGroup(PermissionGroup.STORAGE).setListener(new PermissionListener() {
          @Override public void onAllPermissionsGranted(List<String> granted) {
            saveLongPic();
          }

          @Override public void onPermissionsDenied(List<String> denied) {
            PermissionManager.showPermissionRequestDialog(AlbumLongPicActivity.this, getResources().getString(R.string.storage));
          }
        }).request();

        break;
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_ablum_long_pic;
  }

  @Override protected void initView() {
    adapter = new AlbumLongPicAdapter();
    recyclerView.setRecycledViewPool(null);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override public void initDataSucceed(List<AlbumLongPicBean> list) {
    adapter.setItemList(list);
    adapter.notifyDataSetChanged();
  }

  @Override public AlbumLongPicPresenter createPresenter() {
    return new AlbumLongPicPresenter();
  }

  @Override protected void initData() {
    if (getIntent() != null) {
      // detail is null if the extra is absent, and it is passed to the presenter either way.
      detail = (AlbumDetailEntity) getIntent().getSerializableExtra("detail");
      presenter.initData(detail);
    }
  }

  // 保存长图
  private void saveLongPic() {
    // The dialog is closed in onResult or onLoadFailed, or at once when there are no images.
    ProgressDialogUtils.createLoadingDialog(this);
    List<AlbumLongPicBean> pictureAlbumLongPicList = adapter.getItemList();
    List<Bitmap> bitmapList = new ArrayList<>();
    for (AlbumLongPicBean longPicBean : pictureAlbumLongPicList) {
      // This first pass only reserves one null slot per image, so the list size equals the number
      // of type 1 items before any load starts.
      if (longPicBean.getType() == 1) {
        bitmapList.add(null);
      }
    }
    if (bitmapList.isEmpty()) {
      ProgressDialogUtils.cancelLoadingDialog();
      ToastUtils.showToast(this, "导出失败");
      return;
    }
    // A one-element array lets the Glide callbacks, which can only capture effectively final
    // locals, increment the shared count.
    int[] loadedCount = {0};
    int index = 0;
    // Only type 1 items are loaded. Each bitmap is stored at its item's position among the images,
    // so their order follows the note.
    for (AlbumLongPicBean longPicBean : pictureAlbumLongPicList) {
      if (longPicBean.getType() == 1) {
        // Copied into a final local before the request, so each callback writes its own slot
        // whatever order the loads finish in.
        final int position = index++;
        Glide.with(this).asBitmap().fitCenter().load(longPicBean.getUrl()).into(new CustomTarget<Bitmap>() {
          @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            bitmapList.set(position, scaleBitmap(resource));
            loadedCount[0]++;
            // Assembly starts once every type 1 item has loaded. Example: 4 images, so it starts at
            // the 4th bitmap.
            if (loadedCount[0] == bitmapList.size()) {
              int width = DensityUtil.getRealScreenWidth(AlbumLongPicActivity.this);//长图宽度和屏幕相同
              int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_30);
              int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_20);
              int spaceHeight = getResources().getDimensionPixelOffset(R.dimen.dp_5);//图片间的间隔
              // The title text comes from the first list item, whatever its type.
              String content = adapter.getItemList().get(0).getTitle();
              // Text wraps at the width between the horizontal paddings, the same width
              // scaleBitmap targets for the images.
              StaticLayout staticLayout = createStaticLayout(content, width - horizontalPadding * 2);
              int totalHeight = getTotalHeight(verticalPadding, staticLayout.getHeight(), spaceHeight, bitmapList);
              Bitmap bitmap = drawLongBitmap(width, totalHeight, horizontalPadding, verticalPadding, spaceHeight, staticLayout, bitmapList);
              // Encoding and writing the bitmap run off the main thread. onResult then dismisses
              // the dialog and reports success or failure.
              RxHelper.runOnBackground(new RxTaskCall<Boolean>() {
                @Override public Boolean doInBackground() {
                  return ImageUtils.saveImageWithResult(AlbumLongPicActivity.this, bitmap);
                }

                @Override public void onResult(Boolean b) {
                  ProgressDialogUtils.cancelLoadingDialog();
                  if (b) {
                    ToastUtils.showToast(MyApplication.getContext(), getResources().getString(R.string.save_image));
                  } else {
                    ToastUtils.showToast(MyApplication.getContext(), getResources().getString(R.string.save_image_fail));
                  }
                }
              });
            }
          }

          // One failed image ends the export with a toast. That load never increments loadedCount,
          // so the total is not reached and no assembly happens.
          @Override public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            ProgressDialogUtils.cancelLoadingDialog();
            ToastUtils.showToast(AlbumLongPicActivity.this, "导出失败");
          }

          @Override public void onLoadCleared(Drawable placeholder) {
          }
        });
      }
    }
  }

  //图片等比例适配屏幕宽度
  private Bitmap scaleBitmap(Bitmap origin) {
    // Ratio of the content width (screen width minus dp_30 on each side) to the source width.
    // Example: a 1080px screen with 90px padding and an 800px-wide image gives 900 / 800 = 1.125.
    float width = 1.0f * (DensityUtil.getRealScreenWidth(this) - getResources().getDimensionPixelOffset(R.dimen.dp_30) * 2) / origin.getWidth();
    Matrix matrix = new Matrix();
    // ratio是指尺寸大小，例如 1.2表示 120%， 0.2表示20%
    matrix.preScale(width, width);
    // Width and height cover the whole source, and the matrix does the scaling, so in that example
    // the result is 900px wide.
    int newWidth = origin.getWidth();
    int newHeight = origin.getHeight();
    return Bitmap.createBitmap(origin, 0, 0, newWidth, newHeight, matrix, true);
  }

  // 创建StaticLayout
  private StaticLayout createStaticLayout(String content, int width) {
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(Color.BLACK);
    textPaint.setTextSize(getResources().getDimension(R.dimen.sp_16));
    // Lays out the whole string. Spacing add 0 and multiplier 1 keep the font's natural line
    // height, and include pad makes getHeight cover the font's extra top and bottom space.
    StaticLayout.Builder builder = StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, width);
    builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
    builder.setLineSpacing(0, 1);
    builder.setIncludePad(true);
    return builder.build();
  }

  // 长图总高度
  private int getTotalHeight(int verticalPadding, int titleHeight, int spaceHeight, List<Bitmap> bitmapList) {
    // The first image is preceded by verticalPadding and later ones by spaceHeight, and nothing is
    // added after the last. Example: padding 20, title 50, spacing 5, images 100 and 200 high
    // gives 20+50+(20+100)+(5+200) = 395.
    int totalHeight = verticalPadding + titleHeight;
    for (int i = 0; i < bitmapList.size(); i++) {
      int space = i == 0 ? verticalPadding : spaceHeight;
      Bitmap productBitmap = bitmapList.get(i);
      totalHeight = totalHeight + space + productBitmap.getHeight();
    }
    return totalHeight;
  }

  // 绘制长图
  private Bitmap drawLongBitmap(int width, int totalHeight, int horizontalPadding, int verticalPadding, int spaceHeight, StaticLayout staticLayout, List<Bitmap> bitmapList) {
    Canvas canvas = new Canvas();
    Paint paint = new Paint();
    // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 4000 image needs about 17 MB.
    Bitmap bitmap = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
    canvas.setBitmap(bitmap);
    paint.setColor(Color.WHITE);
    // White fill comes first, since a new bitmap starts transparent.
    canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
    int top = 0 + verticalPadding;

    // save and restore confine the translate to the title, so the images below are placed in
    // untranslated coordinates.
    canvas.save();
    canvas.translate(horizontalPadding, top);
    staticLayout.draw(canvas);
    canvas.restore();

    top = top + staticLayout.getHeight();
    for (int i = 0; i < bitmapList.size(); i++) {
      int height = i == 0 ? verticalPadding : spaceHeight;
      Bitmap productBitmap = bitmapList.get(i);
      // Images sit at x = horizontalPadding and follow the offsets getTotalHeight sums. With the
      // earlier numbers they start at y 90 and 195, and the last ends at 395.
      canvas.drawBitmap(productBitmap, horizontalPadding, top + height, null);
      top = top + height + productBitmap.getHeight();
    }
    return bitmap;
  }
}
