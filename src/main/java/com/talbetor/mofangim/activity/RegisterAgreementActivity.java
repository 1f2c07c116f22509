/*
 * Shows an agreement page. initData asks RegisterAgreementPresenter for the content of the
 * intent's "type" in zh-CN, and getData renders the returned HTML in the ProgressWebView. The
 * toolbar shows the intent's "title", and its back arrow closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.RegisterAgreementContract;
import com.talbetor.mofangim.mvp.model.RegisterAgreementResult;
import com.talbetor.mofangim.mvp.presenter.RegisterAgreementPresenter;
import com.talbetor.mofangim.utils.HtmlUtils;
import com.talbetor.mofangim.view.ProgressWebView;

public class RegisterAgreementActivity extends BaseMvpActivity<RegisterAgreementPresenter> implements RegisterAgreementContract.View {


    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web)
    ProgressWebView web;


    @Override
    protected void initData() {

        // A missing "type" extra is passed to the presenter as null.
        presenter.getData(getIntent().getStringExtra("type"), "zh-CN");

    }

    /**
     * 网页数据
     */
    private void setWebData(String html) {
        web.loadDataWithBaseURL("file://", HtmlUtils.getHtml2(html, 35), "text/html", "utf-8", "about:blank");
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // Shows the back arrow and hides the default title, since toolbarTitle shows the heading
        // instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //显示返回键
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示标题
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//软件渲染
        web.setBackgroundColor(getResources().getColor(R.color.white));

    }


    @Override
    public RegisterAgreementPresenter createPresenter() {
        return new RegisterAgreementPresenter();
    }

    /**
     * 请求失败
     */
    @Override
    public void onFail() {
        super.onFail();

    }

    /**
     * 请求成功，设置页面内容
     */
    @Override
    public void getData(RegisterAgreementResult result) {
        // A null result or null content leaves the page empty.
        if (result == null) {
            return;
        }
        if (result.getContent() != null) {
            setWebData(result.getContent());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }
}
