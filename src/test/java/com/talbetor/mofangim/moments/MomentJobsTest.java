package com.talbetor.mofangim.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.ReleaseMomentsActivity;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.activity.WechatMomentsDetailsActivity;
import com.talbetor.mofangim.fragment.FindFragment;
import com.tencent.imsdk.v2.MemoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.BackendStore;

/** Moments: publish, the feed of friends, like, comment and reply, who may see, delete, background. */
// A tall screen: the feed's list sits in a scroll view and lays out the rows that fit the screen.
@Config(qualifiers = "w360dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest extends AppTestSupport {

    private static final String PASSWORD = "secret777";

    /** Registers the accounts on the stand-in and makes them friends in the IM stand-in. */
    private static void friends(String... phones) {
        for (String phone : phones) {
            if (SERVER.store().findActive(phone) == null) {
                SERVER.store().register(phone, PASSWORD, "robolectric");
            }
        }
        for (int i = 1; i < phones.length; i++) {
            MemoryStore.makeFriends(id(phones[0]), id(phones[i]));
        }
    }

    private static String id(String phone) {
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frameLayout && f.isAdded() && !f.isHidden())
                .findFirst().orElse(null);
    }

    /** Logs in and opens the moments feed from the find tab. */
    private static WechatMomentsActivity openMoments(String phone) {
        MainActivity main = logIn(phone, PASSWORD);
        main.findViewById(R.id.find_btn).performClick();
        waitFor("the find tab", () -> shown(main) instanceof FindFragment);
        shown(main).getView().findViewById(R.id.ll_friends_circle).performClick();
        return Robolectric.buildActivity(WechatMomentsActivity.class, nextStarted()).setup().get();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of the activity's list) that shows the text, or null. */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitRow(Activity activity, String text) {
        waitFor("a row showing " + text, () -> row(activity, text) != null);
        return row(activity, text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Picks a picture through the app's picker (PictureSelector with its engines) into the grid. */
    private static void pickImage(ReleaseMomentsActivity release, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File file = new File(app.getExternalFilesDir(null), "photo_" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = release.findViewById(R.id.rl_image);
        int before = grid.getAdapter().getItemCount();
        waitFor("the add tile", () -> grid.getChildCount() == before);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        FragmentActivity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, nextStarted()).setup().get();
        waitFor("the picture selector", () -> selector.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PictureSelectorFragment && f.isResumed()));
        PictureSelectorFragment fragment = (PictureSelectorFragment) selector.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PictureSelectorFragment).findFirst().get();
        LocalMedia media = LocalMedia.create();
        media.setId(color);
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        media.setSize(file.length());
        fragment.confirmSelect(media, false);
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        waitFor("the picture in the grid", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    /** Publishes from the feed's publish button. */
    private static void publish(WechatMomentsActivity moments, String content, int images) throws Exception {
        moments.findViewById(R.id.tv_release).performClick();
        ReleaseMomentsActivity release = Robolectric.buildActivity(ReleaseMomentsActivity.class, nextStarted()).setup().get();
        for (int i = 0; i < images; i++) {
            pickImage(release, i == 0 ? Color.RED : Color.BLUE);
        }
        type(release.getWindow().getDecorView(), R.id.et_content, content);
        release.findViewById(R.id.tv_release).performClick();
        waitFor("the moment to be published", release::isFinishing);
    }

    @Test
    public void publishedMomentsAreSeenLikedAndCommentedByAFriend() throws Exception {
        String author = "13800070001";
        String friend = "13800070002";
        friends(author, friend);

        WechatMomentsActivity moments = openMoments(author);
        publish(moments, "海边的日落", 2);
        publish(moments, "今天学会了做面包", 0);
        waitRow(moments, "今天学会了做面包");
        waitRow(moments, "海边的日落");

        // The friend sees both, likes the one with pictures and comments on it.
        moments = openMoments(friend);
        View sunset = waitRow(moments, "海边的日落");
        assertNotNull(waitRow(moments, "今天学会了做面包"));
        sunset.findViewById(R.id.ll_zan).performClick();
        WechatMomentsActivity feed = moments;
        waitFor("the like", () -> "1".equals(text(row(feed, "海边的日落"), R.id.tv_zan)));
        row(moments, "海边的日落").findViewById(R.id.ll_pinglun).performClick();
        Dialog comment = latestDialog();
        type(comment.getWindow().getDecorView(), R.id.et_content, "真漂亮！");
        comment.findViewById(R.id.tv_send).performClick();
        waitFor("the comment count", () -> "1".equals(text(row(feed, "海边的日落"), R.id.tv_comment)));

        // The author sees the like and the comment, and replies to it in the detail.
        moments = openMoments(author);
        View own = waitRow(moments, "海边的日落");
        assertEquals("1", text(own, R.id.tv_zan));
        assertEquals("1", text(own, R.id.tv_comment));
        own.performClick();
        WechatMomentsDetailsActivity detail = Robolectric.buildActivity(WechatMomentsDetailsActivity.class, nextStarted()).setup().get();
        View byFriend = waitRow(detail, "真漂亮！");
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        byFriend.findViewById(R.id.rl_comment).performClick();
        Dialog reply = latestDialog();
        type(reply.getWindow().getDecorView(), R.id.et_content, "谢谢，是在三亚拍的");
        reply.findViewById(R.id.tv_send).performClick();
        waitFor("the reply under the comment", () -> findText(detail.findViewById(R.id.recyclerView), "谢谢，是在三亚拍的") != null);
    }
}
