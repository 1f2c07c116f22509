/*
 * Receives WeChat SDK callbacks for login and share requests, shows a toast describing the
 * outcome, and then closes. onCreate creates the IWXAPI, registers the app id and hands the
 * launching intent to handleIntent. onNewIntent does the same for any later intent, so the SDK
 * calls onReq or onResp on this activity for each one. onResp chooses a message from the error
 * code and response type, then finishes. getShareSuccess calls the moments-transfer endpoint and
 * toasts the result.
 */
package com.talbetor.mofangim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.base.BaseJson;
import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.http.RetrofitClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // 回调类型：1 为登录，2 为分享
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * These are compared with resp.getType() to tell a login result from a share result; any other
     * type matches neither and gets no toast.
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        wxAPI = WXAPIFactory.createWXAPI(this, Constants.WECHAT_APP_ID,
                true);
        wxAPI.registerApp(Constants.WECHAT_APP_ID);
        // Passes the launching intent to the SDK, which dispatches it to onReq or onResp below.
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //处理新的回调通知
        setIntent(intent);
        // A running instance receives later results here rather than in onCreate; setIntent above
        // keeps getIntent in step with the newest one.
        wxAPI.handleIntent(intent, this);
        Log.i("devlog", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("devlog", "WXEntryActivity onReq:" + baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes not listed here show nothing but still reach finish below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:  //用户同意
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {//登录的回调

                } else if (resp.getType() == RETURN_MSG_TYPE_SHARE) {//分享的回调
                    ToastUtils.showToast(this, "分享成功");
                }
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {//登录的回调
                    ToastUtils.showToast(this, "拒绝授权");
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消
                if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {//登录的回调
                    ToastUtils.showToast(this, "取消授权");
                } else if (resp.getType() == RETURN_MSG_TYPE_SHARE) {//分享的回调
                    ToastUtils.showToast(this, "分享取消");
                }
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED:   //发送失败
                if (resp.getType() == RETURN_MSG_TYPE_SHARE) {//分享的回调
                    ToastUtils.showToast(this, "分享失败");
                }
                break;
        }

        // Runs after every branch, so the activity closes after each response whatever its
        // outcome.
        finish();
    }


    private void getShareSuccess(String result) {
        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        // The id is read from WechatMomentsActivity's static getter.
        Observable<BaseJson<Object>> observable = apiService.getMomentsTransfer(WechatMomentsActivity.getId());
        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can show toasts.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    protected void onSuccess(Object event, String message) {
                        // Shows the caller's result text, not the server message.
                        ToastUtils.showToast(WXEntryActivity.this, result);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        // Only the server message is shown; the code is ignored.
                        ToastUtils.showToast(WXEntryActivity.this, message);
                    }

                    // Network errors produce no toast.
                    @Override
                    protected void onHttpError() {

                    }
                });

    }

}
