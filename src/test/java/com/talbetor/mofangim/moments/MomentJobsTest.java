/*
 * End-to-end Robolectric tests of the moments feature, driving the real screens through the
 * helpers in AppTestSupport (SERVER, logIn, waitFor, nextStarted, latestToast). Accounts are first
 * registered in SERVER's store and made friends through IMCloudRestApi, then each user logs in and
 * reaches the feed from the find tab. Robolectric does not launch activities that the app starts,
 * so after each click that opens a screen, the test builds that screen from the Intent that
 * nextStarted hands back. Results flow back through returnResult. The test has to take each
 * started Intent before it makes the click that starts the next one. Rows are located by their
 * visible text, so a helper can find the buttons inside the same row.
 */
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
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.VideoView;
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
import com.talbetor.mofangim.activity.PartiallyVisibleActivity;
import com.talbetor.mofangim.activity.ReleaseMomentsActivity;
import com.talbetor.mofangim.activity.VideoPlayActivity;
import com.talbetor.mofangim.activity.VideoScanActivity;
import com.talbetor.mofangim.view.NineGridTestLayout;
import com.talbetor.mofangim.view.dialog.ImageDialog;
import com.youth.banner.Banner;
import com.talbetor.mofangim.activity.WechatMomentsActivity;
import com.talbetor.mofangim.activity.WechatMomentsDetailsActivity;
import com.talbetor.mofangim.fragment.FindFragment;
import com.tencent.imsdk.v2.IMCloudRestApi;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.MyContactMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Moments: publish, the feed of friends, like, comment and reply, who may see, delete, background;
 * the video player and the picture viewer. The screen is tall: the feed's list sits in a scroll
 * view and lays out only the rows that fit the screen.
 */
