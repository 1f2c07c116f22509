/*
 * Drives the collection, note and place screens end to end under Robolectric, against the
 * in-process test server and the in-memory IM SDK. Items are seeded through the app's own Retrofit
 * API. Screens are then reached the way a user reaches them: each click's started Intent is taken
 * with nextStarted and built into an activity with open, and results are handed back with
 * receiveResult. Static helpers find rows by type, walk view trees for a class or a text, and
 * drive long-press menus. befriend and openChat set up two accounts, so one account can forward
 * items that the other then sees in a chat.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talbetor.commonhttp.http.ApiService;
import com.talbetor.commonhttp.http.RetrofitClient;
import com.talbetor.commonhttp.map.LocationSearchActivity;
import com.talbetor.commonhttp.map.LocationSearchAdapter;
import com.talbetor.commonhttp.map.MapActivity;
import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.commonhttp.model.RequestAddCollection;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.mofangim.activity.AddAlbumActivity;
import com.talbetor.mofangim.activity.AlbumActivity;
import com.talbetor.mofangim.activity.MyCollectionActivityNew;
import com.talbetor.mofangim.activity.MyCollectionFileDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionImageAndVideoDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionSoundDetailsActivity;
import com.talbetor.mofangim.activity.MyCollectionTextDetailsActivity;
import com.talbetor.mofangim.activity.MyLocationActivity;
import com.talbetor.mofangim.activity.MyMassMessagingMemberActivity;
import com.talbetor.mofangim.activity.MyNotesActivity;
import com.talbetor.mofangim.activity.MyNotesDetailsActivity;
import com.talbetor.mofangim.activity.MyNotesEditActivity;
import com.talbetor.mofangim.activity.VideoScanActivity;
import com.talbetor.mofangim.adapter.MyCollectionAdapter;
import com.talbetor.mofangim.fragment.FindFragment;
import com.talbetor.mofangim.fragment.MineFragment;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.yuruiyin.richeditor.RichEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Collections, notes and location: collect messages, list, search, open each
 * kind, pin, forward and delete; write, edit, send and delete notes; pick places and send them.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest extends AppTestSupport {

    /** What the chat's collect action sends for one message, through the app's own API. */
    static void collect(RequestAddCollection request) {
        // execute() runs the call synchronously on the test thread, and a business code of 1
        // counts as success; any other code fails the test.
        try {
            assertEquals(1, RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                    .AddCollection(request).execute().body().getCode());
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an AssertionError, so callers need not declare checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /** Logs in and opens the collection list from the mine tab, as a user does. */
    static MyCollectionActivityNew openCollections(String phone, int expectedRows) {
        // Logs in with the shared test password and hands over to the overload that takes the main
        // screen.
        return openCollections(logIn(phone, "secret009"), expectedRows);
    }

    /**
     * Works from any main screen that has the mine tab, so tests that are already logged in, such
     * as after befriend, can reuse it.
     */
    static MyCollectionActivityNew openCollections(MainActivity main, int expectedRows) {
        main.findViewById(R.id.myself_btn).performClick();
        // Clicking the tab attaches MineFragment asynchronously; tapping before its view exists
        // would find nothing to click.
        waitFor("the mine tab", () -> mine(main) != null);
        mine(main).getView().findViewById(R.id.ll_my_collection).performClick();
        // Under Robolectric the click only records the Intent; the screen is built from that
        // Intent after its target class has been checked.
        Intent started = nextStarted();
        assertEquals(MyCollectionActivityNew.class.getName(), started.getComponent().getClassName());
        MyCollectionActivityNew list = Robolectric.buildActivity(MyCollectionActivityNew.class, started).setup().get();
        // Waiting for the exact row count proves the list's load has finished; with 0 expected, it
        // returns as soon as the adapter is empty.
        waitFor(expectedRows + " rows", () -> rows(list).size() == expectedRows);
        return list;
    }

    /**
     * Returns null until the fragment is added, shown and has a view, which is the condition the
     * caller polls on.
     */
    private static Fragment mine(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.isAdded() && !f.isHidden() && f.getView() != null)
                .findFirst().orElse(null);
    }

    static List<MyCollectionBean.DataDTO> rows(Activity list) {
        // Reads the adapter's backing list, so assertions see every row, including rows that are
        // not laid out.
        return ((MyCollectionAdapter) recycler(list).getAdapter()).getData();
    }

    static RecyclerView recycler(Activity list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** Taps the row of the given type and returns the screen it starts. */
    static Intent tapRow(Activity list, int type) {
        // Starts at -1 and keeps overwriting, so the last row with the type wins; if no row
        // matches, the wait below never succeeds and the test fails.
        int position = -1;
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).getType() == type) {
                position = i;
            }
        }
        RecyclerView rv = recycler(list);
        // A view holder exists only for laid-out rows, so the list scrolls to the row before
        // looking it up.
        rv.scrollToPosition(position);
        // Copied into an effectively final local so the lambda can capture it.
        int p = position;
        waitFor("row " + p, () -> rv.findViewHolderForAdapterPosition(p) != null);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        return nextStarted();
    }

    static String firstPlace(RecyclerView places) {
        // Reads the title of the first PoiItem in the place adapter; the list must not be empty.
        return ((PoiItem) ((LocationSearchAdapter) places.getAdapter()).getItem(0)).getTitle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A wrong navigation fails here with the class names, instead of building an unexpected
        // screen.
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
        collect(RequestAddCollection.video(phone, base + "uploads/trip.mp4", "trip.mp4", base + "uploads/trip.png", "12"));
        collect(RequestAddCollection.voice(phone, base + "uploads/voice.m4a", "4"));
        collect(RequestAddCollection.file(phone, base + "uploads/plan.pdf", "计划.pdf", "2048", "pdf"));
        collect(RequestAddCollection.location(phone, "天安门广场", "北京市东城区东长安街", "", "39.903", "116.397"));
        // Registers a 4000 ms duration for the voice URL; the shadow media player only prepares
        // sources that have registered media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "uploads/voice.m4a"),
                new ShadowMediaPlayer.MediaInfo(4000, 0));

        MyCollectionActivityNew list = openCollections(phone, 6);

        // The type codes used with tapRow: 1 text, 2 image, 3 video, 4 file, 5 place, 6 voice.
        MyCollectionTextDetailsActivity text = open(MyCollectionTextDetailsActivity.class, tapRow(list, 1));
        assertEquals("周五下午三点开会", text(text, R.id.tv_text));
        // The image detail is only opened; the same screen class serves videos and is checked
        // next.
        open(MyCollectionImageAndVideoDetailsActivity.class, tapRow(list, 2));
        MyCollectionImageAndVideoDetailsActivity video = open(MyCollectionImageAndVideoDetailsActivity.class, tapRow(list, 3));
        // Tapping the video background starts the player screen with the video URL in the "path"
        // extra.
        video.findViewById(R.id.iv_video_bg).performClick();
        Intent play = nextStarted();
        assertEquals(VideoScanActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(base + "uploads/trip.mp4", play.getStringExtra("path"));
        MyCollectionFileDetailsActivity file = open(MyCollectionFileDetailsActivity.class, tapRow(list, 4));
        assertTrue(file.findViewById(R.id.tv_open).isShown());

        MyCollectionSoundDetailsActivity voice = open(MyCollectionSoundDetailsActivity.class, tapRow(list, 6));
        // The collected duration "4" is shown followed by a closing quote mark.
        assertEquals("4”", text(voice, R.id.tv_sound_length));
        voice.findViewById(R.id.ll_sound).performClick();
        waitFor("the voice to play", () -> AudioPlayer.getInstance().isPlaying());
        assertEquals(base + "uploads/voice.m4a", AudioPlayer.getInstance().getPath());
        // The player is a singleton, so it is stopped here to keep it from playing into later
        // steps.
        AudioPlayer.getInstance().stopPlay();

        MapActivity map = open(MapActivity.class, tapRow(list, 5));
        assertEquals("天安门广场", text(map, R.id.tv_address));
        assertEquals("北京市东城区东长安街", text(map, R.id.tv_address_one));

        // Delete the text from its detail screen's more menu: the list reloads without it.
        text.findViewById(R.id.iv_more).performClick();
        // getLatestDialog returns the more menu that was just shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_del).performClick();
        waitFor("the detail screen to close", text::isFinishing);
        // The list screen stays alive and reloads: 6 rows minus the text gives 5.
        waitFor("5 rows", () -> rows(list).size() == 5);
        assertTrue(rows(list).stream().noneMatch(r -> r.getType() == 1));
        // And the place from the map's more menu.
        map.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_del).performClick();
        waitFor("the map to close", map::isFinishing);
        waitFor("4 rows", () -> rows(list).size() == 4);
        // Deleting the place leaves 4 rows, none of type 5.
        assertTrue(rows(list).stream().noneMatch(r -> r.getType() == 5));
    }

    /** Blocks of the given type in a rich editor. */
    static long blocks(RichEditText editor, String type) {
        // Counts the editor's blocks whose type string equals the given one, for example "image"
        // or "location".
        return editor.getContent().stream().filter(b -> type.equals(b.getBlockType())).count();
    }

    /** Taps "add image" and picks a small PNG in the gallery the picker library opens. */
    static void pickImage(Activity screen, int addButton) throws Exception {
        // nanoTime makes each file name distinct, so repeated picks do not overwrite one another.
        File png = new File(screen.getCacheDir(), "note_" + System.nanoTime() + ".png");
        // A 40 by 30 red bitmap saved as PNG (the quality argument does not matter for PNG).
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(addButton).performClick();
        // The picker's Intent is taken but never built; the choice is delivered straight through
        // the listener set in the picker library's selector config.
        nextStarted();
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setFileName(png.getName());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The click above must come first, since it is what configures the selector whose listener
        // is called here.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void writeANoteWithAnImageSeeItEditItAndDeleteIt() throws Exception {
        // Storage access is granted up front so that adding an image does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.STORAGE);
        MyCollectionActivityNew list = openCollections("13800090002", 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        RichEditText editor = write.findViewById(R.id.richEditText);
        // The trailing newline ends the text paragraph, and the cursor at the end puts the image
        // after it.
        editor.setText("周末买菜：西红柿和鸡蛋\n");
        editor.setSelection(editor.length());
        pickImage(write, R.id.iv_add_image);
        // The image block appears only after the picked file has been uploaded.
        waitFor("the uploaded image in the note", () -> blocks(editor, "image") == 1);
        write.findViewById(R.id.tv_sure).performClick();
        waitFor("the note to be saved", write::isFinishing);
        waitFor("the note in the list", () -> rows(list).size() == 1);
        MyCollectionBean.DataDTO note = rows(list).get(0);
        // Notes are type 99 and stored as HTML: one div per text paragraph, and each image as
        // "mf_image:" followed by its URL on the server.
        assertEquals(99, note.getType());
        assertTrue(note.getNotesDetail().contains("<div>周末买菜：西红柿和鸡蛋</div>"));
        assertTrue(note.getNotesDetail().contains("mf_image:" + SERVER.baseUrl() + "uploads/"));

        MyNotesDetailsActivity detail = open(MyNotesDetailsActivity.class, tapRow(list, 99));
        RecyclerView paragraphs = detail.findViewById(R.id.recyclerView);
        // Two paragraphs: the text and the image.
        assertEquals(2, paragraphs.getAdapter().getItemCount());

        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit).performClick();
        MyNotesEditActivity edit = open(MyNotesEditActivity.class, nextStarted());
        RichEditText editEditor = edit.findViewById(R.id.richEditText);
        // The editor fills asynchronously, and the image block shows that the note has loaded.
        waitFor("the note in the editor", () -> blocks(editEditor, "image") == 1);
        editEditor.setSelection(editEditor.length());
        // Appending through getText keeps the existing blocks and adds text after them.
        editEditor.getText().append("再买一袋米");
        edit.findViewById(R.id.tv_sure).performClick();
        waitFor("the edit to be saved", edit::isFinishing);
        waitFor("the edited note in the list", () -> rows(list).size() == 1
                && rows(list).get(0).getNotesDetail().contains("再买一袋米"));
        assertTrue(rows(list).get(0).getNotesDetail().contains("mf_image:"));

        // The detail screen opened earlier is still usable; deleting from it removes the only
        // note.
        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_del).performClick();
        waitFor("the detail screen to close", detail::isFinishing);
        waitFor("an empty list", () -> rows(list).isEmpty());
    }

    @Test
    public void pickAPlaceByKeywordForANote() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.LOCATION);
        // A simulated GPS fix gives the map a current position to list nearby places around.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.3976);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        MyCollectionActivityNew list = openCollections("13800090003", 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        write.findViewById(R.id.iv_add_location).performClick();
        Intent mapIntent = nextStarted();
        MapActivity map = open(MapActivity.class, mapIntent);
        RecyclerView nearby = map.findViewById(R.id.recyclerView);
        // At least two places around the fix appear before any search.
        waitFor("places near the device", () -> nearby.getAdapter().getItemCount() >= 2);

        map.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = nextStarted();
        LocationSearchActivity search = open(LocationSearchActivity.class, searchIntent);
        EditText keyword = search.findViewById(R.id.et_name);
        // A keyword made only of a space is refused with a toast, so blank input is caught before
        // searching.
        search(keyword, " ");
        assertEquals("请输入搜索地址", latestToast());
        search(keyword, "故宫");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // The first keyword matches exactly one place.
        waitFor("the place named with 故宫", () -> found.getAdapter().getItemCount() == 1);
        // The search icon searches too.
        keyword.setText("天");
        search.findViewById(R.id.ic_search).performClick();
        waitFor("two places named with 天", () -> found.getAdapter().getItemCount() == 2);
        waitFor("the rows", () -> found.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second of two matches picks it and finishes the search screen.
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(search.isFinishing());
        // Separately built activities do not pass results to each other, so the search result is
        // delivered to the map by hand.
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor("the places around 天坛公园", () -> nearby.getAdapter().getItemCount() >= 1
                && "天坛公园".equals(firstPlace(nearby)));
        map.findViewById(R.id.tv_sure).performClick();
        assertTrue(map.isFinishing());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("天坛公园", picked.getStringExtra("title"));
        // The map URL puts longitude before latitude.
        assertTrue(picked.getStringExtra("mapUrl").contains("location=116.406568,39.882205"));
        // The map's result reaches the note screen, which inserts one location block.
        shadowOf(write).receiveResult(mapIntent, shadowOf(map).getResultCode(), picked);
        waitFor("the place in the note", () -> blocks(write.findViewById(R.id.richEditText), "location") == 1);
    }

    static String imId(String phone) {
        // The IM user id is the server store's id as a string.
        return String.valueOf(SERVER.store().findActive(phone).id);
    }

    /** The two users become friends (each asks for the other); the first one stays logged in. */
    static MainActivity befriend(String phone, String friendPhone) {
        // Registers the first user only when absent, so befriend works for a new phone as well as
        // an existing one.
        if (SERVER.store().findActive(phone) == null) {
            SERVER.store().register(phone, "secret009", "robolectric");
        }
        // Each side sends a request while logged in; logging in as the first user last leaves that
        // user active for the caller.
        logIn(friendPhone, "secret009");
        addFriend(imId(phone));
        MainActivity main = logIn(phone, "secret009");
        addFriend(imId(friendPhone));
        return main;
    }

    private static void addFriend(String userID) {
        // A one-element array lets the anonymous callback set a flag that the waiting lambda
        // reads.
        boolean[] done = {false};
        V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(userID),
                new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult r) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Any error from the SDK fails the test right away.
                        throw new AssertionError(desc);
                    }
                });
        waitFor("the friend request", () -> done[0]);
    }

    /**
     * Depth-first search in child order: returns the root itself if it matches, otherwise the
     * first match below, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(View root, String text) {
        // Compares the trimmed text exactly; any TextView subclass, such as a Button, can match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the message bubble (the nearest clickable parent) showing the text. */
    static void tapBubble(View root, String text) {
        // The text must be on screen under some clickable ancestor; the loop climbs parents until
        // it reaches one with a click listener.
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** In the forward picker, picks the only friend and confirms: the item is sent. */
    static void sendToTheFriend(Intent pickerIntent) {
        MyMassMessagingMemberActivity picker = open(MyMassMessagingMemberActivity.class, pickerIntent);
        // The member list is a container, and the RecyclerView is searched for inside it.
        RecyclerView friends = find(picker.findViewById(R.id.group_create_member_list), RecyclerView.class);
        waitFor("the friend in the picker", () -> friends.getAdapter().getItemCount() == 1
                && friends.findViewHolderForAdapterPosition(0) != null);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.confirm_button).performClick();
        waitFor("the message to be sent", picker::isFinishing);
        // Success is confirmed by the toast the picker shows after sending.
        assertEquals("发送成功", latestToast());
    }

    /** Logs in as the user and opens the only conversation from the news tab. */
    static TUIC2CChatActivity openChat(String phone) {
        MainActivity main = logIn(phone, "secret009");
        // The conversation list is the first RecyclerView under frameLayout, and exactly one
        // conversation is expected.
        RecyclerView conversations = find(main.findViewById(R.id.frameLayout), RecyclerView.class);
        waitFor("the conversation", () -> conversations.getAdapter().getItemCount() == 1
                && conversations.findViewHolderForAdapterPosition(0) != null);
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(TUIC2CChatActivity.class, nextStarted());
    }

    @Test
    public void sendACollectedPlaceToAFriendWhoOpensItInTheChat() {
        // befriend returns the first user's main screen, still logged in.
        MainActivity main = befriend("13800090004", "13800090005");
        // Here the collection is keyed by the user's IM id rather than the phone number.
        collect(RequestAddCollection.location(imId("13800090004"), "天坛公园", "东城区天坛东里甲1号", "",
                "39.882205", "116.406568"));
        MyCollectionActivityNew list = openCollections(main, 1);
        MapActivity map = open(MapActivity.class, tapRow(list, 5));
        map.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_transfer_friend).performClick();
        sendToTheFriend(nextStarted());

        TUIC2CChatActivity chat = openChat("13800090005");
        waitFor("the place in the chat", () -> findText(chat.getWindow().getDecorView(), "天坛公园") != null);
        // A one-element array holds the payload from the callback.
        String[] data = {null};
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setUserID(imId("13800090004"));
        // A count of 1 fetches only the latest message from the sender.
        option.setCount(1);
        V2TIMManager.getMessageManager().getHistoryMessageList(option,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        // The custom element's bytes are decoded as UTF-8 to get the message's
                        // JSON.
                        data[0] = new String(messages.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        waitFor("the sent message", () -> data[0] != null);
        // The static-map picture the message carries points at the place (longitude first).
        String picUrl = JsonParser.parseString(data[0]).getAsJsonObject().get("picUrl").getAsString();
        assertTrue(picUrl, picUrl.contains("staticmap?location=116.406568,39.882205&"));
        // Tapping the bubble opens the map screen for the received place.
        tapBubble(chat.getWindow().getDecorView(), "天坛公园");
        MapActivity seen = open(MapActivity.class, nextStarted());
        assertEquals("天坛公园", text(seen, R.id.tv_address));
        assertEquals("东城区天坛东里甲1号", text(seen, R.id.tv_address_one));
    }

    @Test
    public void sendANoteToAFriendWhoOpensItFromTheChat() {
        MainActivity main = befriend("13800090006", "13800090007");
        MyCollectionActivityNew list = openCollections(main, 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        ((RichEditText) write.findViewById(R.id.richEditText)).setText("周六上午十点爬香山");
        write.findViewById(R.id.tv_sure).performClick();
        waitFor("the note in the list", () -> rows(list).size() == 1);
        MyNotesDetailsActivity detail = open(MyNotesDetailsActivity.class, tapRow(list, 99));
        detail.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_transfer_friend).performClick();
        sendToTheFriend(nextStarted());

        TUIC2CChatActivity chat = openChat("13800090007");
        waitFor("the note in the chat", () -> findText(chat.getWindow().getDecorView(), "周六上午十点爬香山") != null);
        tapBubble(chat.getWindow().getDecorView(), "周六上午十点爬香山");
        MyNotesDetailsActivity seen = open(MyNotesDetailsActivity.class, nextStarted());
        RecyclerView paragraphs = seen.findViewById(R.id.recyclerView);
        // The receiver's detail screen loads the note by id; a one-line note gives one paragraph.
        waitFor("the note fetched by id", () -> paragraphs.getAdapter().getItemCount() == 1);
    }

    /** Long-presses the row at position and taps the action named in the menu that pops up. */
    static void rowAction(Activity list, int position, int action) {
        // A long press opens a PopupWindow; the application shadow returns the latest one.
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The action's label comes from the string resource, and the menu row is found by that
        // text.
        waitFor("the menu", () -> findText(menu.getContentView(), list.getString(action)) != null);
        // Climbs from the label to the clickable menu row and taps it.
        tapBubble(menu.getContentView(), list.getString(action));
    }

    static void tapAt(Activity list, int position) {
        // Scrolls first because only laid-out rows have holders.
        recycler(list).scrollToPosition(position);
        waitFor("row " + position, () -> recycler(list).findViewHolderForAdapterPosition(position) != null);
        recycler(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void search(EditText field, String keyword) {
        field.setText(keyword);
        // Triggers the same handler as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void collectionsSearchPinAndDeleteSeveral() {
        String phone = "13800090008";
        logIn(phone, "secret009");
        for (String text : new String[]{"买牛奶", "周报模板", "牛奶发票"}) {
            collect(RequestAddCollection.text(phone, text));
        }
        MyCollectionActivityNew list = openCollections(phone, 3);
        EditText searchField = list.findViewById(R.id.et_search);
        // The keyword matches as a substring: two of the three texts contain it.
        search(searchField, "牛奶");
        waitFor("two rows with 牛奶", () -> rows(list).size() == 2);
        // An empty keyword brings back every row.
        search(searchField, "");
        waitFor("all three rows", () -> rows(list).size() == 3);

        // The oldest row, pinned, comes first.
        assertEquals("买牛奶", rows(list).get(2).getContent());
        rowAction(list, 2, R.string.collection_top);
        waitFor("the pinned row on top", () -> "买牛奶".equals(rows(list).get(0).getContent()) && rows(list).get(0).isTop());
        assertEquals("置顶成功", latestToast());

        // Multi-select starts with the pressed row checked; with none checked, nothing is deleted.
        rowAction(list, 1, R.string.collection_multi_select);
        assertTrue(list.findViewById(R.id.cl_multi_select_action).isShown());
        tapAt(list, 1);
        list.findViewById(R.id.iv_multi_delete).performClick();
        assertEquals(list.getString(R.string.collection_selected_empty_tip), latestToast());
        // Checking rows 0 and 2 deletes the pinned row and the oldest unpinned row, leaving the
        // row that was at index 1.
        tapAt(list, 0);
        tapAt(list, 2);
        list.findViewById(R.id.iv_multi_delete).performClick();
        waitFor("one row left", () -> rows(list).size() == 1);
        assertEquals("牛奶发票", rows(list).get(0).getContent());
    }

    @Test
    public void anEmptyNoteIsRefused() {
        MyCollectionActivityNew list = openCollections("13800090009", 0);
        list.findViewById(R.id.iv_add).performClick();
        MyNotesActivity write = open(MyNotesActivity.class, nextStarted());
        // An empty editor is refused with a toast; the screen stays open and nothing is saved.
        write.findViewById(R.id.tv_sure).performClick();
        assertEquals("请编辑笔记", latestToast());
        assertTrue(!write.isFinishing());
        assertTrue(rows(list).isEmpty());
    }

    @Test
    public void pickANearbyPlaceForANewAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9100);
        fix.setLongitude(116.4040);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        MainActivity main = logIn("13800090010", "secret009");
        main.findViewById(R.id.find_btn).performClick();
        // As with the mine tab, the fragment must be added, shown and have a view before it can be
        // tapped.
        waitFor("the find tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FindFragment && f.isAdded() && !f.isHidden() && f.getView() != null));
        Fragment find = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment && f.isAdded() && !f.isHidden()).findFirst().get();
        find.getView().findViewById(R.id.ll_personal_album).performClick();
        AlbumActivity albums = open(AlbumActivity.class, nextStarted());
        albums.findViewById(R.id.album_upload).performClick();
        AddAlbumActivity add = open(AddAlbumActivity.class, nextStarted());
        add.findViewById(R.id.select_address).performClick();
        Intent pickIntent = nextStarted();
        MyLocationActivity pick = open(MyLocationActivity.class, pickIntent);
        RecyclerView places = pick.findViewById(R.id.recyclerView);
        // The header row ("不显示位置") comes first, then the places within 1 km, nearest first.
        waitFor("three places nearby", () -> places.getAdapter().getItemCount() == 4
                && places.findViewHolderForAdapterPosition(1) != null);
        assertEquals("王府井步行街", firstPlace(places));
        places.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(pick.isFinishing());
        // The picked place comes back in the "address" extra.
        assertEquals("王府井步行街", shadowOf(pick).getResultIntent().getStringExtra("address"));
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The new album screen then marks the address as chosen inside select_address.
        assertTrue(findText(add.findViewById(R.id.select_address), "已选择") != null);
    }

    @Test
    public void forwardTwoCollectedTextsToAFriend() {
        MainActivity main = befriend("13800090011", "13800090012");
        collect(RequestAddCollection.text(imId("13800090011"), "会议室在三楼"));
        collect(RequestAddCollection.text(imId("13800090011"), "带上笔记本电脑"));
        MyCollectionActivityNew list = openCollections(main, 2);
        // The long press starts multi-select with row 0 checked, and tapping row 1 adds the second
        // text.
        rowAction(list, 0, R.string.collection_multi_select);
        tapAt(list, 1);
        list.findViewById(R.id.iv_multi_forward).performClick();
        // Forwarding opens a dialog of targets, whose decor view is searched for the friend
        // option.
        View targets = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the forward targets", () -> findText(targets, "转发到好友") != null);
        tapBubble(targets, "转发到好友");
        Intent pickerIntent = nextStarted();
        // With this tag, tapping the friend sends at once, with no confirm button as in
        // sendToTheFriend.
        assertEquals("transferCollectAllList", pickerIntent.getStringExtra("tag"));
        MyMassMessagingMemberActivity picker = open(MyMassMessagingMemberActivity.class, pickerIntent);
        RecyclerView friends = find(picker.findViewById(R.id.group_create_member_list), RecyclerView.class);
        waitFor("the friend in the picker", () -> friends.getAdapter().getItemCount() == 1
                && friends.findViewHolderForAdapterPosition(0) != null);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the texts to be sent", picker::isFinishing);

        TUIC2CChatActivity chat = openChat("13800090012");
        // Both texts arrive in the single conversation.
        waitFor("both texts in the chat", () -> findText(chat.getWindow().getDecorView(), "会议室在三楼") != null
                && findText(chat.getWindow().getDecorView(), "带上笔记本电脑") != null);
    }
}
