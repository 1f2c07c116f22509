/*
 * A full-screen image viewer matching ImageDialog, except that the image string goes straight to
 * GlideUtils.load without conversion. The constructor stores the string and calls init. init loads
 * the image with default RequestOptions and wires iv_close to doCancel. The dialog does not
 * dismiss itself on close, so the listener handles that and must be set before iv_close is tapped.
 */
package com.talbetor.mofangim.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.utils.GlideUtils;

public class ImageDialogOne extends Dialog {
    private String iamge;
    private int check = 0;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doCancel();

        public void doConfirm();
    }

    Context mcontext;

    public ImageDialogOne(Context context, int themeResId, String image) {
        super(context, themeResId);
        this.mcontext = context;
        // Set before init, which reads it to load the image.
        this.iamge = image;

        init(context);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        setContentView(view);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        RequestOptions requestOptions = new RequestOptions();
        // Passed as given, so callers must supply a value GlideUtils.load can use directly, unlike
        // ImageDialog, which converts it with CommonUtils.getAvatar.
        GlideUtils.load(context, iamge,iv_image, requestOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only callback; the listener decides whether to dismiss.
                clickListenerInterface.doCancel();
            }
        });

        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽高为充满全屏

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display width and height in pixels, with center gravity, so the window fills the screen.
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 1);
        dialogWindow.setGravity(Gravity.CENTER);

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }



    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
