/*
 * Drives the album features end to end under Robolectric. Each test logs users in through logIn,
 * moves between screens by tapping views, and checks both what the screens show and the album
 * state stored on the stub server. Every screen the app starts is taken from the next started
 * intent and built with Robolectric. The helpers lay windows out at 1080×1920 so lists bind rows,
 * and waitFor polls until asynchronous work has finished. Each test uses phone numbers and album
 * titles that no other test uses.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.SPUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.mofangim.activity.AddAlbumActivity;
import com.talbetor.mofangim.activity.AlbumActivity;
import com.talbetor.mofangim.activity.AlbumAccessSettingActivity;
import com.talbetor.mofangim.activity.AlbumAccessSettingDetailActivity;
import com.talbetor.mofangim.activity.AlbumDetailActivity;
import com.talbetor.mofangim.activity.AlbumFansListActivity;
import com.talbetor.mofangim.activity.AlbumHomepageActivity;
import com.talbetor.mofangim.activity.AlbumLongPicActivity;
import com.talbetor.mofangim.activity.AlbumNotificationActivity;
import com.talbetor.mofangim.activity.CommunityAlbumActivity;
import com.talbetor.mofangim.activity.GroupAlbumActivity;
import com.talbetor.mofangim.activity.GroupAlbumUploadActivity;
import com.talbetor.mofangim.activity.GroupMemberAlbumListActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.talbetor.mofangim.fragment.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.AlbumEndpoints;

/** Personal, forwarded, group and community albums through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumJobsTest.TextlessToast.class)
public class AlbumJobsTest extends AppTestSupport {

    /**
     * The app's ToastUtils.show makes its toast with no text and sets the text after, as Android
     * allows; Robolectric's own Toast.makeText reads the text at once, so here it is set after.
     */
    @Implements(Toast.class)
    public static class TextlessToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            // A null text leaves the toast empty until the app calls setText, instead of failing
            // at creation.
            if (text != null) {
                toast.setText(text);
            }
            return toast;
        }
    }

    /**
     * Every account in these tests logs in with this one password through enter.
     */
    private static final String PASSWORD = "album123";

    /**
     * Album state lives in the same store as the accounts; newest locks this object while it
     * reads.
     */
    private static AlbumEndpoints.State albums() {
        return AlbumEndpoints.state(SERVER.store());
    }

    /**
     * The store's numeric id for the phone's account. It is used to query follows and access
     * settings and, as text, to find a friend's row.
     */
    private static int userId(String phone) {
        return SERVER.store().findActive(phone).id;
    }

    /**
     * Sets the text directly with no key events; text watchers on the field still see the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static MainActivity enter(String phone) {
        return logIn(phone, PASSWORD);
    }

    /** Lays the screen out as the window would, so lists create their rows. */
    private static void layOut(Activity screen) {
        // Exact measure specs, then a layout at the same size. Calls inside waitFor loops repeat
        // this because rows bound after data arrive need another pass.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks as a user would, after the app's queued work (ButterKnife lets one click through per frame). */
    private static void tap(View view) {
        // Runs every main-looper task that is due before clicking. Without it, two taps in a row,
        // as in the forward test, could fall in the same frame, and the second would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /**
     * Depth first, children in index order; the first RecyclerView met along that order is
     * returned.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root showing exactly this text, or null. */
    private static View withText(View root, String text) {
        // Matches the whole text, not a part of it. isShown rules out views under a hidden or gone
        // ancestor, so text in an inactive tab is not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest ancestor that takes clicks. */
    private static void clickText(View root, String text) {
        View[] v = new View[1];
        // The lambda stores its match in the one-element array because it cannot assign a local.
        // waitFor keeps polling until the text shows.
        waitFor("\"" + text + "\" to show", () -> (v[0] = withText(root, text)) != null);
        View target = v[0];
        // Labels often have no listener of their own, so this climbs to the nearest row or item
        // that has one. If none does, it stops at the topmost view and taps that.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target);
    }

    /** Picks an entry of the latest bottom dialog (the app's more/forward menus). */
    private static void choose(String entry) {
        // Takes the most recently shown dialog, so choose must follow the tap that opens the menu,
        // with no other dialog shown in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), entry);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent started) {
        // Fails before building if the app started a different screen. setup then takes the
        // activity through create, start and resume and makes it visible.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void grantMedia() {
        // Granted to the application before the gallery opens; the newer media permissions are
        // given by name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The user picks count photos in the gallery the add-image cell opens. */
    private static void pickPhotos(AddAlbumActivity add, int count) {
        RecyclerView images = add.findViewById(R.id.image_rv);
        // Lays out the grid and advances looper time by 700 ms so its cells are bound. The last
        // cell is the add-image cell.
        layOut(add);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        // Only checks that a screen from the picture library's package was started; that screen
        // itself is never built.
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                File file = File.createTempFile("photo", ".png");
                // Each photo differs in width (8 + i) and colour, so the temp files differ from
                // one another.
                android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8 + i, 8, android.graphics.Bitmap.Config.ARGB_8888);
                photo.eraseColor(0xFF3388CC + i);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                }
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                // Path, real path and compress path all point at the one file, and the media is
                // flagged as compressed.
                media.setCompressPath(file.getPath());
                media.setCompressed(true);
                media.setFileName(file.getName());
                media.setMimeType("image/png");
                picked.add(media);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // Instead of driving the selector screen, hands the picked list straight to the result
        // listener held in the selector config.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Clicks a row of the main screen's find tab. */
    private static void findRow(MainActivity main, int row) {
        tap(main, R.id.find_btn);
        Fragment[] find = new Fragment[1];
        // Polls for a FindFragment that is added and not hidden, since the tab's fragment may not
        // be showing right after the tap.
        waitFor("the find tab", () -> (find[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment && f.isAdded() && !f.isHidden()).findFirst().orElse(null)) != null);
        tap(find[0].getView().findViewById(row));
    }

    /** Logs in and opens "personal album" from the find tab. */
    private static AlbumActivity openMyAlbums(String phone) {
        MainActivity main = enter(phone);
        grantMedia();
        findRow(main, R.id.ll_personal_album);
        return open(AlbumActivity.class, nextStarted());
    }

    /** Logs in (the "me" tab loads the user's own data) and opens "community album" from the find tab. */
    private static CommunityAlbumActivity openCommunityAlbums(String phone) {
        MainActivity main = enter(phone);
        tap(main, R.id.myself_btn);
        // Waits until the user id stored in preferences is no longer 0, meaning the me tab's load
        // has run, before it opens the community screen.
        waitFor("the user's own data", () -> !Integer.valueOf(0).equals(
                SPUtils.get(RuntimeEnvironment.getApplication(), " user_id", 0)));
        findRow(main, R.id.ll_community_album);
        CommunityAlbumActivity community = open(CommunityAlbumActivity.class, nextStarted());
        layOut(community);
        return community;
    }

    /** The user's own album homepage, from "my album" on the community album screen. */
    private static AlbumHomepageActivity myHomepage(String phone) {
        CommunityAlbumActivity community = openCommunityAlbums(phone);
        View[] mine = new View[1];
        waitFor("the recommended albums", () -> (mine[0] = community.findViewById(R.id.my_album)) != null);
        tap(mine[0]);
        AlbumHomepageActivity home = open(AlbumHomepageActivity.class, nextStarted());
        // Waits until the nickname view shows text with the prefix these accounts carry, which
        // means the profile has loaded.
        waitFor("the header", () -> text(home, R.id.tv_nickname).startsWith("用户"));
        return home;
    }

    /** Opens an album from the recommended community albums, then its author's homepage. */
    private static AlbumHomepageActivity authorHomepage(String viewer, String albumTitle) {
        CommunityAlbumActivity community = openCommunityAlbums(viewer);
        // Finds the album by its title anywhere in the window; titles are unique across the tests.
        clickText(community.getWindow().getDecorView(), albumTitle);
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the author", () -> text(detail, R.id.nickname).startsWith("用户"));
        tap(detail, R.id.avatar);
        AlbumHomepageActivity home = open(AlbumHomepageActivity.class, nextStarted());
        waitFor("the header", () -> text(home, R.id.tv_nickname).startsWith("用户"));
        return home;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String nickname(String phone) {
        return (String) SERVER.store().findActive(phone).profile.get("nickname");
    }

    private static int shownAlbums(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // A list with no adapter yet counts as 0 albums.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static AlbumEndpoints.Album newest(String phone) {
        int owner = userId(phone);
        // Holds the state's lock while reading. reduce keeps the last match in the map's iteration
        // order, and the result is null when the owner has no album, as after a delete.
        synchronized (albums()) {
            return albums().albums.values().stream().filter(a -> a.ownerId == owner)
                    .reduce((a, b) -> b).orElse(null);
        }
    }

    /** Creates an album through "upload" on the personal album screen; returns the screen. */
    private static AddAlbumActivity createAlbum(AlbumActivity mine, String text, int photos) {
        tap(mine, R.id.album_upload);
        AddAlbumActivity add = open(AddAlbumActivity.class, nextStarted());
        type(add, R.id.et_desc, text);
        pickPhotos(add, photos);
        // The counter reads picked over nine, so 2 photos show as 2/9.
        waitFor("the picked photos", () -> ((TextView) add.findViewById(R.id.image_num)).getText().toString().equals(photos + "/9"));
        tap(add, R.id.commit);
        // Treats the add screen finishing as the album having been published.
        waitFor("the album to be published", add::isFinishing);
        return add;
    }

    @Test
    public void createAnAlbumWithPhotosAndTextThenSeeItListed() {
        String phone = "13800080001";
        AlbumActivity mine = openMyAlbums(phone);
        tap(mine, R.id.album_upload);
        AddAlbumActivity add = open(AddAlbumActivity.class, nextStarted());
        tap(add, R.id.commit);
        // Committing with nothing entered gives one prompt toast. With text but no media, it gives
        // another prompt that asks for at least one image or video.
        assertEquals("请输入您想要发布的内容或者图片/视频", latestToast());
        type(add, R.id.et_desc, "海边的日落");
        tap(add, R.id.commit);
        assertEquals("图片和视频至少选择一个", latestToast());

        pickPhotos(add, 2);
        waitFor("the picked photos", () -> ((TextView) add.findViewById(R.id.image_num)).getText().toString().equals("2/9"));
        tap(add, R.id.commit);
        waitFor("the album to be published", add::isFinishing);
        // Title and image count are checked in the server state, not on the screen.
        AlbumEndpoints.Album album = newest(phone);
        assertEquals("海边的日落", album.title);
        assertEquals(2, album.images.size());

        // The second album is made from the same personal album screen, which must then list both.
        createAlbum(mine, "山间小路", 1);
        waitFor("both albums in the list", () -> shownAlbums(mine) == 2);
    }

    @Test
    public void editAnAlbumFromItsDetailThenDeleteIt() {
        String phone = "13800080002";
        AlbumActivity mine = openMyAlbums(phone);
        createAlbum(mine, "旧的标题", 2);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        clickText(list, "旧的标题");
        Intent toDetail = nextStarted();
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, toDetail);
        waitFor("the album text", () -> ((TextView) detail.findViewById(R.id.content)).getText().toString().equals("旧的标题"));
        // On one's own album the author header leads nowhere; tapping it leaves the detail as it is.
        tap(detail, R.id.avatar);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        tap(detail, R.id.more);
        choose("编辑");
        AddAlbumActivity edit = open(AddAlbumActivity.class, nextStarted());
        waitFor("the album to load for editing", () -> ((TextView) edit.findViewById(R.id.image_num)).getText().toString().equals("2/9"));
        assertEquals("旧的标题", ((EditText) edit.findViewById(R.id.et_desc)).getText().toString());
        // The user removes one of the two photos; the other stays.
        RecyclerView images = edit.findViewById(R.id.image_rv);
        layOut(edit);
        // Child 0 is the first photo cell. Its delete icon drops the counter from 2/9 to 1/9 right
        // away.
        tap(images.getChildAt(0).findViewById(R.id.iv_del));
        assertEquals("1/9", ((TextView) edit.findViewById(R.id.image_num)).getText().toString());
        type(edit, R.id.et_desc, "新的标题");
        tap(edit, R.id.commit);
        waitFor("the edit to be saved", edit::isFinishing);
        AlbumEndpoints.Album album = newest(phone);
        assertEquals("新的标题", album.title);
        assertEquals(1, album.images.size());
        // Saving the edit also finishes the detail screen the edit was opened from.
        assertTrue(detail.isFinishing());
        clickText(list, "新的标题");

        AlbumDetailActivity again = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the album text", () -> ((TextView) again.findViewById(R.id.content)).getText().toString().equals("新的标题"));
        tap(again, R.id.more);
        choose("删除");
        waitFor("the album to be deleted", again::isFinishing);
        assertEquals("删除成功", latestToast());
        assertEquals(null, newest(phone));
        // Robolectric does not send a finished screen's result back by itself. The test delivers
        // the detail's result code to the album screen under the original intent, and the list
        // then empties.
        shadowOf(mine).receiveResult(toDetail, shadowOf(again).getResultCode(), null);
        waitFor("the list to empty", () -> shownAlbums(mine) == 0);
    }

    @Test
    public void saveTheLongPictureOfAnAlbumWithTwoPhotos() {
        AlbumActivity mine = openMyAlbums("13800080020");
        createAlbum(mine, "两张照片的长图", 2);
        clickText(mine.findViewById(R.id.recyclerview), "两张照片的长图");
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the album text", () -> text(detail, R.id.content).equals("两张照片的长图"));
        tap(detail, R.id.cl_export);
        AlbumLongPicActivity longPic = open(AlbumLongPicActivity.class, nextStarted());
        tap(longPic, R.id.tv_save);
        // Only the success toast is checked; the saved image is not inspected.
        waitFor("the long picture to be saved", () -> "图片已保存到相册".equals(latestToast()));
    }

    @Test
    public void followAnAuthorFromTheirAlbumThenTheySeeTheirFan() {
        String author = "13800080003", fan = "13800080004";
        createAlbum(openMyAlbums(author), "花园里的猫", 1);

        CommunityAlbumActivity community = openCommunityAlbums(fan);
        clickText(community.getWindow().getDecorView(), "花园里的猫");
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the author", () -> text(detail, R.id.nickname).equals(nickname(author)));
        tap(detail, R.id.attention);
        waitFor("the follow", () -> albums().follows(userId(fan), userId(author)));
        waitFor("the follow to show", () -> "关注成功".equals(latestToast()));
        // Opened again, the album shows its author as followed.
        clickText(community.getWindow().getDecorView(), "花园里的猫");
        AlbumDetailActivity again = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the author", () -> text(again, R.id.nickname).equals(nickname(author)));
        assertEquals("已关注", text(again, R.id.attention));
        tap(again, R.id.avatar);
        AlbumHomepageActivity home = open(AlbumHomepageActivity.class, nextStarted());
        waitFor("the author's homepage", () -> text(home, R.id.tv_nickname).equals(nickname(author)));
        assertEquals("已关注", text(home, R.id.btn_follow));
        assertEquals("粉丝：1", text(home, R.id.tv_fans_count));

        // Logs in as the author: the author's own homepage must show the same count, and the fans
        // list must show the fan's nickname.
        AlbumHomepageActivity own = myHomepage(author);
        waitFor("the fans count", () -> text(own, R.id.tv_fans_count).equals("粉丝：1"));
        tap(own, R.id.tv_fans_count);
        AlbumFansListActivity fans = open(AlbumFansListActivity.class, nextStarted());
        layOut(fans);
        clickText(fans.getWindow().getDecorView(), nickname(fan));
    }

    @Test
    public void onlyAViewerWhoAnswersTheQuestionSeesTheAlbums() {
        String owner = "13800080005", viewer = "13800080006";
        createAlbum(openMyAlbums(owner), "不公开的旅行", 1);
        AlbumHomepageActivity own = myHomepage(owner);
        tap(own, R.id.iv_setting);
        Intent toSettings = nextStarted();
        AlbumAccessSettingActivity settings = open(AlbumAccessSettingActivity.class, toSettings);
        tap(settings, R.id.cl_access_type_question);
        Intent toQuestion = nextStarted();
        AlbumAccessSettingDetailActivity question = open(AlbumAccessSettingDetailActivity.class, toQuestion);
        tap(question, R.id.tv_submit);
        assertEquals("请输入问题", latestToast());
        type(question, R.id.et_access_type_question, "我的小名是什么？");
        type(question, R.id.et_access_type_question_answer, "小白");
        tap(question, R.id.tv_submit);
        waitFor("the question to be saved", question::isFinishing);
        // Once the question is saved, the owner's stored access type reads 2.
        assertEquals(2, albums().access(userId(owner)).type);
        // Hands the detail screen's result back to the settings screen with RESULT_OK and the
        // detail's result intent. Settings then marks the question row selected by its drawable.
        shadowOf(settings).receiveResult(toQuestion, Activity.RESULT_OK, shadowOf(question).getResultIntent());
        waitFor("the question to show as chosen", () -> shadowOf(((android.widget.ImageView) settings.findViewById(R.id.iv_access_type_question))
                .getDrawable()).getCreatedFromResId() == R.drawable.ic_album_access_setting_selected);

        AlbumHomepageActivity home = authorHomepage(viewer, "不公开的旅行");
        waitFor("the question", () -> text(home, R.id.tv_access_status).equals("正确回答问题即可访问"));
        // The albums stay hidden (view pager GONE) while an empty answer and then a wrong one are
        // refused.
        assertEquals(View.GONE, home.findViewById(R.id.view_pager).getVisibility());
        tap(home, R.id.btn_access_submit);
        assertEquals("请输入答案", latestToast());
        type(home, R.id.et_access_answer, "小黑");
        tap(home, R.id.btn_access_submit);
        waitFor("the wrong answer refused", () -> "答案错误".equals(latestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.view_pager).getVisibility());
        type(home, R.id.et_access_answer, "小白");
        tap(home, R.id.btn_access_submit);
        waitFor("the albums to show", () -> home.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOwnerAgreesToAnAccessRequestInTheNotifications() {
        String owner = "13800080007", viewer = "13800080008";
        createAlbum(openMyAlbums(owner), "家庭聚会", 1);
        AlbumHomepageActivity home = authorHomepage(viewer, "家庭聚会");
        // This owner never chose an access mode, and the viewer is offered a request button. After
        // the tap, the status shows that the request is waiting.
        waitFor("the request button", () -> text(home, R.id.btn_access_submit).equals("申请查看"));
        tap(home, R.id.btn_access_submit);
        waitFor("the request to wait", () -> text(home, R.id.tv_access_status).equals("等待验证"));

        AlbumHomepageActivity own = myHomepage(owner);
        tap(own, R.id.iv_notification);
        AlbumNotificationActivity notices = open(AlbumNotificationActivity.class, nextStarted());
        layOut(notices);
        View root = notices.getWindow().getDecorView();
        // Lays out again on each poll because the notification rows arrive after the first layout.
        waitFor("the viewer's request", () -> {
            layOut(notices);
            return withText(root, "申请查看你的相册") != null;
        });
        // findViewById returns the first agree button in the tree, which with one request is the
        // viewer's.
        tap(root.findViewById(R.id.tv_agree));
        waitFor("the request agreed", () -> {
            layOut(notices);
            return withText(root, notices.getString(R.string.new_friend_accepted)) != null;
        });

        // The viewer logs in again and comes back by the same route through the community screen,
        // this time seeing the albums.
        AlbumHomepageActivity again = authorHomepage(viewer, "家庭聚会");
        waitFor("the albums to show", () -> again.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
    }

    /** The IM account the app logged the user in with. */
    private static String imUser(String phone) {
        // Polls the IM SDK's login user, since that login finishes after the app's own login
        // returns.
        enter(phone);
        String[] id = new String[1];
        waitFor("the IM login", () -> (id[0] = V2TIMManager.getInstance().getLoginUser()) != null);
        return id[0];
    }

    /** friend lets anyone add them; user adds friend (what the friends screens do). */
    private static void makeFriends(String user, String friend) {
        String friendId = imUser(friend);
        V2TIMUserFullInfo open = new V2TIMUserFullInfo();
        open.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
        // done[0] marks the friend's setting as saved and done[1] the friend as added; any error
        // fails the test from inside its callback.
        boolean[] done = new boolean[2];
        V2TIMManager.getInstance().setSelfInfo(open, new V2TIMCallback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        waitFor("the friend setting", () -> done[0]);
        // Switches the login back to user before adding, since addFriend acts for whoever is
        // logged in to IM.
        imUser(user);
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(friendId),
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override public void onSuccess(V2TIMFriendOperationResult r) { done[1] = true; }
                    @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
                });
        waitFor("the friendship", () -> done[1]);
    }

    @Test
    public void forwardTwoAlbumsToAFriendWhoOpensOneFromTheChat() {
        String sender = "13800080009", friend = "13800080010";
        makeFriends(sender, friend);
        // After makeFriends the IM login is the sender's, so this is the sender's IM id.
        String senderId = V2TIMManager.getInstance().getLoginUser();
        String friendId = String.valueOf(userId(friend));
        AlbumActivity mine = openMyAlbums(sender);
        createAlbum(mine, "春天的樱花", 1);
        createAlbum(mine, "秋天的红叶", 2);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        waitFor("both albums", () -> shownAlbums(mine) == 2);
        // Two taps on the selection button with nothing picked end in the no-selection toast.
        // After two albums are picked, the button shows the count 2.
        tap(mine, R.id.selected);
        tap(mine, R.id.selected);
        assertEquals("暂未选中任何相册", latestToast());
        clickText(list, "春天的樱花");
        clickText(list, "秋天的红叶");
        assertEquals("转发(2)", text(mine, R.id.selected));
        tap(mine, R.id.selected);
        choose("转发到好友");
        // Built directly rather than through open, so its class name is not checked.
        Activity pick = Robolectric.buildActivity(MyMassMessagingMemberActivity.class, nextStarted()).setup().get();
        layOut(pick);
        View root = pick.getWindow().getDecorView();
        View[] row = new View[1];
        waitFor("the friend in the list", () -> {
            layOut(pick);
            // Finds the friend's row by nickname, or failing that by the server id shown as text.
            return (row[0] = withText(root, nickname(friend))) != null || (row[0] = withText(root, friendId)) != null;
        });
        clickText(root, ((TextView) row[0]).getText().toString());
        waitFor("the albums to be sent", pick::isFinishing);

        enter(friend);
        android.os.Bundle chat = new android.os.Bundle();
        chat.putInt("chatType", 1);
        chat.putString("chatId", senderId);
        chat.putString("chatName", nickname(sender));
        // As the app's "send message" buttons do, on the chat screen the IM kit names.
        com.tencent.qcloud.tuicore.TUICore.startActivity(RuntimeEnvironment.getApplication(), "TUIC2CChatActivity", chat);
        Intent toChat = nextStarted();
        Activity conversation;
        try {
            // The activity class comes from the started intent, since the IM kit decides which
            // class serves the chat name.
            conversation = (Activity) Robolectric.buildActivity(
                    Class.forName(toChat.getComponent().getClassName()).asSubclass(Activity.class), toChat).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        View chatRoot = conversation.getWindow().getDecorView();
        waitFor("the album messages", () -> {
            layOut(conversation);
            RecyclerView messages = firstList(chatRoot);
            // The message list is measured and laid out again at 1080×1800 on its own so its rows
            // bind.
            messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            messages.layout(0, 0, 1080, 1800);
            return withText(chatRoot, "秋天的红叶") != null && withText(chatRoot, "春天的樱花") != null;
        });
        clickText(chatRoot, "秋天的红叶");
        Intent toAlbum = nextStarted();
        AlbumDetailActivity album = open(AlbumDetailActivity.class, toAlbum);
        // The tapped message carries the album id as a string extra. It matches the sender's
        // newest album, which is the second one created.
        assertEquals(String.valueOf(newest(sender).id), toAlbum.getStringExtra("album_id"));
        waitFor("the album", () -> text(album, R.id.content).equals("秋天的红叶"));

        tap(album, R.id.more);
        choose("收藏");
        waitFor("the album collected", () -> "收藏成功".equals(latestToast()));
        AlbumHomepageActivity own = myHomepage(friend);
        ((com.google.android.material.tabs.TabLayout) own.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The homepage's second tab was just selected; it must list the album the friend
        // collected.
        View ownRoot = own.getWindow().getDecorView();
        waitFor("the collected album on the homepage", () -> {
            layOut(own);
            return withText(ownRoot, "秋天的红叶") != null;
        });
    }

    @Test
    public void uploadAnAlbumToAGroupThenSeeItUnderTheMember() {
        String member = "13800080011";
        AlbumActivity mine = openMyAlbums(member);
        createAlbum(mine, "团建合影", 1);
        createAlbum(mine, "年会节目", 1);
        // As the group's profile screen opens its album.
        Intent toGroup = new Intent(RuntimeEnvironment.getApplication(), GroupAlbumActivity.class)
                .putExtra(GroupAlbumActivity.KEY_GROUP_ID, "@TGS#album8");
        GroupAlbumActivity group = open(GroupAlbumActivity.class, toGroup);
        tap(group, R.id.iv_add);
        // The add button first shows a notice dialog fragment; the upload screen opens only after
        // its confirm button is tapped.
        waitFor("the upload notice", () -> group.getSupportFragmentManager().findFragmentByTag("SimpleTextTipDialog") != null);
        tap(((androidx.fragment.app.DialogFragment) group.getSupportFragmentManager()
                .findFragmentByTag("SimpleTextTipDialog")).getDialog().findViewById(R.id.btn_confirm));
        GroupAlbumUploadActivity upload = open(GroupAlbumUploadActivity.class, nextStarted());
        layOut(upload);
        View list = upload.findViewById(R.id.recycler_view);
        waitFor("my albums", () -> {
            layOut(upload);
            return withText(list, "年会节目") != null;
        });
        // Uploading with nothing selected gives the no-selection toast; then only the first album
        // is picked.
        tap(upload, R.id.tv_upload);
        assertEquals("暂未选中任何相册", latestToast());
        clickText(list, "团建合影");
        tap(upload, R.id.tv_upload);
        waitFor("the upload", () -> upload.getString(R.string.group_album_upload_success).equals(latestToast()));

        View members = group.findViewById(R.id.recycler_view);
        waitFor("the member's row", () -> {
            layOut(group);
            return withText(members, nickname(member)) != null;
        });
        clickText(members, nickname(member));
        GroupMemberAlbumListActivity memberAlbums = open(GroupMemberAlbumListActivity.class, nextStarted());
        View albumsOfMember = memberAlbums.findViewById(R.id.recycler_view);
        waitFor("the uploaded album", () -> {
            layOut(memberAlbums);
            return withText(albumsOfMember, "团建合影") != null;
        });
        // Only the uploaded album shows under the member; the other album this user made must not.
        assertEquals(null, withText(albumsOfMember, "年会节目"));
    }

    @Test
    public void communityAlbumsFollowedTabAndSearch() {
        String author = "13800080012", reader = "13800080013";
        AlbumActivity mine = openMyAlbums(author);
        createAlbum(mine, "湖边晨跑", 1);
        createAlbum(mine, "城市夜景", 1);
        CommunityAlbumActivity community = openCommunityAlbums(reader);
        View root = community.getWindow().getDecorView();
        // Before any follow, the followed tab must not show the author's album.
        tap(community, R.id.ll_tab_attention);
        waitFor("the followed tab", () -> {
            layOut(community);
            return withText(root, "湖边晨跑") == null;
        });
        tap(community, R.id.ll_tab_recommond);
        clickText(root, "湖边晨跑");
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the author", () -> text(detail, R.id.nickname).equals(nickname(author)));
        tap(detail, R.id.attention);
        waitFor("the follow", () -> albums().follows(userId(reader), userId(author)));

        CommunityAlbumActivity again = openCommunityAlbums(reader);
        View root2 = again.getWindow().getDecorView();
        tap(again, R.id.ll_tab_attention);
        waitFor("the followed author's albums", () -> {
            layOut(again);
            return withText(root2, "城市夜景") != null && withText(root2, "湖边晨跑") != null;
        });
        // The search text matches one of the two titles: the other album must leave the followed
        // list.
        type(again, R.id.search, "夜景");
        waitFor("the search in the followed albums", () -> {
            layOut(again);
            return withText(root2, "城市夜景") != null && withText(root2, "湖边晨跑") == null;
        });
    }

    @Test
    public void aSixDigitPasswordIsLockedAfterThreeWrongTries() {
        String owner = "13800080014", viewer = "13800080015";
        createAlbum(openMyAlbums(owner), "私密相册", 1);
        AlbumHomepageActivity own = myHomepage(owner);
        tap(own, R.id.iv_setting);
        AlbumAccessSettingActivity settings = open(AlbumAccessSettingActivity.class, nextStarted());
        tap(settings, R.id.cl_access_type_password);
        AlbumAccessSettingDetailActivity password = open(AlbumAccessSettingDetailActivity.class, nextStarted());
        // Five digits are refused with a toast; six digits are saved.
        type(password, R.id.et_access_type_password, "12345");
        tap(password, R.id.tv_submit);
        waitFor("a short password refused", () -> "请输入6位数字密码".equals(latestToast()));
        type(password, R.id.et_access_type_password, "246810");
        tap(password, R.id.tv_submit);
        waitFor("the password to be saved", password::isFinishing);

        AlbumHomepageActivity home = authorHomepage(viewer, "私密相册");
        waitFor("the password prompt", () -> text(home, R.id.tv_access_status).equals("正确输入密码即可访问"));
        // Two wrong six-digit passwords each bring the wrong-password toast. The toast shadow is
        // reset between tries so each wait sees a new toast, not the one before.
        for (int i = 1; i <= 2; i++) {
            type(home, R.id.et_access_answer, "11111" + i);
            tap(home, R.id.btn_access_submit);
            waitFor("a wrong password refused", () -> "密码错误".equals(latestToast()));
            ShadowToast.reset();
        }
        // The third wrong try locks access. After that, even the correct password is refused with
        // the lock message, and the albums stay hidden.
        type(home, R.id.et_access_answer, "111113");
        tap(home, R.id.btn_access_submit);
        waitFor("the lock", () -> text(home, R.id.tv_access_status).equals("您已回答错误三次，十分钟后可再次尝试"));
        type(home, R.id.et_access_answer, "246810");
        tap(home, R.id.btn_access_submit);
        waitFor("even the right password refused", () -> "您已回答错误三次，十分钟后可再次尝试".equals(latestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void theHomepageQrCodeShowsTheHomepageLink() {
        String phone = "13800080016";
        AlbumHomepageActivity own = myHomepage(phone);
        tap(own, R.id.iv_qrcode);
        waitFor("the QR code", () -> own.getSupportFragmentManager().findFragmentByTag("AlbumQrcodeDialogFragment") != null);
        View qr = ((androidx.fragment.app.DialogFragment) own.getSupportFragmentManager()
                .findFragmentByTag("AlbumQrcodeDialogFragment")).requireView();
        assertEquals(nickname(phone), ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());
        // The link must end with the homepage path followed by the account's mfId from the store.
        assertTrue(((TextView) qr.findViewById(R.id.tv_download_url)).getText().toString()
                .endsWith("album/home/" + SERVER.store().findActive(phone).mfId));
    }

    @Test
    public void theWebLinkPasswordIsSetWithoutChangingWhoMaySee() {
        String phone = "13800080017";
        AlbumHomepageActivity own = myHomepage(phone);
        tap(own, R.id.iv_setting);
        AlbumAccessSettingActivity settings = open(AlbumAccessSettingActivity.class, nextStarted());
        tap(settings, R.id.cl_access_type_web);
        AlbumAccessSettingDetailActivity web = open(AlbumAccessSettingDetailActivity.class, nextStarted());
        tap(web, R.id.tv_submit);
        assertEquals("请输入密码", latestToast());
        type(web, R.id.et_access_type_web, "web2024");
        tap(web, R.id.tv_submit);
        waitFor("the web password to be saved", web::isFinishing);
        // The web password is stored as forwardPassword, while the access type reads 1, not the 2
        // stored after a question is chosen.
        assertEquals("web2024", albums().access(userId(phone)).forwardPassword);
        assertEquals(1, albums().access(userId(phone)).type);
    }
}
