/*
 * Drives the app's community features end to end under Robolectric, signing in as up to three
 * users in turn with one shared password and moving between screens by clicking views. Each screen
 * a click starts is picked up from the next started intent, checked against the expected class and
 * then built and set up by the test. Screens that return a result are finished by the test, and
 * their result code and intent are passed back to the caller by hand. RecyclerViews are measured
 * and laid out inside polling waits until the wanted row appears. State carries across sign-ins
 * within a test: one user creates a community, another finds it, joins it or reads what was
 * published to it, so the order of logins inside each test matters.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.activity.CommunituyScreenActivity;
import com.talbetor.mofangim.activity.CommunityCreateActivity;
import com.talbetor.mofangim.activity.CommunityDetailActivity;
import com.talbetor.mofangim.activity.CommunityHomepageActivity;
import com.talbetor.mofangim.activity.CommunityInviteCodeListActivity;
import com.talbetor.mofangim.activity.CommunityJoinActivity;
import com.talbetor.mofangim.activity.CommunityMemberListActivity;
import com.talbetor.mofangim.activity.CommunityMemberManageActivity;
import com.talbetor.mofangim.activity.CommunityMemberRelationshipListActivity;
import com.talbetor.mofangim.activity.CommunityNoticeActivity;
import com.talbetor.mofangim.activity.CommunityPublicListActivity;
import com.talbetor.mofangim.activity.CommunityAddMessageBoxActivity;
import com.talbetor.mofangim.activity.CommunityReleaseActivity;
import com.talbetor.mofangim.activity.CommunitySubscribeListActivity;
import com.talbetor.mofangim.activity.MessageBoxActivity;
import com.talbetor.mofangim.activity.MessageBoxNotDisturbSettingActivity;
import com.talbetor.mofangim.activity.MessageBoxSettingActivity;
import com.talbetor.mofangim.activity.SelectCityActivity;
import com.talbetor.mofangim.activity.SelectCitySingleActivity;
import com.talbetor.mofangim.activity.SelectCommunityActivity;
import com.talbetor.mofangim.fragment.CommunityHomepageFragment;
import com.talbetor.mofangim.fragment.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Communities through the find tab, as two users. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends AppTestSupport {

    /**
     * OWNER creates and manages communities, JOINER joins them, and HIKER is a second member used
     * only by the city-subscription test; every one of them signs in with PASSWORD.
     */
    private static final String OWNER = "13800100001";
    private static final String JOINER = "13800100002";
    private static final String HIKER = "13800100003";
    private static final String PASSWORD = "secret123";

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> type) {
        // Fails at once if the last click started some other screen, rather than later on a
        // missing view; setup() then runs the activity through create, start and resume.
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Casts the view to EditText, so an id that belongs to another kind of view throws
     * ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view once the main looper is idle (the app's click binding ignores taps until then). */
    private static void tap(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Casts to TextView, which also covers EditText and Button.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in and taps a row of the find tab; the screen it starts is next. */
    private static void fromFind(String phone, int rowId) {
        // The sign-in helper hands back the main screen; the find tab's fragment is attached after
        // the tab click, so the row is looked up only once that fragment has a view.
        MainActivity main = logIn(phone, PASSWORD);
        main.findViewById(R.id.find_btn).performClick();
        // One-element array, because the lambda passed to waitFor cannot assign a local variable.
        Fragment[] find = new Fragment[1];
        waitFor("the find tab", () -> (find[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindFragment && f.getView() != null).findFirst().orElse(null)) != null);
        // The started screen is not built here; callers follow with open or forResult.
        find[0].getView().findViewById(rowId).performClick();
    }

    /** Logs in and opens the community homepage from the find tab. */
    private static CommunityHomepageActivity homepage(String phone) {
        fromFind(phone, R.id.ll_community);
        return open(CommunityHomepageActivity.class);
    }

    /** Starts the screen the activity starts for a result, lets act run on it, and hands the result back. */
    private static <T extends Activity> void forResult(Activity caller, Class<T> type, java.util.function.Consumer<T> act) {
        // Runs the same target-class check as open; if act never finishes the screen, the wait
        // fails instead of a result being delivered, and the result handed to caller is whatever
        // code and intent the screen set before finishing.
        Intent started = nextStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        act.accept(screen);
        waitFor(type.getSimpleName() + " to close", screen::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The homepage tab page at position (0 created, 1 managed, 2 joined). */
    private static CommunityHomepageFragment page(FragmentActivity homepage, int position) {
        // Page 0 is the pager's start page, so only other positions need a switch, made without
        // smooth scrolling so it does not animate.
        if (position > 0) {
            ((androidx.viewpager2.widget.ViewPager2) homepage.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        }
        CommunityHomepageFragment[] found = new CommunityHomepageFragment[1];
        // ViewPager2's FragmentStateAdapter tags each page "f" followed by its item id, which by
        // default is its position; the wait needs the view too, since the fragment can be attached
        // before its view exists.
        waitFor("homepage page " + position, () -> (found[0] = (CommunityHomepageFragment)
                homepage.getSupportFragmentManager().findFragmentByTag("f" + position)) != null
                && found[0].getView() != null);
        return found[0];
    }

    /** Waits until the list shows a row whose view titleId reads name, and returns that row. */
    private static View row(View root, int list, int titleId, String name) {
        // The list is measured 1080 wide with an unspecified height and then laid out inside each
        // poll, so rows from data that arrives later get bound, and the height no screen would
        // give does not cut rows off.
        RecyclerView recycler = root.findViewById(list);
        View[] found = new View[1];
        waitFor("a row titled " + name, () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            for (int i = 0; i < recycler.getChildCount(); i++) {
                TextView title = recycler.getChildAt(i).findViewById(titleId);
                // The first row in layout order whose title matches is returned, so with two equal
                // titles only the upper one can be reached; rows without a titleId view are
                // skipped.
                if (title != null && name.contentEquals(title.getText())) {
                    found[0] = recycler.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the list lays out more than index rows, and returns the row at index. */
    private static View child(View root, int list, int index) {
        // Index is zero-based: index 0 waits for at least one row, index 2 for at least three.
        RecyclerView recycler = root.findViewById(list);
        waitFor("row " + index, () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            return recycler.getChildCount() > index;
        });
        return recycler.getChildAt(index);
    }

    /** The view of the dialog fragment now showing under tag. */
    private static View dialog(FragmentActivity activity, String tag) {
        // Tag is the name the app shows the dialog fragment under, such as InputDialogFragment or
        // ConfirmDialogFragment in the tests below.
        View[] found = new View[1];
        waitFor(tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && (found[0] = f.getView()) != null;
        });
        return found[0];
    }

    /** Types into the input dialog now showing and confirms. */
    private static void input(FragmentActivity activity, String text) {
        // After confirming, the wait for the fragment to go keeps a later call from finding this
        // same dialog again.
        View input = dialog(activity, "InputDialogFragment");
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_confirm).performClick();
        waitFor("the input dialog to close", () ->
                activity.getSupportFragmentManager().findFragmentByTag("InputDialogFragment") == null);
    }

    /** Opens the detail of a community from its row in a list. */
    private static CommunityDetailActivity detail(View root, int list, String name) {
        // The detail screen fills its fields after setup, so it is returned only once its title
        // shows the name.
        row(root, list, R.id.tv_title, name).performClick();
        CommunityDetailActivity detail = open(CommunityDetailActivity.class);
        waitFor("the detail of " + name, () -> name.equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /** Opens the public list from the homepage and taps join on the named community. */
    private static CommunityPublicListActivity joinFromPublicList(CommunityHomepageActivity homepage, String name) {
        // Only taps join; whether that joins at once, asks for review or opens the join screen is
        // checked by the caller.
        homepage.findViewById(R.id.tv_community_list).performClick();
        CommunityPublicListActivity publicList = open(CommunityPublicListActivity.class);
        row(publicList.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_title, name)
                .findViewById(R.id.btn_join).performClick();
        return publicList;
    }

    /** The release screen's page at position (0 the form, 1 my published information). */
    private static View releasePage(FragmentActivity release, int position) {
        ((androidx.viewpager2.widget.ViewPager2) release.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // Unlike page, this always sets the current item, even for position 0.
        View[] page = new View[1];
        waitFor("release page " + position, () -> {
            Fragment f = release.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && (page[0] = f.getView()) != null;
        });
        return page[0];
    }

    /** Picks the row at index in the option picker now showing and confirms. */
    private static void pick(int index) {
        // Walks the latest dialog's views by position: the first child under the content is the
        // panel, its first child holds a bar and then a holder whose first child is the wheel, and
        // the bar's third child (index 2) is clicked to confirm. A change to the picker's layout
        // order breaks this.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup panel = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup content = (ViewGroup) panel.getChildAt(0);
        ViewGroup bar = (ViewGroup) content.getChildAt(0);
        NumberPicker wheel = (NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        // Index is the wheel value, for example 1 in create, which the first test reads back as
        // the public type.
        wheel.setValue(index);
        bar.getChildAt(2).performClick();
    }

    /** Creates a community through the create screen the homepage opens. */
    private static void create(CommunityHomepageActivity homepage, String name, String notice, int type) {
        // The create button sits on the created-communities page of the homepage.
        page(homepage, 0).getView().findViewById(R.id.btn_create).performClick();
        CommunityCreateActivity create = open(CommunityCreateActivity.class);
        type(create, R.id.et_name, name);
        type(create, R.id.et_notice, notice);
        create.findViewById(R.id.cl_type).performClick();
        pick(type);
        create.findViewById(R.id.btn_create).performClick();
        // The create screen finishing is taken as the community being saved; a refused form would
        // leave it open and fail the wait.
        waitFor("the create screen to close", create::isFinishing);
    }

    // ---- jobs ----

    @Test
    public void createCommunitySeeItOnTheHomepageAndEditItsNotice() {
        // Creates one community with a notice and the type at option 1 and one with an empty
        // notice at option 0, then checks the first one's detail as its creator and edits its
        // notice.
        CommunityHomepageActivity homepage = homepage(OWNER);
        create(homepage, "读书会", "每周读一本书", 1);
        create(homepage, "跑步团", "", 0);
        View created = page(homepage, 0).getView();
        // The community with an empty notice still reaches the list.
        row(created, R.id.recycler_view, R.id.tv_title, "跑步团");
        CommunityDetailActivity detail = detail(created, R.id.recycler_view, "读书会");
        assertTrue(text(detail, R.id.tv_notice).contains("每周读一本书"));
        assertEquals(detail.getString(R.string.community_create_type_public), text(detail, R.id.tv_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cl_need_review).getVisibility());
        // The creator gets no join button, while the review row is shown.
        assertFalse(detail.findViewById(R.id.btn_join).isShown());

        detail.findViewById(R.id.cl_notice).performClick();
        // The notice screen is built straight from the started intent, without the class check
        // open makes, and its result is handed back to the detail screen by hand.
        Intent started = nextStarted();
        CommunityNoticeActivity notice = Robolectric.buildActivity(CommunityNoticeActivity.class, started).setup().get();
        // The notice field is editable for the creator; the member test checks the opposite.
        assertTrue(notice.findViewById(R.id.et_notice).isEnabled());
        type(notice, R.id.et_notice, "本周读《活着》");
        notice.findViewById(R.id.tv_confirm).performClick();
        shadowOf(detail).receiveResult(started, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        waitFor("the new notice", () -> text(detail, R.id.tv_notice).contains("本周读《活着》"));
    }

    @Test
    public void joinByInviteCodeFromThePublicList() {
        // The owner sets the invite-code count to 1, creates one code, and the joiner then joins
        // with that code from the public list after a wrong code is refused.
        CommunityHomepageActivity homepage = homepage(OWNER);
        create(homepage, "摄影社", "扫街", 1);
        View created = page(homepage, 0).getView();
        CommunityDetailActivity detail = detail(created, R.id.recycler_view, "摄影社");
        detail.findViewById(R.id.cl_invite_code_count).performClick();
        // The count picker shows on the detail screen; option 1 is expected to show as "1".
        pick(1);
        waitFor("the invite code count", () -> "1".equals(text(detail, R.id.tv_invite_code_count)));
        detail.finish();
        row(created, R.id.recycler_view, R.id.tv_title, "摄影社").findViewById(R.id.btn_invite_code).performClick();
        CommunityInviteCodeListActivity codes = open(CommunityInviteCodeListActivity.class);
        // The first row of the code list carries the create button that makes a new code.
        child(codes.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.btn_create).performClick();
        View codeRow = row(codes.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_status,
                codes.getString(R.string.community_invite_code_unused));
        // The new code is found by its unused status and read off the row.
        String code = ((TextView) codeRow.findViewById(R.id.tv_invite_code)).getText().toString();

        CommunityHomepageActivity joiner = homepage(JOINER);
        joiner.findViewById(R.id.tv_community_list).performClick();
        CommunityPublicListActivity publicList = open(CommunityPublicListActivity.class);
        row(publicList.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_title, "摄影社")
                .findViewById(R.id.btn_join).performClick();
        CommunityJoinActivity join = open(CommunityJoinActivity.class);
        child(join.getWindow().getDecorView(), R.id.recycler_view, 0).performClick();
        // Any six-digit string other than the real code is wrong; "000000" is used unless that is
        // the code, in which case "111111".
        input(join, "000000".equals(code) ? "111111" : "000000");
        waitFor("the wrong code refused", () ->
                join.getString(R.string.community_join_verify_need_invite_code).equals(latestToast()));
        // The first row of the join screen opens the input dialog again for the right code.
        child(join.getWindow().getDecorView(), R.id.recycler_view, 0).performClick();
        input(join, code);
        dialog(join, "ConfirmDialogFragment").findViewById(R.id.tv_confirm).performClick();
        CommunityDetailActivity joined = open(CommunityDetailActivity.class);
        // A member sees the exit label where the creator sees dissolve, which shows the join took
        // effect.
        waitFor("the joined community", () -> joined.getString(R.string.community_exit).equals(text(joined, R.id.tv_dissolve)));
        assertEquals("摄影社", text(joined, R.id.tv_title));
        // Position 2 is the joined-communities page of the joiner's homepage.
        row(page(joiner, 2).getView(), R.id.recycler_view, R.id.tv_title, "摄影社");
    }

    @Test
    public void applyToJoinACommunityThatReviewsItsMembers() {
        // The owner turns on member review; the switch is checked in a reopened detail so the
        // setting is proved saved, then the joiner's application waits for review.
        CommunityHomepageActivity homepage = homepage(OWNER);
        create(homepage, "棋友会", "", 1);
        CommunityDetailActivity detail = detail(page(homepage, 0).getView(), R.id.recycler_view, "棋友会");
        detail.findViewById(R.id.sb_need_review).performClick();
        detail.finish();
        // A fresh detail screen, since the first one was finished.
        CommunityDetailActivity reopened = detail(page(homepage, 0).getView(), R.id.recycler_view, "棋友会");
        waitFor("the review switch saved", () ->
                ((com.talbetor.mofangim.view.SwitchButton) reopened.findViewById(R.id.sb_need_review)).isChecked());

        CommunityHomepageActivity joiner = homepage(JOINER);
        joiner.findViewById(R.id.tv_community_list).performClick();
        CommunityPublicListActivity publicList = open(CommunityPublicListActivity.class);
        View root = publicList.getWindow().getDecorView();
        row(root, R.id.recycler_view, R.id.tv_title, "棋友会").findViewById(R.id.btn_join).performClick();
        waitFor("the application", () ->
                publicList.getString(R.string.community_join_waiting_review).equals(latestToast()));
        String waiting = publicList.getString(R.string.community_join_status_wait_review);
        // The row is looked up again on each poll, because the list can rebind after the
        // application and leave a stale row view.
        waitFor("the row waiting for review", () -> waiting.contentEquals(((TextView)
                row(root, R.id.recycler_view, R.id.tv_title, "棋友会").findViewById(R.id.btn_join)).getText()));
        CommunityDetailActivity applied = detail(root, R.id.recycler_view, "棋友会");
        waitFor("the waiting button", () -> waiting.equals(text(applied, R.id.btn_join)));
        // The waiting button on the detail screen cannot be clicked again.
        assertFalse(applied.findViewById(R.id.btn_join).isEnabled());
    }

    @Test
    public void manageMembersSeeTheirRelationshipAndKickOne() {
        // The joiner joins straight from the public list, since this community does not review
        // members.
        create(homepage(OWNER), "羽毛球", "", 1);
        CommunityHomepageActivity joiner = homepage(JOINER);
        CommunityPublicListActivity publicList = joinFromPublicList(joiner, "羽毛球");
        waitFor("the join", () -> publicList.getString(R.string.community_join_success).equals(latestToast()));
        // An ordinary member sees no member list and may not edit the notice.
        CommunityDetailActivity asMember = detail(page(joiner, 2).getView(), R.id.recycler_view, "羽毛球");
        // The member row is hidden for an ordinary member.
        assertEquals(View.GONE, asMember.findViewById(R.id.cl_member).getVisibility());
        asMember.findViewById(R.id.cl_notice).performClick();
        CommunityNoticeActivity notice = open(CommunityNoticeActivity.class);
        assertFalse(notice.findViewById(R.id.et_notice).isEnabled());
        assertEquals(View.GONE, notice.findViewById(R.id.tv_confirm).getVisibility());

        // Signing back in as the owner; the detail here is opened from the created page.
        CommunityDetailActivity detail = detail(page(homepage(OWNER), 0).getView(), R.id.recycler_view, "羽毛球");
        // "2人" counts the owner and the joiner.
        waitFor("two members", () -> "2人".equals(text(detail, R.id.tv_member)));
        detail.findViewById(R.id.cl_member).performClick();
        CommunityMemberListActivity members = open(CommunityMemberListActivity.class);
        // The test expects JOINER, whose number ends in 0002, to be listed under the name 用户0002.
        row(members.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_name, "用户0002").performClick();
        CommunityMemberManageActivity manage = open(CommunityMemberManageActivity.class);
        waitFor("the member", () -> "用户0002".equals(text(manage, R.id.tv_name)));
        manage.findViewById(R.id.cl_relationship).performClick();
        CommunityMemberRelationshipListActivity chain = open(CommunityMemberRelationshipListActivity.class);
        // The relationship list for the member includes the member's own name.
        row(chain.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_name, "用户0002");
        assertEquals(View.VISIBLE, manage.findViewById(R.id.cl_kick).getVisibility());
        manage.findViewById(R.id.cl_kick).performClick();
        dialog(manage, "ConfirmDialogFragment").findViewById(R.id.tv_confirm).performClick();
        // The manage screen finishes after the kick, and the still-open detail screen drops its
        // count to "1人".
        waitFor("the kick", manage::isFinishing);
        waitFor("one member left", () -> "1人".equals(text(detail, R.id.tv_member)));
    }

    @Test
    public void chooseCitiesAndACommunityOnTheFindTabFilter() {
        // Filter screen: confirming without a city is refused, then without a community, and with
        // both it saves and closes.
        create(homepage(OWNER), "街舞社", "", 1);
        fromFind(OWNER, R.id.ll_community_sacn);
        CommunituyScreenActivity screen = open(CommunituyScreenActivity.class);
        // tap idles the looper first, because this screen ignores clicks until then.
        tap(screen, R.id.tv_sure);
        assertEquals("请选择城市", latestToast());

        tap(screen, R.id.ll_select_city);
        // The province is picked in the left list and two of its cities in the right list; tv_all
        // returns them.
        forResult(screen, SelectCityActivity.class, cities -> {
            View root = cities.getWindow().getDecorView();
            row(root, R.id.recyclerView, R.id.tv_name, "广东省").performClick();
            row(root, R.id.recyclerView1, R.id.tv_name, "深圳市").performClick();
            row(root, R.id.recyclerView1, R.id.tv_name, "广州市").performClick();
            tap(cities, R.id.tv_all);
        });
        // "已选(2)" reports the two cities chosen.
        assertEquals("已选(2)", text(screen, R.id.tv_city));
        tap(screen, R.id.tv_sure);
        assertEquals("请选择社区", latestToast());

        tap(screen, R.id.ll_select_community);
        forResult(screen, SelectCommunityActivity.class, communities -> {
            row(communities.getWindow().getDecorView(), R.id.recyclerView, R.id.tv_name, "街舞社").performClick();
            tap(communities, R.id.tv_all);
        });
        // A single community shows by its name.
        assertEquals("街舞社", text(screen, R.id.tv_community));
        tap(screen, R.id.tv_sure);
        waitFor("the filter saved", screen::isFinishing);
    }

    /**
     * Publishes information through the release screen. No screen of the app starts it (see the
     * report), so it is opened directly.
     */
    private static CommunityReleaseActivity publish(String content, String province, String city, String community) {
        // The release screen is built from an explicit intent, since no click in the app starts
        // it.
        CommunityReleaseActivity release = Robolectric.buildActivity(CommunityReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityReleaseActivity.class)).setup().get();
        View form = releasePage(release, 0);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        form.findViewById(R.id.ll_location).performClick();
        // The location comes from a single-city picker: the province in the left list, the city in
        // the right, then tv_all returns it.
        forResult(release, SelectCitySingleActivity.class, cities -> {
            View root = cities.getWindow().getDecorView();
            row(root, R.id.recyclerView, R.id.tv_name, province).performClick();
            row(root, R.id.recyclerView1, R.id.tv_name, city).performClick();
            tap(cities, R.id.tv_all);
        });
        // The form shows the city only after the result is handed back, hence the wait.
        waitFor("the city", () -> city.contentEquals(((TextView) form.findViewById(R.id.tv_location)).getText()));
        form.findViewById(R.id.ll_community).performClick();
        // The community picker lists the user's communities, and a row click alone returns the
        // choice.
        forResult(release, CommunityAddMessageBoxActivity.class, mine ->
                row(mine.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_title, community).performClick());
        waitFor("the community", () -> community.contentEquals(((TextView) form.findViewById(R.id.tv_community)).getText()));
        form.findViewById(R.id.tv_release).performClick();
        // "发布成功" is taken as the publish having gone through.
        waitFor("the release", () -> "发布成功".equals(latestToast()));
        return release;
    }

    /** Whether the list, after a while, shows no row whose titleId reads name. */
    private static boolean listsNo(View root, int list, int titleId, String name) {
        // Settles first, so a removal still in flight has landed, then checks just once; an empty
        // list gives true, and a matching row that is not shown does not count.
        settle();
        RecyclerView recycler = root.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(titleId);
            if (title != null && name.contentEquals(title.getText()) && recycler.getChildAt(i).isShown()) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main looper for a while, for a screen that should stay as it is. */
    private static void settle() {
        // A wall-clock deadline of 1500 ms; the condition turns true only once it has passed.
        long end = System.currentTimeMillis() + 1500;
        waitFor("a while", () -> System.currentTimeMillis() > end);
    }

    /** Clicks the action of the pop-up menu now showing. */
    private static void popupAction(String name) {
        // Expects the popup's content view to hold one TextView per action; throws AssertionError
        // when no label matches.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (name.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no pop-up action " + name);
    }

    /** From the message box settings, subscribes to a community (or a city) through the screen they open. */
    private static void subscribe(MessageBoxSettingActivity settings, boolean city, String name) {
        // The city branch always picks the province 浙江省, so name must be a city listed under it;
        // the community branch picks name from the user's communities.
        settings.findViewById(city ? R.id.cl_community_city_subscribe : R.id.cl_community_subscribe).performClick();
        CommunitySubscribeListActivity subscriptions = open(CommunitySubscribeListActivity.class);
        subscriptions.findViewById(R.id.btn_add).performClick();
        if (city) {
            forResult(subscriptions, SelectCitySingleActivity.class, cities -> {
                View root = cities.getWindow().getDecorView();
                row(root, R.id.recyclerView, R.id.tv_name, "浙江省").performClick();
                row(root, R.id.recyclerView1, R.id.tv_name, name).performClick();
                tap(cities, R.id.tv_all);
            });
        } else {
            forResult(subscriptions, CommunityAddMessageBoxActivity.class, mine ->
                    row(mine.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_title, name).performClick());
        }
        // The subscription counts as added once the list shows a row for name.
        row(subscriptions.getWindow().getDecorView(), R.id.recycler_view, R.id.tv_name, name);
    }

    /** Opens the message box (no screen of the app starts it, see the report) and its community page. */
    private static View messageBox() {
        // A new message box is built on each call, so its list is loaded again with the current
        // subscriptions and do-not-disturb settings; page f0 is its community page.
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageBoxActivity.class)).setup().get();
        View[] page = new View[1];
        waitFor("the community page", () -> {
            Fragment f = box.getSupportFragmentManager().findFragmentByTag("f0");
            return f != null && (page[0] = f.getView()) != null;
        });
        return page[0];
    }

    @Test
    public void publishInformationToACommunityAndSeeItInMyList() {
        // An empty form is refused for missing content, then, with content, for a missing city,
        // before a full publish goes through.
        create(homepage(OWNER), "骑行队", "", 1);
        CommunityReleaseActivity empty = Robolectric.buildActivity(CommunityReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommunityReleaseActivity.class)).setup().get();
        releasePage(empty, 0).findViewById(R.id.tv_release).performClick();
        assertEquals("请输入内容或上传图片、视频", latestToast());
        ((EditText) releasePage(empty, 0).findViewById(R.id.et_content)).setText("周六早上七点集合");
        releasePage(empty, 0).findViewById(R.id.tv_release).performClick();
        assertEquals("请选择城市", latestToast());

        CommunityReleaseActivity release = publish("周六早上七点集合", "四川省", "成都市", "骑行队");
        // Page 1 of the release screen lists what this user has published.
        row(releasePage(release, 1), R.id.recycler_view, R.id.tv_content, "周六早上七点集合");
    }

    @Test
    public void subscribedCommunityInformationLandsInTheMessageBoxUnlessItsAuthorIsKeptOut() {
        // The owner publishes to a community the joiner is in; the joiner's box stays empty until
        // they subscribe, a member may not pin the item, and keeping its author out empties the
        // box until the author is removed from the do-not-disturb list.
        create(homepage(OWNER), "钓鱼群", "", 1);
        CommunityPublicListActivity publicList = joinFromPublicList(homepage(JOINER), "钓鱼群");
        waitFor("the join", () -> publicList.getString(R.string.community_join_success).equals(latestToast()));
        homepage(OWNER);
        publish("明早水库见", "江苏省", "苏州市", "钓鱼群");

        // Signing in as the joiner; the first box has no subscription yet, so it is empty after
        // settling.
        homepage(JOINER);
        View box = messageBox();
        settle();
        assertEquals(0, ((RecyclerView) box.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The page's context is the message box activity, which holds the settings button.
        Activity boxScreen = (Activity) box.getContext();
        boxScreen.findViewById(R.id.iv_setting).performClick();
        MessageBoxSettingActivity settings = open(MessageBoxSettingActivity.class);
        subscribe(settings, false, "钓鱼群");

        View item = row(messageBox(), R.id.recycler_view, R.id.tv_content, "明早水库见");
        // A long press opens the popup whose actions popupAction clicks.
        item.performLongClick();
        popupAction(boxScreen.getString(R.string.message_box_top));
        // Pinning is refused for an ordinary member with "您没有权限操作".
        waitFor("a member's top refused", () -> "您没有权限操作".equals(latestToast()));
        item.performLongClick();
        popupAction(boxScreen.getString(R.string.message_box_pop_text));
        waitFor("the author kept out", () ->
                boxScreen.getString(R.string.message_box_add_not_disturb_success).equals(latestToast()));
        // A new box shows the effect of keeping the author out.
        View again = messageBox();
        settle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The settings screen opened earlier is still live and is reused here.
        settings.findViewById(R.id.cl_not_disturb_setting).performClick();
        MessageBoxNotDisturbSettingActivity notDisturb = open(MessageBoxNotDisturbSettingActivity.class);
        // The first row of the do-not-disturb list is the author just added.
        child(notDisturb.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.btn_remove).performClick();
        waitFor("the author back", () ->
                notDisturb.getString(R.string.message_box_remove_not_disturb_success).equals(latestToast()));
        // With the author removed, the item shows again in a new box.
        row(messageBox(), R.id.recycler_view, R.id.tv_content, "明早水库见");
    }

    @Test
    public void aMemberLeavesAndTheCreatorDissolves() {
        // The joiner leaves through the same row that dissolves for a creator, then the owner,
        // left alone, dissolves the community.
        create(homepage(OWNER), "临时群", "", 1);
        CommunityHomepageActivity joiner = homepage(JOINER);
        CommunityPublicListActivity publicList = joinFromPublicList(joiner, "临时群");
        waitFor("the join", () -> publicList.getString(R.string.community_join_success).equals(latestToast()));
        View joined = page(joiner, 2).getView();
        CommunityDetailActivity asMember = detail(joined, R.id.recycler_view, "临时群");
        asMember.findViewById(R.id.cl_dissolve).performClick();
        dialog(asMember, "ConfirmDialogFragment").findViewById(R.id.tv_confirm).performClick();
        waitFor("the member to leave", asMember::isFinishing);
        // The joined page is checked after settling, since leaving removes the row.
        assertTrue(listsNo(joined, R.id.recycler_view, R.id.tv_title, "临时群"));

        View created = page(homepage(OWNER), 0).getView();
        CommunityDetailActivity asCreator = detail(created, R.id.recycler_view, "临时群");
        // After the member leaves, "1人" is the creator alone.
        waitFor("one member left", () -> "1人".equals(text(asCreator, R.id.tv_member)));
        assertEquals(asCreator.getString(R.string.community_dissolve), text(asCreator, R.id.tv_dissolve));
        asCreator.findViewById(R.id.cl_dissolve).performClick();
        dialog(asCreator, "ConfirmDialogFragment").findViewById(R.id.tv_confirm).performClick();
        waitFor("the community to be dissolved", asCreator::isFinishing);
        assertTrue(listsNo(created, R.id.recycler_view, R.id.tv_title, "临时群"));
    }

    @Test
    public void aCitySubscriptionKeepsOtherCitiesOutOfTheMessageBox() {
        // Two posts go to cities in the same province; subscribed to the community and to only one
        // of those cities, HIKER's box shows the post for that city and not the other.
        create(homepage(OWNER), "登山队", "", 1);
        CommunityPublicListActivity publicList = joinFromPublicList(homepage(HIKER), "登山队");
        waitFor("the join", () -> publicList.getString(R.string.community_join_success).equals(latestToast()));
        homepage(OWNER);
        publish("杭州集合", "浙江省", "杭州市", "登山队");
        publish("宁波集合", "浙江省", "宁波市", "登山队");

        homepage(HIKER);
        Activity boxScreen = (Activity) messageBox().getContext();
        boxScreen.findViewById(R.id.iv_setting).performClick();
        MessageBoxSettingActivity settings = open(MessageBoxSettingActivity.class);
        subscribe(settings, false, "登山队");
        // The city subscription picks under 浙江省, the province both posts were published in.
        subscribe(settings, true, "杭州市");
        View box = messageBox();
        row(box, R.id.recycler_view, R.id.tv_content, "杭州集合");
        // The other city's post must stay out even after settling.
        assertTrue(listsNo(box, R.id.recycler_view, R.id.tv_content, "宁波集合"));
    }
}
