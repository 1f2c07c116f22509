/*
 * Reads the mode from the starting intent in onCreate, then, on each tap of the search button,
 * trims the field and sends it to the search endpoint. The reply is passed back to the UI thread,
 * where show picks a result by mode. Only the group from a group search, or the user from a user
 * search, opens a screen through TimContactUtil; anything else, including an empty body, shows the
 * not-found message. Network failures go to ExceptionHandler.
 */
package com.talbetor.mofangim.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.ExceptionHandler;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.model.SearchResult;
import com.talbetor.commonhttp.utils.TimContactUtil;
import com.talbetor.mofangim.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The contacts tab's "add" screen: searches by phone or 魔方号 (extra "isGroup" false) or by group
 * number (true) and opens what it finds - a user's profile, or the group. A refused search shows
 * the server's reason.
 */
public class AddMoreActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the "isGroup" extra; it decides both the hint text and which part
     * of the reply counts as a hit.
     */
    private boolean isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_more);
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        setTitle(isGroup ? R.string.add_group : R.string.add_friend);
        EditText search = findViewById(R.id.et_search);
        search.setHint(isGroup ? R.string.add_more_group_hint : R.string.add_more_user_hint);
        // The text is trimmed before sending, so input made only of spaces counts as empty.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(search.getText().toString().trim()));
    }

    private void search(String key) {
        // Empty input never reaches the network.
        if (key.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.add_more_empty));
            return;
        }
        // Both modes use the same endpoint; only show treats the reply differently.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getSearchUser(key)
                .enqueue(new Callback<BaseJson<SearchResult>>() {
                    @Override
                    public void onResponse(Call<BaseJson<SearchResult>> call, Response<BaseJson<SearchResult>> response) {
                        // Retrofit gives a null body for a non-2xx status, and show treats that
                        // like not found.
                        runOnUiThread(() -> show(response.body()));
                    }

                    @Override
                    public void onFailure(Call<BaseJson<SearchResult>> call, Throwable t) {
                        // The failure goes to ExceptionHandler on the UI thread; this screen shows
                        // nothing of its own for it.
                        runOnUiThread(() -> ExceptionHandler.handleException(t));
                    }
                });
    }

    private void show(BaseJson<SearchResult> reply) {
        SearchResult result = reply == null ? null : reply.getData();
        // For example, a group search whose reply carries only a user falls through to not found,
        // and so does a user search that carries only a group.
        if (isGroup && result != null && result.getGroup() != null) {
            TimContactUtil.clickGroup(result.getGroup().getTxGroupId(), result.getGroup().getGroupName());
        } else if (!isGroup && result != null && result.getUser() != null) {
            TimContactUtil.clickUser(result.getUser().getId(), result.getUser().getNickname());
        } else {
            ToastUtils.showToast(this, getString(R.string.add_more_not_found));
        }
    }
}
