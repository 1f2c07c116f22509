package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
}
