package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.commonhttp.map.LocationSearchActivity;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.mofangim.activity.MyNotesActivity;
import com.talbetor.mofangim.activity.MyNotesDetailsActivity;
import com.talbetor.mofangim.activity.MyNotesEditActivity;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.model.RichEditorBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.RequestAddCollection;
import com.talbetor.mofangim.activity.MyCollectionActivityNew;
import com.talbetor.mofangim.activity.MyCollectionFileDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionImageAndVideoDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionSoundDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionTextDetailsActivity;
import com.talbetor.mofangim.adapter.MyCollectionAdapter;
import com.talbetor.mofangim.fragment.MineFragment;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** Collections (J18): collect messages, list and search them, open each kind, delete. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest extends AppTestSupport {

    /** What the chat's collect action sends for one message, through the app's own API. */
    static void collect(RequestAddCollection request) {
        try {
            assertEquals(1, RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                    .AddCollection(request).execute().body().getCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and opens the collection list from the mine tab, as a user does. */
    static MyCollectionActivityNew openCollections(String phone, int expectedRows) {
        MainActivity main = logIn(phone, "secret009");
        main.findViewById(R.id.myself_btn).performClick();
        waitFor("the mine tab", () -> mine(main) != null);
        mine(main).getView().findViewById(R.id.ll_my_collection).performClick();
        Intent started = nextStarted();
        assertEquals(MyCollectionActivityNew.class.getName(), started.getComponent().getClassName());
        MyCollectionActivityNew list = Robolectric.buildActivity(MyCollectionActivityNew.class, started).setup().get();
        waitFor(expectedRows + " rows", () -> rows(list).size() == expectedRows);
        return list;
    }

    private static Fragment mine(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.isAdded() && !f.isHidden() && f.getView() != null)
                .findFirst().orElse(null);
    }

    static List<MyCollectionBean.DataDTO> rows(Activity list) {
        return ((MyCollectionAdapter) recycler(list).getAdapter()).getData();
    }

    static RecyclerView recycler(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** Taps the row of the given type and returns the screen it starts. */
    static Intent tapRow(Activity list, int type) {
        int position = -1;
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).getType() == type) {
                position = i;
            }
        }
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        int p = position;
        waitFor("row " + p, () -> rv.findViewHolderForAdapterPosition(p) != null);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        return nextStarted();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void collectEachKindListOpenAndDelete() {
        String phone = "13800090001";
        logIn(phone, "secret009");
        String base = SERVER.baseUrl();
        collect(RequestAddCollection.text(phone, "周五下午三点开会"));
        collect(RequestAddCollection.image(phone, base + "uploads/cat.png", "cat.png"));
        collect(RequestAddCollection.voice(phone, base + "uploads/voice.m4a", "4"));
        collect(RequestAddCollection.file(phone, base + "uploads/plan.pdf", "计划.pdf", "2048", "pdf"));
        collect(RequestAddCollection.location(phone, "天安门广场", "北京市东城区东长安街", "", "39.903", "116.397"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "uploads/voice.m4a"),
                new ShadowMediaPlayer.MediaInfo(4000, 0));

        MyCollectionActivityNew list = openCollections(phone, 5);

        MyCollectionTextDetailsActivity text = open(MyCollectionTextDetailsActivity.class, tapRow(list, 1));
        assertEquals("周五下午三点开会", text(text, R.id.tv_text));
        open(MyCollectionImageAndVideoDetailsActivity.class, tapRow(list, 2));
        MyCollectionFileDetailsActivity file = open(MyCollectionFileDetailsActivity.class, tapRow(list, 4));
        assertTrue(file.findViewById(R.id.tv_open).isShown());

        MyCollectionSoundDetailsActivity voice = open(MyCollectionSoundDetailsActivity.class, tapRow(list, 6));
        assertEquals("4”", text(voice, R.id.tv_sound_length));
        voice.findViewById(R.id.ll_sound).performClick();
        waitFor("the voice to play", () -> AudioPlayer.getInstance().isPlaying());
        assertEquals(base + "uploads/voice.m4a", AudioPlayer.getInstance().getPath());
        AudioPlayer.getInstance().stopPlay();

        MapActivity map = open(MapActivity.class, tapRow(list, 5));
        assertEquals("天安门广场", text(map, R.id.tv_address));
        assertEquals("北京市东城区东长安街", text(map, R.id.tv_address_one));

        // Delete the text from its detail screen's more menu: the list reloads without it.
        text.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_del).performClick();
        waitFor("the detail screen to close", text::isFinishing);
        waitFor("4 rows", () -> rows(list).size() == 4);
        assertTrue(rows(list).stream().noneMatch(r -> r.getType() == 1));
    }

    /** Blocks of the given type in a rich editor. */
    static long blocks(RichEditText editor, String type) {
        return editor.getContent().stream().filter(b -> type.equals(b.getBlockType())).count();
    }

    /** Taps "add image" and picks a small PNG in the gallery the picker library opens. */
    static void pickImage(Activity screen, int addButton) throws Exception {
        File png = new File(screen.getCacheDir(), "note_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(addButton).performClick();
        nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setFileName(png.getName());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void writeANoteWithAnImageSeeItEditItAndDeleteIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.STORAGE);
        MyCollectionActivityNew list = openCollections("13800090002", 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        RichEditText editor = write.findViewById(R.id.richEditText);
        editor.setText("周末买菜：西红柿和鸡蛋\n");
        editor.setSelection(editor.length());
        pickImage(write, R.id.iv_add_image);
        waitFor("the uploaded image in the note", () -> blocks(editor, "image") == 1);
        write.findViewById(R.id.tv_sure).performClick();
        waitFor("the note to be saved", write::isFinishing);
        waitFor("the note in the list", () -> rows(list).size() == 1);
        MyCollectionBean.DataDTO note = rows(list).get(0);
        assertEquals(99, note.getType());
        assertTrue(note.getNotesDetail().contains("<div>周末买菜：西红柿和鸡蛋</div>"));
        assertTrue(note.getNotesDetail().contains("mf_image:" + SERVER.baseUrl() + "uploads/"));

        MyNotesDetailsActivity detail = open(MyNotesDetailsActivity.class, tapRow(list, 99));
        RecyclerView paragraphs = detail.findViewById(R.id.recyclerView);
        assertEquals(2, paragraphs.getAdapter().getItemCount());

        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        MyNotesEditActivity edit = open(MyNotesEditActivity.class, nextStarted());
        RichEditText editEditor = edit.findViewById(R.id.richEditText);
        waitFor("the note in the editor", () -> blocks(editEditor, "image") == 1);
        editEditor.setSelection(editEditor.length());
        editEditor.getText().append("再买一袋米");
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor("the edit to be saved", edit::isFinishing);
        waitFor("the edited note in the list", () -> rows(list).size() == 1
                && rows(list).get(0).getNotesDetail().contains("再买一袋米"));
        assertTrue(rows(list).get(0).getNotesDetail().contains("mf_image:"));

        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_del).performClick();
        waitFor("the detail screen to close", detail::isFinishing);
        waitFor("an empty list", () -> rows(list).isEmpty());
    }

    @Test
    public void pickAPlaceByKeywordForANote() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.3976);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        MyCollectionActivityNew list = openCollections("13800090003", 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        write.findViewById(R.id.iv_add_location).performClick();
        Intent mapIntent = nextStarted();
        MapActivity map = open(MapActivity.class, mapIntent);
        RecyclerView nearby = map.findViewById(R.id.recyclerView);
        waitFor("places near the device", () -> nearby.getAdapter().getItemCount() >= 2);

        map.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = nextStarted();
        LocationSearchActivity search = open(LocationSearchActivity.class, searchIntent);
        android.widget.EditText keyword = search.findViewById(R.id.et_name);
        keyword.setText("天");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("two places named with 天", () -> found.getAdapter().getItemCount() == 2);
        waitFor("the rows", () -> found.findViewHolderForAdapterPosition(1) != null);
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor("the places around 天坛公园", () -> nearby.getAdapter().getItemCount() >= 1
                && "天坛公园".equals(((com.amap.api.services.core.PoiItem) ((com.talbetor.commonhttp.map.LocationSearchAdapter)
                nearby.getAdapter()).getItem(0)).getTitle()));
        map.findViewById(R.id.tv_sure).performClick();
        assertTrue(map.isFinishing());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("天坛公园", picked.getStringExtra("title"));
        assertTrue(picked.getStringExtra("mapUrl").contains("location=116.406568,39.882205"));
        shadowOf(write).receiveResult(mapIntent, shadowOf(map).getResultCode(), picked);
        waitFor("the place in the note", () -> blocks(write.findViewById(R.id.richEditText), "location") == 1);
    }
}
