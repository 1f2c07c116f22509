/*
 * Base for plain activities. onCreate sets the layout from getLayoutResId, stores mContext and
 * adds the activity to AppManager, registers with the event bus if the subclass opts in, and then
 * calls initView and initData in that order. onDestroy releases the network receiver, the
 * ButterKnife binding and the event bus registration, each only when it is present. The launch
 * helpers start another activity with optional extras and play a slide transition, in from the
 * right and out to the left.
 */
package com.talbetor.mofangim.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.talbetor.mofangim.R;
import com.talbetor.commonhttp.utils.AppManager;
import com.talbetor.mofangim.manager.NetWorkChangeReceiver;
import com.talbetor.commonhttp.base.EventBusHelper;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    protected Context mContext;
    private NetWorkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView runs, so subclasses can find their views there.
        setContentView(getLayoutResId());
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // Off by default, so subclasses must override isRegisterEventBus to receive events.
        if(isRegisterEventBus()){
            EventBusHelper.register(this);
        }
        // initView runs before initData, so data loading can assume the views are ready.
        initView();
        initData();
    }

    private void registerNetWorkChangeReceiver() {
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, filter);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutResId();

    protected boolean isSetting() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver.onDestroy();
            receiver = null;
        }
        if(unbinder != null){
            unbinder.unbind();
        }
        // isRegisterEventBus must give the same answer here as in onCreate, or unregister and
        // register get out of step.
        if(isRegisterEventBus()){
            EventBusHelper.unregister(this);
        }
    }

    public void goToActivity(Class<?> clazz) {
        this.startActivity(new Intent(this, clazz));
        // The transition is applied right after the launch call so it animates this change of
        // screen.
        this.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, requestCode);
        this.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public void startActivity(Class<?> clazz, Bundle b) {
        Intent i = new Intent();
        i.setClass(this, clazz);
        if (b != null) {
            i.putExtras(b);
        }
        this.startActivity(i);
        this.overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

}
