/*
 * Edits the user's signature text; the current value arrives in the intent extra "des". A menu
 * item labelled "完成" submits the trimmed text through UserCenterPresenter.editAutographData. Blank
 * text shows the field's hint as a toast and sends nothing. Otherwise a loading dialog stays open
 * until editAutographData or onFail closes it, and success finishes the screen. The contract's
 * other view callbacks do nothing here.
 */
package com.talbetor.mofangim.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talbetor.mofangim.R;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.UserCenterContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;
import com.talbetor.mofangim.mvp.presenter.UserCenterPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.commonhttp.utils.SoftInputUtils;
import com.talbetor.mofangim.utils.ToastUtils;

public class EditAutographActivity extends BaseMvpActivity<UserCenterPresenter> implements UserCenterContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_autograph;
    }

    @Override
    protected void initData() {
        etContent.setText(getIntent().getStringExtra("des"));
        // Puts the cursor after the preloaded text. If "des" is absent, the field is left empty
        // and the cursor goes to position 0.
        etContent.setSelection(etContent.getText().toString().length());
    }

    @Override
    protected void initView() {
        // The toolbar must become the action bar before getSupportActionBar is called on the next
        // lines.
        setSupportActionBar(toolbar);
        toolbarTitle.setText("个性签名");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getData(PersonalDataResult bean) {

    }

    @Override
    public void uploadImage(UploadImage bean) {

    }

    @Override
    public void editData(Object bean) {

    }

    @Override
    public void editAutographData(Object bean) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // R.id.item comes from menu_web1, which onCreateOptionsMenu inflates; its title is set
        // again each time the menu is prepared.
        MenuItem item = menu.findItem(R.id.item);
        item.setTitle("完成");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item) {
            // Hides the keyboard before the toast or loading dialog appears.
            SoftInputUtils.hideSoftInput(this);
            judgePhoneNum1(etContent.getText().toString().trim());
        }
        return true;
    }

    /**
     * Receives text that is already trimmed, so input made only of spaces counts as empty.
     */
    private void judgePhoneNum1(String num) {
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showToast(mContext, etContent.getHint().toString().trim());
            return;
        } else {
            ProgressDialogUtils.createLoadingDialog(this);
            presenter.editAutographData(num);
        }
    }

}
