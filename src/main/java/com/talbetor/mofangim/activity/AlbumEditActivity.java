/*
 * Edits a note's settings. The user picks a location, a city and community, and a view permission,
 * each on its own screen, then sets two switches and submits everything through
 * EditAlbumPresenter. Each picker starts with a request code (1 location, 2 city, 3 permission),
 * and onActivityResult copies the returned extras into fields and marks the matching row as
 * chosen. On commit these fields are sent as they stand, so any choice the user skipped goes with
 * its initial value. editSuccess closes the screen, and onFail only dismisses the loading dialog.
 */
package com.talbetor.mofangim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.aop.SingleClick;
import com.talbetor.mofangim.base.BaseMvpActivity;
import com.talbetor.mofangim.mvp.contract.EditAlbumContract;
import com.talbetor.mofangim.mvp.presenter.EditAlbumPresenter;
import com.talbetor.commonhttp.utils.ProgressDialogUtils;
import com.talbetor.mofangim.view.SwitchButton;
import com.talbetor.mofangim.view.layout.SettingBar;

import java.util.List;

public class AlbumEditActivity extends BaseMvpActivity<EditAlbumPresenter> implements EditAlbumContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.select_address)
    SettingBar select_address;
    @BindView(R.id.select_city)
    SettingBar select_city;
    @BindView(R.id.select_permission)
    SettingBar select_permission;
    @BindView(R.id.switch_sb)
    SwitchButton switch_sb;
    @BindView(R.id.status)
    SwitchButton status;

    /**
     * Selection state written by onActivityResult and read on commit. These strings start empty.
     */
    private String city = "", address = "", city_id = "", community_id = "", id = "";
    /**
     * Coordinates start null and stay null unless a location result arrives.
     */
    private String lat, lng;

    /**
     * Permission level, sent on commit as text (0 becomes "0"). It is also handed to the
     * permission picker as its "permission" extra.
     */
    private int permissions = 0;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("笔记设置");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回按钮
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示标题
        toolbar.setNavigationOnClickListener(view -> finish());
        // Note id passed to editAlbum. It is null when the launching intent lacks the "ids" extra.
        id = getIntent().getStringExtra("ids");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album_edit;
    }

    @Override
    public EditAlbumPresenter createPresenter() {
        return new EditAlbumPresenter();
    }

    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void editSuccess(Object entity) {
        finish();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @OnClick({R.id.select_address, R.id.select_city, R.id.select_permission, R.id.commit})
    @SingleClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.select_address:
                // The location picker opens only after the location permissions are granted. On
                // denial, a dialog with the location_permission text is shown instead.
                PermissionManager.with(this).permissionGroup(PermissionGroup.LOCATION)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(List<String> granted) {
                                startActivityForResult(new Intent(mContext, MyLocationActivity.class), 1);
                            }

                            @Override
                            public void onPermissionsDenied(List<String> denied) {
                                PermissionManager.showPermissionRequestDialog(AlbumEditActivity.this, getResources().getString(R.string.location_permission));
                            }
                        }).request();

                break;
            case R.id.select_city:
                startActivityForResult(new Intent(mContext, CommunituyScreenActivity.class).putExtra("flag", 1), 2);
                break;
            case R.id.select_permission:
                startActivityForResult(new Intent(mContext, SeePermissionActivity.class).putExtra("permission", permissions), 3);
                break;
            case R.id.commit:
                // Switch states become strings: switch_sb checked sends "1", otherwise "0"; status
                // checked sends "normal", otherwise "hidden".
                presenter.editAlbum(id, lng, lat, city, address, community_id, city_id, permissions + "", switch_sb.isChecked() ? "1" : "0", status.isChecked() ? "normal" : "hidden");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored and leaves earlier choices unchanged. resultCode
        // is not consulted.
        if (data == null) {
            return;
        }
        Bundle bundle;
        switch (requestCode) {
            case 1:
                // getExtras is used without a null check, so the pickers answering codes 1 and 2
                // must return their values as extras.
                bundle = data.getExtras();
                lat = bundle.getString("lat");
                lng = bundle.getString("lng");
                address = bundle.getString("address");
                city = bundle.getString("city");
                select_address.setRightText("已选择");
                break;
            case 2:
                bundle = data.getExtras();
                city_id = bundle.getString("city_id");
                community_id = bundle.getString("community_id");
                select_city.setRightText("已选择");
                break;
            case 3:
                // A missing "permissions" extra yields -1, which commit would then send as "-1".
                permissions = data.getExtras().getInt("permissions", -1);
                select_permission.setRightText("已选择");
                break;
        }
    }
}
