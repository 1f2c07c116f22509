/*
 * Shows one saved text item passed in through the intent extra "bean", with its links made
 * tappable and a line naming its sender and time. initData must run before the more icon is used,
 * since the dialog actions read the bean's type, content and id. The more icon opens an action
 * sheet. Its choices forward the content to a friend or group picker, or ask the presenter to
 * delete the item. A successful delete comes back through getDelCollection, which broadcasts
 * "updateCollection" and closes the screen.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.mofangim.utils.CommonUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.MyCollectionListContract;
import com.talbetor.mofangim.mvp.presenter.MyCollectionListPresenter;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.dialog.MyCollectionMoreDialog;

public class MyCollectionTextDetailsActivity extends BaseMvpActivity<MyCollectionListPresenter> implements MyCollectionListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_resource)
    TextView tvResource;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Set once in initData from the intent and read by every later action; the intent must carry a
     * "bean" extra, or the first getContent call fails.
     */
    private MyCollectionBean.DataDTO bean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection_text;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("详情");
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        bean = (MyCollectionBean.DataDTO) getIntent().getSerializableExtra("bean");
        // The returned strings are used as the exact substrings of the content to turn into
        // anchors; an empty array takes the plain-text branch.
        String[] links = CommonUtils.linkString(bean.getContent());
        String text = bean.getContent().toString();
        if (links.length > 0) {
            StringBuilder sb = new StringBuilder();
            int pos = 0;
            // Links are matched left to right from pos, so each one must appear after the previous
            // match. For "see a.com and b.com" with links a.com and b.com: idx 4 gives "see " plus
            // an anchor and pos 9, then idx 14 gives " and " plus an anchor and pos 19. A link not
            // found after pos is skipped.
            for (int i = 0; i < links.length; i++) {
                if (!TextUtils.isEmpty(links[i])) {
                    int idx = text.indexOf(links[i], pos);
                    if (idx < 0) {
                        continue;
                    }
                    // The link is escaped too, so quotes or angle brackets in it cannot end the
                    // href attribute or add markup.
                    String safeLink = escapeHtml(links[i]);
                    String linkText = "<font color='#174F9C'> <a href=" + "\"" +
                            safeLink + "\">" + safeLink + "</a></font>";
                    // Each link is matched once, in order, against the original content only.
                    sb.append(escapeHtml(text.substring(pos, idx))).append(linkText);
                    pos = idx + links[i].length();
                }
            }
            // The tail after the last match is escaped and added; pos equals text length when the
            // content ends with a link, adding an empty string.
            sb.append(escapeHtml(text.substring(pos)));
            text = sb.toString();
            Spanned span = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            tvText.setText(span);
            // Without LinkMovementMethod the anchors would render but not respond to taps.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // No links: the raw content is shown as is, with no HTML parsing, so no escaping is
            // needed here.
            tvText.setText(bean.getContent());
        }
        tvResource.setText("来自 " + bean.getNickname() + " " + bean.getCreateTime());
    }

    /**
     * htmlEncode escapes ampersands, angle brackets and quotes; newlines become <br> because
     * Html.fromHtml would otherwise fold them into spaces.
     */
    private static String escapeHtml(String s) {
        return TextUtils.htmlEncode(s).replace("\n", "<br>");
    }

    @Override public void getData(MyCollectionBean myCollectionBean) {

    }

    @Override public MyCollectionListPresenter createPresenter() {
        return new MyCollectionListPresenter();
    }

    @OnClick(R.id.iv_more)
    public void onClick () {
        // The bean's type is passed to the dialog, which decides from it which actions to offer.
        MyCollectionMoreDialog dialog = new MyCollectionMoreDialog(mContext, R.style.ActionSheetDialogStyle, bean.getType());
        dialog.show();
        dialog.setClicklistener(new MyCollectionMoreDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(int i) {
                Bundle bundle = new Bundle();
                // Choices 1 and 2 send the same bundle with request code 2, differing only in the
                // picker screen and its title; choice 3 deletes; any other value only closes the
                // dialog.
                if (i == 1) {
                    bundle.putInt("type", 1);
                    bundle.putString("title", "选择好友");
                    bundle.putString("tag", "transferText");
                    bundle.putString("content", bean.getContent());
                    startActivityForResult(MyMassMessagingMemberActivity.class, bundle, 2);
                } else if (i == 2) {
                    bundle.putInt("type", 1);
                    bundle.putString("title", "选择群聊");
                    bundle.putString("tag", "transferText");
                    bundle.putString("content", bean.getContent());
                    startActivityForResult(SelectMyGroupActivityOne.class, bundle, 2);
                } else if (i == 3) {
                    // The delete result arrives asynchronously in getDelCollection on success or
                    // onFail on error.
                    presenter.getDelCollection(bean.getId());
                }
                // The dialog is dismissed after any choice, including values that match no branch.
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes any loading dialog still showing once the base failure handling has run.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * The result value is ignored; the event string is posted first so listeners hear of the
     * delete before this screen finishes.
     */
    @Override public void getDelCollection(Object bean) {
        EventBusHelper.post("updateCollection");
        finish();
    }
}
