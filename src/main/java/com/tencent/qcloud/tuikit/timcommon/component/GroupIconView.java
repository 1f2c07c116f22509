/*
 * Shows a conversation or group avatar through a SynthesizedImageView, which draws one or more
 * image sources keyed by an id. setConversation decides the sources. It uses a given face URL
 * directly, or it asks the IM SDK for the group's face URL. If the group has none, it falls back
 * to the face URLs of up to nine members, and these are merged into one picture. Every load goes
 * through setIconUrls, which posts to the UI thread, so the SDK callbacks may arrive on any
 * thread. The other setters replace the bitmap directly with a local resource.
 */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupIconView extends RelativeLayout {

    private static final int icon_size = ScreenUtil.getPxByDp(50);
    private boolean showFoldedStyle = false;
    private ImageView mIconView;

    public GroupIconView(Context context) {
        super(context);
        init();
    }

    public GroupIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The inflated layout's profile_icon view must be a SynthesizedImageView. The unconditional
     * cast below throws ClassCastException otherwise, and the default avatar is set on it before
     * any load starts.
     */
    private void init() {
        inflate(getContext(), R.layout.profile_icon_view, this);
        mIconView = findViewById(R.id.profile_icon);
        ((SynthesizedImageView) mIconView).defaultImage(TUIConfig.getDefaultAvatarImage());
    }

    public void setShowFoldedStyle(boolean showFoldedStyle) {
        this.showFoldedStyle = showFoldedStyle;
    }

    /**
     * The work is posted to the UI thread, so callers and SDK callbacks may call this from any
     * thread. displayImage hands over the sources, and load draws them for the given conversation
     * id.
     */
    public void setIconUrls(final List<Object> iconUrls, final String conversationId) {
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIconView instanceof SynthesizedImageView) {
                    ((SynthesizedImageView) mIconView).displayImage(iconUrls).load(conversationId);
                }
            }
        });
    }

    /**
     * The image id is set at once, before the async lookup. On the UI thread the view is cleared
     * and up to 9 icon sources are requested. If the lookup fails, onError does nothing, so the
     * view stays cleared with its default image.
     */
    public void setConversation(String groupID) {
        final List<Object> imgSources = new ArrayList<>();
        ((SynthesizedImageView) mIconView).setImageId(groupID);
        final String id = groupID;
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The image is cleared before the lookup, so the previous conversation's picture
                // is not left on screen while the SDK call runs.
                clearImage();
                getGroupIconList(groupID, 9, new IUIKitCallback<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> data) {
                        setIconUrls(data, id);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {}
                });
            }
        });
    }

    public void setConversation(String id, boolean showUserConversationIcon, String faceUrl) {
        final List<Object> imgSources = new ArrayList<>();
        ((SynthesizedImageView) mIconView).setImageId(id);
        // There are three outcomes. If showUserConversationIcon is true and faceUrl is empty, the
        // group lookup runs, as in setConversation(String). If it is true and faceUrl is set, that
        // URL is the only source. If it is false, faceUrl is used as the only source even when it
        // is empty or null.
        if (showUserConversationIcon) {
            if (TextUtils.isEmpty(faceUrl)) {
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearImage();
                        getGroupIconList(id, 9, new IUIKitCallback<List<Object>>() {
                            @Override
                            public void onSuccess(List<Object> data) {
                                setIconUrls(data, id);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {}
                        });
                    }
                });
            } else {
                imgSources.add(faceUrl);
                setIconUrls(imgSources, id);
            }
        } else {
            imgSources.add(faceUrl);
            setIconUrls(imgSources, id);
        }
    }

    public void setRadius(int radius) {
        if (mIconView instanceof SynthesizedImageView) {
            ((SynthesizedImageView) mIconView).setRadius(radius);
        }
    }

    /**
     * The resource must resolve to a BitmapDrawable, or the cast throws. The bitmap replaces the
     * current image directly, without going through SynthesizedImageView loading.
     */
    public void setDefaultImageResId(int defaultImageResId) {
        Drawable defaultImageDrawable = getContext().getResources().getDrawable(defaultImageResId);
        Bitmap defaultImageBitmap = ((BitmapDrawable) defaultImageDrawable).getBitmap();
        mIconView.setImageBitmap(defaultImageBitmap);
    }

    /**
     * This works like setDefaultImageResId, but the bitmap is first passed through
     * ImageUtil.toRoundBitmap before it is shown.
     */
    public void setBitmapResId(int bitmapResId) {
        Drawable defaultImageDrawable = getContext().getResources().getDrawable(bitmapResId);
        Bitmap defaultImageBitmap = ((BitmapDrawable) defaultImageDrawable).getBitmap();
        Bitmap roundBitmap = ImageUtil.toRoundBitmap(defaultImageBitmap);
        mIconView.setImageBitmap(roundBitmap);
    }

    public void clearImage() {
        if (mIconView instanceof SynthesizedImageView) {
            ((SynthesizedImageView) mIconView).clear();
        }
    }

    /**
     * The lookup has two steps. First it fetches the group's info. If the group has a face URL,
     * the callback gets a one-element list with it. Otherwise it fetches the member list and
     * passes the face URLs of the first `size` members. SDK errors, and a non-zero per-group
     * result code, go to callback.onError with a converted message.
     */
    private void getGroupIconList(String groupID, int size, IUIKitCallback<List<Object>> callback) {
        List<String> ids = new ArrayList<>();
        ids.add(groupID);
        V2TIMManager.getGroupManager()
                .getGroupsInfo(ids, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                        // Only one id was requested, so the first result is the one for groupID.
                        V2TIMGroupInfoResult result = v2TIMGroupInfoResults.get(0);
                        // The call as a whole can succeed while this single group fails, for
                        // example if it is not found. That is reported here through the per-result
                        // code.
                        if (result.getResultCode() != 0) {
                            callback.onError(null, result.getResultCode(),
                                    ErrorMessageConverter.convertIMError(result.getResultCode(), result.getResultMessage()));
                            return;
                        }
                        final List<Object> list = new ArrayList<>();
                        V2TIMGroupInfo v2TIMGroupInfo = result.getGroupInfo();
                        if (!TextUtils.isEmpty(v2TIMGroupInfo.getFaceUrl())) {
                            list.add(v2TIMGroupInfo.getFaceUrl());
                            callback.onSuccess(list);
                        } else {
                            // The member list is fetched with filter and sequence arguments of 0.
                            // Only the members returned in this one response are used.
                            V2TIMManager.getGroupManager()
                                    .getGroupMemberList(groupID, 0, 0,
                                            new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                                                @Override
                                                public void onError(int code, String desc) {
                                                    callback.onError(null, code,
                                                            ErrorMessageConverter.convertIMError(code, desc));
                                                }

                                                @Override
                                                public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                                                    List<V2TIMGroupMemberFullInfo> list0 = v2TIMGroupMemberInfoResult.getMemberInfoList();
                                                    // This caps the number of faces at `size`. For
                                                    // example, 15 members with size 9 give 9 URLs, and 4
                                                    // members give 4.
                                                    int count = Math.min(list0.size(), size);
                                                    for (int i = 0; i < count; i++) {
                                                        V2TIMGroupMemberFullInfo member = list0.get(i);
                                                        // Empty or null member face URLs are added as they
                                                        // are, so they still take a slot in the merged
                                                        // image.
                                                        list.add(member.getFaceUrl());
                                                    }
                                                    callback.onSuccess(list);
                                                }
                                            });
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(null, code, ErrorMessageConverter.convertIMError(code, desc));
                    }
                });
    }
}