@Config(qualifiers = "w360dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest extends AppTestSupport {

    /**
     * The one password that friends registers every account with and that openMoments logs in
     * with.
     */
    private static final String PASSWORD = "secret777";

    /** Registers the accounts on the stand-in and makes them friends in the IM stand-in. */
    private static void friends(String... phones) {
        for (String phone : phones) {
            // An account that is already active is not registered again, so the same phone can be
            // passed to friends more than once.
            if (SERVER.store().findActive(phone) == null) {
                SERVER.store().register(phone, PASSWORD, "robolectric");
            }
        }
        // Starts at 1 because phones[0] is the hub: friends(a, b, c) imports b and c as friends of
        // a, but not of each other.
        for (int i = 1; i < phones.length; i++) {
            IMCloudRestApi.importFriend(id(phones[0]), id(phones[i]));
        }
    }

    private static String id(String phone) {
        // findActive must find the phone, so the phone has to have gone through friends first; the
        // numeric account id, as a string, is the user id the IM calls use.
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    private static Fragment shown(MainActivity main) {
        // Among the fragments in the main frame, the first one that is added and not hidden; null
        // when there is none, which openMoments keeps polling past.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frameLayout && f.isAdded() && !f.isHidden())
                .findFirst().orElse(null);
    }

    /** Logs in and opens the moments feed from the find tab. */
    private static WechatMomentsActivity openMoments(String phone) {
        // Granted before login, so the picker and camera screens opened later find these
        // permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        MainActivity main = logIn(phone, PASSWORD);
        main.findViewById(R.id.find_btn).performClick();
        // The click alone is not taken as proof that FindFragment is the visible page, so the test
        // polls until it is.
        waitFor("the find tab", () -> shown(main) instanceof FindFragment);
        shown(main).getView().findViewById(R.id.ll_friends_circle).performClick();
        // setup takes the feed, built from the Intent the friends-circle click started, through
        // its lifecycle up to resumed.
        return Robolectric.buildActivity(WechatMomentsActivity.class, nextStarted()).setup().get();
    }

    private static TextView findText(View view, String text) {
        // Matches on containment rather than equality, and only counts views that are shown; the
        // search is depth-first, and the first match in child order wins.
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
        // Only rows the list has laid out count; the tall screen from @Config lets all of a feed's
        // rows fit. The top-level row is returned so that callers can reach the buttons beside the
        // text.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitRow(Activity activity, String text) {
        // The row is looked up again after the wait, because the lambda's result is thrown away
        // and the row may have been rebound while the test was waiting.
        waitFor("a row showing " + text, () -> row(activity, text) != null);
        return row(activity, text);
    }

    private static String text(View view, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static Dialog latestDialog() {
        // The last dialog shown so far, which may be an older one if the click opened none; the
        // assertion fails only when no dialog has been shown at all.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Chooses one picture in the picture selector the app has just opened (PictureSelector with its engines). */
    private static void choosePicture(int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The colour goes into the file name, so Color.RED, which is -65536, writes
        // photo_-65536.png, and the same colour overwrites its own file.
        File file = new File(app.getExternalFilesDir(null), "photo_" + color + ".png");
        // 40 by 30 matches the width and height that choose records on the media.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The colour also serves as the media id, so each colour is a different choice.
        choose(file, "image/png", color);
    }

    private static void choose(File file, String mimeType, long id) {
        FragmentActivity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, nextStarted()).setup().get();
        // Waits until the fragment is resumed, so its view, which holds the complete button
        // clicked below, is in place.
        waitFor("the picture selector", () -> selector.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PictureSelectorFragment && f.isResumed()));
        PictureSelectorFragment fragment = (PictureSelectorFragment) selector.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PictureSelectorFragment).findFirst().get();
        // The record is built by hand, so no gallery scan is needed; path and real path both point
        // at the file just written.
        LocalMedia media = LocalMedia.create();
        media.setId(id);
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(file.getName());
        media.setMimeType(mimeType);
        media.setWidth(40);
        media.setHeight(30);
        // Videos get a duration of 60,000 ms, one minute; images get 0.
        media.setDuration(mimeType.startsWith("video") ? 60_000 : 0);
        media.setSize(file.length());
        fragment.confirmSelect(media, false);
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The selector finishing is the sign that it has handed the choice back to the screen that
        // opened it.
        waitFor("the selector to hand back the choice", selector::isFinishing);
    }

    /** Adds a picture to the publish screen's grid through its add tile. */
    private static void pickImage(ReleaseMomentsActivity release, int color) throws Exception {
        RecyclerView grid = release.findViewById(R.id.rl_image);
        // The count includes the add tile: an empty grid has 1 and has 2 after the first pick.
        int before = grid.getAdapter().getItemCount();
        // Waits until every item has a child, so the last child is the add tile.
        waitFor("the add tile", () -> grid.getChildCount() == before);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        choosePicture(color);
        waitFor("the picture in the grid", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // A result only exists once the screen has finished, so the test fails here if it has not.
        assertTrue(from.isFinishing());
        // Passes the original Intent so that the receiving screen can match the result to its
        // request code.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** In the publish screen, hides the moment from one friend through the "不给谁看" screens. */
    private static void hideFrom(ReleaseMomentsActivity release, String friendId) {
        // Opens the choice screen, then the contact picker from it. Results go back in the reverse
        // order: contacts to the choice screen, then the choice screen to the publish screen.
        release.findViewById(R.id.ll_not_see).performClick();
        Intent toChoice = nextStarted();
        PartiallyVisibleActivity choice = start(PartiallyVisibleActivity.class, toChoice);
        choice.findViewById(R.id.ll_select_friend).performClick();
        Intent toContacts = nextStarted();
        MyContactMemberActivity contacts = start(MyContactMemberActivity.class, toContacts);
        ContactListView list = contacts.findViewById(R.id.group_create_member_list);
        // The friend list loads later, so the test waits until friendId appears among its data.
        waitFor("the friends to choose from", () -> list.getAdapter().getmData().stream().anyMatch(c -> friendId.equals(c.getId())));
        // The contact list's first child is used as its RecyclerView.
        RecyclerView rows = (RecyclerView) list.getChildAt(0);
        int index = 0;
        // The wait above guarantees a match, so this search stays within the list.
        while (!friendId.equals(list.getAdapter().getmData().get(index).getId())) {
            index++;
        }
        // Copied into an effectively final variable so the lambda below can use it.
        int position = index;
        // A holder exists only once the row is laid out.
        waitFor("the friend's row", () -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ((TitleBarLayout) contacts.findViewById(R.id.group_create_title_bar)).getRightGroup().performClick();
        returnResult(contacts, choice, toContacts);
        // The choice screen must already be finishing after it gets the contacts' result, or this
        // assertion fails.
        returnResult(choice, release, toChoice);
        // The publish screen's label showing the friends prefix shows that the chain of results
        // reached it.
        assertTrue(((TextView) release.findViewById(R.id.tv_friend_one)).getText().toString().startsWith("朋友: "));
    }

    /** Publishes from the feed's publish button. */
    private static void publish(WechatMomentsActivity moments, String content, int images) throws Exception {
        // A null hiddenFrom means no friend is excluded.
        publish(moments, content, images, null);
    }

    private static void publish(WechatMomentsActivity moments, String content, int images, String hiddenFrom) throws Exception {
        moments.findViewById(R.id.tv_release).performClick();
        ReleaseMomentsActivity release = Robolectric.buildActivity(ReleaseMomentsActivity.class, nextStarted()).setup().get();
        // The hidden friend is set before any pictures and text, while the publish screen is
        // fresh.
        if (hiddenFrom != null) {
            hideFrom(release, hiddenFrom);
        }
        for (int i = 0; i < images; i++) {
            // The first picture is red and the rest are blue, so two pictures get different files
            // and ids.
            pickImage(release, i == 0 ? Color.RED : Color.BLUE);
        }
        type(release.getWindow().getDecorView(), R.id.et_content, content);
        release.findViewById(R.id.tv_release).performClick();
        // The publish screen finishes only after the moment is sent, so waiting on it orders the
        // later feed checks.
        waitFor("the moment to be published", release::isFinishing);
    }

    @Test
    public void publishedMomentsAreSeenLikedAndCommentedByAFriend() throws Exception {
        String author = "13800070001";
        String friend = "13800070002";
        // One friendship, author to friend.
        friends(author, friend);

        WechatMomentsActivity moments = openMoments(author);
        // One moment with two pictures and one with text only.
        publish(moments, "海边的日落", 2);
        publish(moments, "今天学会了做面包", 0);
        waitRow(moments, "今天学会了做面包");
        waitRow(moments, "海边的日落");

        // The friend sees both, likes the one with pictures and comments on it.
        moments = openMoments(friend);
        // A fresh login builds a new feed for the friend; the author's old feed is left alone.
        View sunset = waitRow(moments, "海边的日落");
        assertNotNull(waitRow(moments, "今天学会了做面包"));
        sunset.findViewById(R.id.ll_zan).performClick();
        // moments is reassigned below, so the lambdas read this effectively final copy.
        WechatMomentsActivity feed = moments;
        // The row is looked up on each poll because the like may rebind it.
        waitFor("the like", () -> "1".equals(text(row(feed, "海边的日落"), R.id.tv_zan)));
        row(moments, "海边的日落").findViewById(R.id.ll_pinglun).performClick();
        Dialog comment = latestDialog();
        type(comment.getWindow().getDecorView(), R.id.et_content, "真漂亮！");
        comment.findViewById(R.id.tv_send).performClick();
        waitFor("the comment count", () -> "1".equals(text(row(feed, "海边的日落"), R.id.tv_comment)));

        // The author sees the like and the comment, and replies to it in the detail.
        moments = openMoments(author);
        // The counts the friend made are read back after the author logs in again, which shows
        // they were kept on the server.
        View own = waitRow(moments, "海边的日落");
        assertEquals("1", text(own, R.id.tv_zan));
        assertEquals("1", text(own, R.id.tv_comment));
        own.performClick();
        WechatMomentsDetailsActivity detail = Robolectric.buildActivity(WechatMomentsDetailsActivity.class, nextStarted()).setup().get();
        View byFriend = waitRow(detail, "真漂亮！");
        // The like count here is on the detail screen's header, not on a list row.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_zan)).getText().toString());
        // Clicking a comment opens the reply dialog for that comment.
        byFriend.findViewById(R.id.rl_comment).performClick();
        Dialog reply = latestDialog();
        type(reply.getWindow().getDecorView(), R.id.et_content, "谢谢，是在三亚拍的");
        reply.findViewById(R.id.tv_send).performClick();
        // The reply is searched for across the whole list rather than as a row of its own, since
        // it sits under the comment.
        waitFor("the reply under the comment", () -> findText(detail.findViewById(R.id.recyclerView), "谢谢，是在三亚拍的") != null);
    }

    @Test
    public void aMomentHiddenFromAFriendStaysHiddenFromThem() throws Exception {
        String author = "13800070011";
        String hidden = "13800070012";
        String other = "13800070013";
        // Both hidden and other are friends of author, but not of each other.
        friends(author, hidden, other);

        WechatMomentsActivity moments = openMoments(author);
        publish(moments, "周末一起爬山吧", 0);
        publish(moments, "悄悄准备的生日惊喜", 0, id(hidden));
        // The author still sees their own hidden moment.
        waitRow(moments, "悄悄准备的生日惊喜");

        moments = openMoments(hidden);
        // Waiting for the public moment first shows the feed has loaded, so the assertNull below
        // cannot pass on a feed that is still empty.
        waitRow(moments, "周末一起爬山吧");
        assertNull(row(moments, "悄悄准备的生日惊喜"));

        moments = openMoments(other);
        waitRow(moments, "周末一起爬山吧");
        assertNotNull(waitRow(moments, "悄悄准备的生日惊喜"));
    }

    @Test
    public void authorDeletesACommentAndAMomentAndChangesTheBackground() throws Exception {
        String author = "13800070021";
        friends(author);
        WechatMomentsActivity moments = openMoments(author);
        publish(moments, "明天要早起", 0);
        publish(moments, "这条发错了", 0);

        // Opens the detail of the moment that will be deleted; the other moment serves as a
        // control.
        waitRow(moments, "这条发错了").performClick();
        Intent toDetail = nextStarted();
        WechatMomentsDetailsActivity detail = start(WechatMomentsDetailsActivity.class, toDetail);
        EditText input = detail.findViewById(R.id.et_content);
        input.setText("补充一句");
        // Sends through the keyboard's send action instead of a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitRow(detail, "补充一句").findViewById(R.id.rl_comment).performClick();
        // Clicking the author's own comment offers a delete entry in the dialog.
        latestDialog().findViewById(R.id.ll_delete).performClick();
        waitFor("the comment to go", () -> row(detail, "补充一句") == null);

        // Deleting the moment finishes the detail screen; its result then lets the feed drop the
        // row.
        detail.findViewById(R.id.tv_delete).performClick();
        waitFor("the detail to close", detail::isFinishing);
        returnResult(detail, moments, toDetail);
        WechatMomentsActivity feed = moments;
        waitFor("the deleted moment to leave the feed", () -> row(feed, "这条发错了") == null);
        // Only the deleted moment leaves the feed.
        assertNotNull(row(moments, "明天要早起"));

        moments.findViewById(R.id.iv_bg).performClick();
        latestDialog().findViewById(R.id.ll_update_bg).performClick();
        choosePicture(Color.GREEN);
        WechatMomentsActivity own = moments;
        // The field holds the uploaded address once the upload finishes.
        waitFor("the background upload", () -> !field(own, "image").isEmpty());
        String image = field(moments, "image");
        // A one-element array, so the lambda can hand the screen it builds back out.
        WechatMomentsActivity[] reopened = new WechatMomentsActivity[1];
        // Reopened in the same login: logging in again clears the stored token, which the save
        // may not have sent yet.
        waitFor("the saved background", () -> {
            // Each poll builds a fresh feed and waits for the owner's nickname, so friends_bg has
            // been loaded before it is compared.
            reopened[0] = start(WechatMomentsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WechatMomentsActivity.class));
            waitFor("the feed's owner", () -> ((TextView) reopened[0].findViewById(R.id.tv_nickName)).length() > 0);
            return image.equals(field(reopened[0], "friends_bg"));
        });

        // "查看" shows the background full screen; its close button closes it.
        reopened[0].findViewById(R.id.iv_bg).performClick();
        latestDialog().findViewById(R.id.ll_look).performClick();
        Dialog viewer = latestDialog();
        assertTrue(viewer instanceof ImageDialog && viewer.isShowing());
        viewer.findViewById(R.id.iv_close).performClick();
        assertTrue(!viewer.isShowing());
    }

    /** A text the feed screen keeps from the server (the background's address). */
    private static String field(WechatMomentsActivity moments, String name) {
        // getDeclaredField sees only fields declared on WechatMomentsActivity itself; a missing or
        // unreadable field becomes an AssertionError that fails the test, and a value that is not
        // a String fails at the cast.
        try {
            java.lang.reflect.Field field = WechatMomentsActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (String) field.get(moments);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void emptyMomentAndEmptyCommentAreRefused() throws Exception {
        String author = "13800070031";
        friends(author);
        WechatMomentsActivity moments = openMoments(author);
        moments.findViewById(R.id.tv_release).performClick();
        ReleaseMomentsActivity release = start(ReleaseMomentsActivity.class, nextStarted());
        // Only spaces counts as empty: the test expects a toast and the screen to stay open.
        type(release.getWindow().getDecorView(), R.id.et_content, "   ");
        release.findViewById(R.id.tv_release).performClick();
        assertEquals("请输入内容或上传图片、视频", latestToast());
        assertTrue(!release.isFinishing());

        waitFor("the publish button to take clicks again", () -> true);
        // Leaves through the back button, then publishes a real moment, so there is a row to try
        // an empty comment on.
        release.findViewById(R.id.iv_back).performClick();
        waitFor("the publish screen to close", release::isFinishing);
        publish(moments, "有人吗", 0);
        waitRow(moments, "有人吗").findViewById(R.id.ll_pinglun).performClick();
        Dialog comment = latestDialog();
        // Sends with the comment box untouched; the dialog is expected to stay open.
        comment.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", latestToast());
        assertTrue(comment.isShowing());
    }

    @Test
    public void aVideoMomentPlaysPausesAndSeeksAndPicturesOpenFullScreen() throws Exception {
        String author = "13800070051";
        friends(author);
        WechatMomentsActivity moments = openMoments(author);
        // The two-picture moment is kept for the picture viewer check at the end.
        publish(moments, "两张照片", 2);

        // A video chosen through the picker; its first frame becomes the cover.
        moments.findViewById(R.id.tv_release).performClick();
        ReleaseMomentsActivity release = start(ReleaseMomentsActivity.class, nextStarted());
        // A few bytes are written so that the file exists and has a size.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.YELLOW);
        // Registers a yellow frame at time 1 for this path, so extracting the cover returns it.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, frame);
        RecyclerView grid = release.findViewById(R.id.rl_image);
        // A grid with no media has only the add tile, so one child.
        waitFor("the add tile", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // Ids 99 and 98 make the second choice a different media from the first.
        choose(video, "video/mp4", 99);
        waitFor("the video's cover", () -> release.findViewById(R.id.frame_video).isShown());

        // The chosen video plays in the preview, which can also drop it; then it is chosen again.
        release.findViewById(R.id.iv_video_bg).performClick();
        Intent toPreview = nextStarted();
        VideoScanActivity preview = start(VideoScanActivity.class, toPreview);
        ShadowVideoView previewShadow = shadowOf((VideoView) preview.findViewById(R.id.video_play_view));
        assertEquals(video.getAbsolutePath(), previewShadow.getVideoURIString());
        // The shadow does no real playback: the test sets the duration and fires onPrepared
        // itself. 20,000 ms then shows as 00:20.
        previewShadow.setDuration(20_000);
        previewShadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        preview.findViewById(R.id.play_button).performClick();
        assertEquals(ShadowVideoView.START, previewShadow.getCurrentVideoState());
        assertEquals("00:20", text(preview.getWindow().getDecorView(), R.id.time_end));
        preview.findViewById(R.id.play_button).performClick();
        assertEquals(ShadowVideoView.PAUSE, previewShadow.getCurrentVideoState());
        // Dropping the video and returning the result hides the cover and brings the add tile
        // back.
        preview.findViewById(R.id.del_button).performClick();
        returnResult(preview, release, toPreview);
        assertTrue(!release.findViewById(R.id.frame_video).isShown());
        waitFor("the add tile", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        choose(video, "video/mp4", 98);
        waitFor("the video's cover", () -> release.findViewById(R.id.frame_video).isShown());
        type(release.getWindow().getDecorView(), R.id.et_content, "一段小视频");
        release.findViewById(R.id.tv_release).performClick();
        waitFor("the video moment to be published", release::isFinishing);

        // Play, pause and seek.
        waitRow(moments, "一段小视频").findViewById(R.id.iv_video_bg).performClick();
        VideoPlayActivity player = start(VideoPlayActivity.class, nextStarted());
        VideoView videoView = player.findViewById(R.id.vv_player_view_video);
        ShadowVideoView shadow = shadowOf(videoView);
        // The player streams the uploaded file from the server's uploads path.
        assertTrue(shadow.getVideoURIString().startsWith(SERVER.baseUrl() + "uploads/"));
        // 60,000 ms is shown as 01:00; right after onPrepared the state is already START, without
        // a click.
        shadow.setDuration(60_000);
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals("01:00", text(player.getWindow().getDecorView(), R.id.tv_player_view_total_time));
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        player.findViewById(R.id.iv_player_view_control).performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        player.findViewById(R.id.iv_player_view_control).performClick();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        SeekBar progress = player.findViewById(R.id.sb_player_view_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(progress).getOnSeekBarChangeListener();
        // Simulates a drag: start tracking, move to 30,000 and stop, which is expected to seek the
        // video to 30,000 ms, halfway through 60,000, shown as 00:30.
        drag.onStartTrackingTouch(progress);
        progress.setProgress(30_000);
        drag.onStopTrackingTouch(progress);
        assertEquals(30_000, videoView.getCurrentPosition());
        waitFor("the played time", () -> "00:30".equals(text(player.getWindow().getDecorView(), R.id.tv_player_view_play_time)));

        // A picture of the other moment opens full screen; a swipe shows the next one.
        NineGridTestLayout pictures = row(moments, "两张照片").findViewById(R.id.nine_grid);
        pictures.getChildAt(0).performClick();
        Dialog viewer = latestDialog();
        // The title shows the current position over the total, so moving the banner on by one
        // turns 1/2 into 2/2.
        assertEquals("1/2", text(viewer.getWindow().getDecorView(), R.id.tv_title));
        Banner banner = viewer.findViewById(R.id.banner);
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        waitFor("the next picture", () -> "2/2".equals(text(viewer.getWindow().getDecorView(), R.id.tv_title)));
    }
}
