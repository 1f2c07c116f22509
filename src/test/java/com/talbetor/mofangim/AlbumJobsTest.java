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

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.mofangim.activity.AddAlbumActivity;
import com.talbetor.mofangim.activity.AlbumActivity;
import com.talbetor.mofangim.activity.AlbumDetailActivity;
import com.talbetor.mofangim.fragment.FindFragment;

import org.junit.Before;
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

/** J16/J17: personal, forwarded, group and community albums through the app's screens. */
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
            if (text != null) {
                toast.setText(text);
            }
            return toast;
        }
    }

    private static final String PASSWORD = "album123";

    private static AlbumEndpoints.State albums() {
        return AlbumEndpoints.state(SERVER.store());
    }

    private static int userId(String phone) {
        return SERVER.store().findActive(phone).id;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * ButterKnife lets one click through until its re-enabling runnable runs on the main looper;
     * Robolectric drops that runnable when it resets the looper after a test, so a test starts
     * with clicks let through again.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Likewise the gallery's double-tap guard keeps the previous test's clock.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
    }

    /** Lays the screen out as the window would, so lists create their rows. */
    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks as a user would, after the app's queued work (ButterKnife lets one click through per frame). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** The first view under root showing exactly this text, or null. */
    private static View withText(View root, String text) {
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
        waitFor("\"" + text + "\" to show", () -> (v[0] = withText(root, text)) != null);
        View target = v[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target);
    }

    /** Picks an entry of the latest bottom dialog (the app's more/forward menus). */
    private static void choose(String entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog.getWindow().getDecorView(), entry);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The user picks count photos in the gallery the add-image cell opens. */
    private static void pickPhotos(AddAlbumActivity add, int count) {
        RecyclerView images = add.findViewById(R.id.image_rv);
        layOut(add);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                File file = File.createTempFile("photo", ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, (byte) i});
                }
                LocalMedia media = new LocalMedia();
                media.setPath(file.getPath());
                media.setRealPath(file.getPath());
                media.setCompressPath(file.getPath());
                media.setCompressed(true);
                media.setFileName(file.getName());
                media.setMimeType("image/png");
                picked.add(media);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Logs in and opens "personal album" from the find tab. */
    private static AlbumActivity openMyAlbums(String phone) {
        MainActivity main = logIn(phone, PASSWORD);
        grantMedia();
        tap(main, R.id.find_btn);
        Fragment[] find = new Fragment[1];
        waitFor("the find tab", () -> (find[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment && f.isAdded() && !f.isHidden()).findFirst().orElse(null)) != null);
        find[0].getView().findViewById(R.id.ll_personal_album).performClick();
        return open(AlbumActivity.class, nextStarted());
    }

    private static int shownAlbums(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static AlbumEndpoints.Album newest(String phone) {
        int owner = userId(phone);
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
        waitFor("the picked photos", () -> ((TextView) add.findViewById(R.id.image_num)).getText().toString().equals(photos + "/9"));
        tap(add, R.id.commit);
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
        assertEquals("请输入您想要发布的内容或者图片/视频", latestToast());
        type(add, R.id.et_desc, "海边的日落");
        tap(add, R.id.commit);
        assertEquals("图片和视频至少选择一个", latestToast());

        pickPhotos(add, 2);
        waitFor("the picked photos", () -> ((TextView) add.findViewById(R.id.image_num)).getText().toString().equals("2/9"));
        tap(add, R.id.commit);
        waitFor("the album to be published", add::isFinishing);
        AlbumEndpoints.Album album = newest(phone);
        assertEquals("海边的日落", album.title);
        assertEquals(2, album.images.size());

        createAlbum(mine, "山间小路", 1);
        waitFor("both albums in the list", () -> shownAlbums(mine) == 2);
    }

    @Test
    public void editAnAlbumFromItsDetailThenDeleteIt() {
        String phone = "13800080002";
        AlbumActivity mine = openMyAlbums(phone);
        createAlbum(mine, "旧的标题", 1);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        clickText(list, "旧的标题");
        Intent toDetail = nextStarted();
        AlbumDetailActivity detail = open(AlbumDetailActivity.class, toDetail);
        waitFor("the album text", () -> ((TextView) detail.findViewById(R.id.content)).getText().toString().equals("旧的标题"));

        tap(detail, R.id.more);
        choose("编辑");
        AddAlbumActivity edit = open(AddAlbumActivity.class, nextStarted());
        waitFor("the album to load for editing", () -> ((TextView) edit.findViewById(R.id.image_num)).getText().toString().equals("1/9"));
        assertEquals("旧的标题", ((EditText) edit.findViewById(R.id.et_desc)).getText().toString());
        type(edit, R.id.et_desc, "新的标题");
        tap(edit, R.id.commit);
        waitFor("the edit to be saved", edit::isFinishing);
        AlbumEndpoints.Album album = newest(phone);
        assertEquals("新的标题", album.title);
        assertEquals(1, album.images.size());
        assertTrue(detail.isFinishing());
        clickText(list, "新的标题");

        AlbumDetailActivity again = open(AlbumDetailActivity.class, nextStarted());
        waitFor("the album text", () -> ((TextView) again.findViewById(R.id.content)).getText().toString().equals("新的标题"));
        tap(again, R.id.more);
        choose("删除");
        waitFor("the album to be deleted", again::isFinishing);
        assertEquals("删除成功", latestToast());
        assertEquals(null, newest(phone));
        shadowOf(mine).receiveResult(toDetail, shadowOf(again).getResultCode(), null);
        waitFor("the list to empty", () -> shownAlbums(mine) == 0);
    }
}
