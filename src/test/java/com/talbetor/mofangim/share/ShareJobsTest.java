/*
 * Drives the app under Robolectric from login to the user's own album homepage, then opens its
 * share menu once per platform and checks the toast that reports each share's result.
 * myAlbumHomepage walks the screens in order (the myself tab until a user id is stored, the find
 * tab, the community album entry, then my album), and it waits on a condition after each tap
 * before the next one. tap and open are the two moves used throughout.
 */
package com.talbetor.mofangim.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.util.SPUtils;
import com.pelsanix.share.view.dialog.ShareBottomMenuDialog;
import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.AlbumHomepageActivity;
import com.talbetor.mofangim.activity.CommunityAlbumActivity;
import com.talbetor.mofangim.fragment.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share: the album homepage's share menu hands each platform to the share service and shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest extends AppTestSupport {

    /**
     * Drains the main looper first, so runnables posted by the previous step have run before the
     * click.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Runs the activity through setup() (create, start, resume, visible) with the intent that
     * nextStarted() returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    /** Logs in and opens the user's own album homepage: find tab, community album, "my album". */
    private static AlbumHomepageActivity myAlbumHomepage(String phone) {
        MainActivity main = logIn(phone, "share123");
        tap(main.findViewById(R.id.myself_btn));
        // Polls until the value under the key " user_id" is no longer the default 0; comparing
        // through Integer.valueOf(0).equals also counts a non-Integer value as set.
        waitFor("the user's own data", () -> !Integer.valueOf(0).equals(
                SPUtils.get(RuntimeEnvironment.getApplication(), " user_id", 0)));
        tap(main.findViewById(R.id.find_btn));
        Fragment[] find = new Fragment[1];
        waitFor("the find tab", () -> (find[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment && f.isAdded() && !f.isHidden()).findFirst().orElse(null)) != null);
        tap(find[0].getView().findViewById(R.id.ll_community_album));
        CommunityAlbumActivity community = open(CommunityAlbumActivity.class);
        View root = community.getWindow().getDecorView();
        // Gives the decor view an exact 1080 by 1920 pixel measure and a layout pass before
        // my_album is looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View[] mine = new View[1];
        waitFor("my album", () -> (mine[0] = community.findViewById(R.id.my_album)) != null);
        tap(mine[0]);
        AlbumHomepageActivity home = open(AlbumHomepageActivity.class);
        waitFor("the homepage header", () -> ((TextView) home.findViewById(R.id.tv_nickname)).getText().toString().startsWith("用户"));
        return home;
    }

    @Test
    public void albumHomepageIsSharedToEachPlatformOfTheMenu() {
        AlbumHomepageActivity home = myAlbumHomepage("13800070041");
        int[] platforms = {R.id.cl_wechat, R.id.cl_wechat_circle, R.id.cl_qq, R.id.cl_qq_zone, R.id.cl_sina};
        for (int platform : platforms) {
            // Cleared every round so latestToast() can only return the toast from this platform's
            // share.
            ShadowToast.reset();
            tap(home.findViewById(R.id.iv_forward_homepage));
            ShareBottomMenuDialog[] menu = new ShareBottomMenuDialog[1];
            waitFor("the share menu", () -> (menu[0] = (ShareBottomMenuDialog) home.getSupportFragmentManager()
                    .findFragmentByTag("ShareBottomMenuDialog")) != null && menu[0].getView() != null);
            tap(menu[0].getView().findViewById(platform));
            // The expected text is built from the error code, so with NOT_INSTALL_APP at 2 it
            // reads 分享失败：2---未安装该应用.
            waitFor("the share answer", () -> latestToast() != null);
            // No platform app is installed here: the share service says so and the app shows it.
            assertEquals("分享失败：" + cn.jiguang.share.android.api.ErrorCodeEnum.NOT_INSTALL_APP.getCode() + "---未安装该应用",
                    latestToast());
            // Waiting until the dialog is removed keeps the next round's findFragmentByTag from
            // returning this closing menu.
            waitFor("the menu to close", () -> home.getSupportFragmentManager().findFragmentByTag("ShareBottomMenuDialog") == null);
        }
    }
}
