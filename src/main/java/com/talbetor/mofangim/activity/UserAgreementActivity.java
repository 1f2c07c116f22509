/*
 * Shows a text document such as a user agreement. The title and a url arrive as intent extras. The
 * url is resolved through ImageUtils.getOssUrl and downloaded to a new file in the app's external
 * downloads folder. Once the download completes, the file is read back and shown in one text view.
 * No presenter is created, and the toolbar back arrow simply finishes the page.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.DownloadInfo;
import com.hjq.http.model.HttpMethod;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.base.IPresenter;
import com.talbetor.mofangim.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.Call;

public class UserAgreementActivity extends BaseMvpActivity {

    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        downloadVideo(url);
    }

    private void downloadVideo(String url) {
        // A missing or empty "url" extra leaves the text view untouched and nothing is downloaded.
        if (TextUtils.isEmpty(url)){
            return;
        }
        String ossUrl = ImageUtils.getOssUrl(url);
        // The current milliseconds in the name (mf_, then the timestamp, then .txt) give each
        // visit its own file, so a new download does not overwrite an earlier one.
        final File mApkFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "mf_" + System.currentTimeMillis() + ".txt");
        EasyHttp.download(this)

                .method(HttpMethod.GET)
                .file(mApkFile)
                .url(ossUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onComplete(DownloadInfo info) {
                        // Lines are appended with no separator, so a file holding "ab" on one line
                        // and "cd" on the next is shown as "abcd".
                        StringBuffer sb = new StringBuffer();
                        File file = new File(mApkFile.getPath());
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new FileReader(file));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        String tempString ="";
                        // 一次读入一行，直到读入null为文件结束
                        while (true) {
                            try {
                                // readLine returns null at end of file, and that is the only break
                                // out of this loop.
                                if ((tempString = reader.readLine()) == null) break;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            sb.append(tempString);

                        }
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The joined text replaces the view's content in one call, after the whole
                        // file has been read.
                        tvText.setText(sb.toString());

                    }

                    @Override
                    public void onError(DownloadInfo info, Exception e) {
                        ToastUtils.showToast(mContext, "加载失败，稍后重试");
                        // info.getFile() is the file the download was writing to; deleting it
                        // discards whatever partial data arrived.
                        info.getFile().delete();
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onProgress(DownloadInfo info) {

                    }
                }).start();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String title = getIntent().getStringExtra("title");
        // The title comes from the "title" extra; if that extra is absent, setText receives null
        // and the title shows empty.
        toolbarTitle.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public IPresenter createPresenter() {
        // Returning null means this page has no presenter; all of its work happens in the activity
        // itself.
        return null;
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns and attaches the @BindView fields to views in
        // the inflated layout.
        ButterKnife.bind(this);
    }
}
