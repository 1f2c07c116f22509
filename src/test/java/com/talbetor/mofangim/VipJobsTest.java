/*
 * Tests the VIP centre reached from the mine tab: level and growth text, buying a card with magic
 * coins, redemption codes, the daily sign-in, the growth page, the ranking, and points redeemed
 * for VIP days. Its static helpers are shared, and NiceAccountJobsTest imports open, text,
 * waitText, clickRow and shownFragment. openVipCentre logs in and keeps the main screen in the
 * static field main for later steps of the same test; openAsMember and signToday build on it in
 * that order. Coin balances are set directly in SERVER's store, and results are read back both
 * from the screen and from the store.
 */
package com.talbetor.mofangim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.activity.BuyVipActivity;
import com.talbetor.mofangim.activity.VipCenterActivity;
import com.talbetor.mofangim.activity.PointActivity;
import com.talbetor.mofangim.activity.VipDailySignActivity;
import com.talbetor.mofangim.activity.VipGrowthLevelActivity;
import com.talbetor.mofangim.activity.VipPointRuleActivity;
import com.talbetor.mofangim.activity.VipRankingActivity;
import com.talbetor.mofangim.fragment.VipPrivilegeDetailDialogFragment;
import com.talbetor.mofangim.fragment.VipRankingRuleDialogFragment;
import com.talbetor.mofangim.utils.AccountUtil;
import com.talbetor.mofangim.activity.WalletRechargeActivity;
import com.talbetor.mofangim.fragment.ConfirmDialogFragment;
import com.talbetor.mofangim.fragment.BuyVipFragment;
import com.talbetor.mofangim.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendStore;
import stubserver.VipEndpoints;

/** VIP: the centre from the mine tab, buying VIP with magic coins, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest extends AppTestSupport {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The intent must name the expected activity before it is built through its full setup, so
        // a wrong start fails here rather than later as a cast or a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        // A view that is not a TextView throws ClassCastException, and an id not found under root
        // throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitText(String what, View root, int id, String expected) {
        // The match uses contains, not equals, so a longer label still matches, and waiting for
        // "1" also accepts "10" or "21".
        waitFor(what, () -> text(root, id).contains(expected));
    }

    /** Clicks row position of a list once the app has filled it. */
    static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The holder exists only after the adapter has data and the row has been laid out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        // A one-element array carries the match out of the lambda, since a lambda can only assign
        // through a holder like this, not to a local.
        Object[] found = new Object[1];
        // The search is redone on every poll, so a fragment added after the click that asked for
        // it is still found.
        waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    private static Object find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Only a resumed fragment counts, so one still starting or already paused is passed
            // over. The search is depth-first, a fragment's children before its later siblings,
            // and the first match wins.
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            Object inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The main screen of the latest openVipCentre. */
    static MainActivity main;

    /** Logs in and opens the VIP centre from the mine tab. */
    static VipCenterActivity openVipCentre(String phone) {
        // main is overwritten on every call, so a test that opens the centre twice keeps only the
        // latest login's main screen.
        main = logIn(phone, "secret123");
        main.findViewById(R.id.myself_btn).performClick();
        MineFragment mine = shownFragment(main, MineFragment.class);
        mine.getView().findViewById(R.id.ll_vip_center).performClick();
        VipCenterActivity centre = open(VipCenterActivity.class, nextStarted());
        // The centre counts as loaded once its progress text is non-empty.
        waitFor("the centre's data", () -> text(centre.getWindow().getDecorView(), R.id.tv_next_level_progress).length() > 0);
        return centre;
    }

    /** From the centre, buys the first VIP card with magic coins (agreement ticked). */
    static BuyVipActivity buyFirstCardWithCoins(VipCenterActivity centre) {
        centre.findViewById(R.id.btn_buy_vip).performClick();
        BuyVipActivity buy = open(BuyVipActivity.class, nextStarted());
        BuyVipFragment page = shownFragment(buy, BuyVipFragment.class);
        page.getView().findViewById(R.id.iv_agreement_selected).performClick();
        page.getView().findViewById(R.id.btn_pay).performClick();
        // The pay sheet is a DialogFragment on the buy screen, and its rows live in the dialog's
        // own window.
        DialogFragment pay = shownFragment(buy, com.talbetor.mofangim.fragment.PayDialogFragment.class);
        View sheet = pay.getDialog().getWindow().getDecorView();
        // Position 2 of the pay types is the magic-coin option.
        clickRow(sheet, R.id.recycler_view_pay_type, 2);
        sheet.findViewById(R.id.btn_pay).performClick();
        return buy;
    }

    /** Opens the centre for a user who then buys a VIP month with the coins set aside for it. */
    static VipCenterActivity openAsMember(String phone) {
        VipCenterActivity centre = openVipCentre(phone);
        // 300 coins are exactly one card's price (500 before and 200 after in the first test), so
        // the new member is left with 0 coins.
        SERVER.store().findActive(phone).magicCoins = 300;
        buyFirstCardWithCoins(centre);
        // The buy button reading 立即续费 (renew now) is what marks membership here.
        waitText("membership", centre.getWindow().getDecorView(), R.id.btn_buy_vip, "立即续费");
        return centre;
    }

    /** Signs in today from the centre's daily-sign entry; returns the sign screen. */
    static VipDailySignActivity signToday(VipCenterActivity centre) {
        centre.findViewById(R.id.tv_daily_sign).performClick();
        VipDailySignActivity sign = open(VipDailySignActivity.class, nextStarted());
        // The click waits for an enabled button rather than clicking as soon as the screen opens.
        waitFor("the sign button", () -> sign.findViewById(R.id.btn_sign).isEnabled());
        sign.findViewById(R.id.btn_sign).performClick();
        // 今日已签到 (signed in today) on the button shows the sign-in was counted.
        waitText("the sign to count", sign.getWindow().getDecorView(), R.id.btn_sign, "今日已签到");
        return sign;
    }

    @Test
    public void centreShowsLevelThenBuyingVipWithCoinsMakesAMember() {
        VipCenterActivity centre = openVipCentre("13800110001");
        View root = centre.getWindow().getDecorView();
        // A new account is an ordinary user (普通用户) with growth 0, which is 100 short of VIP2.
        assertEquals("普通用户", text(root, R.id.tv_vip_type));
        assertEquals("当前成长值0，距VIP2还需100", text(root, R.id.tv_next_level_progress));
        BackendStore.User user = SERVER.store().findActive("13800110001");
        user.magicCoins = 500;

        buyFirstCardWithCoins(centre);
        waitFor("the purchase", () -> "开通会员成功".equals(latestToast()));
        // 500 − 300 = 200, so the card cost 300 coins.
        assertEquals(200, user.magicCoins);
        waitText("the centre to show the member", root, R.id.btn_buy_vip, "立即续费");
        // Buying adds 100 growth, which reaches VIP2, and VIP3 lies 200 further on.
        assertEquals("当前成长值100，距VIP3还需200", text(root, R.id.tv_next_level_progress));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_daily_sign).getVisibility());
        // The privilege list is nested inside vip_privilege_view, so the row is searched from that
        // view, and its click must open the detail dialog.
        clickRow(root.findViewById(R.id.vip_privilege_view), R.id.recycler_view, 0);
        shownFragment(centre, VipPrivilegeDetailDialogFragment.class);
    }

    @Test
    public void redemptionCodeGivesVipOnceAndTheNextStartTellsItRunsOut() {
        VipCenterActivity centre = openVipCentre("13800110008");
        // A code worth 7 days is put into the store before anyone types it.
        VipEndpoints.issueRedemptionCode(SERVER.store(), "MF7D0008", 7);
        centre.findViewById(R.id.btn_buy_vip).performClick();
        BuyVipActivity buy = open(BuyVipActivity.class, nextStarted());
        // The same code is entered twice. The first use gives membership, and the second must be
        // refused with 兑换码已被使用 (code already used).
        for (int i = 0; i < 2; i++) {
            buy.findViewById(R.id.tv_redeem_vip).performClick();
            // Each click opens a fresh dialog, so the latest one is taken on every pass.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.et_nicheng)).setText("MF7D0008");
            dialog.findViewById(R.id.btn_commit).performClick();
        }
        waitText("the centre to show the member", centre.getWindow().getDecorView(), R.id.btn_buy_vip, "立即续费");
        waitFor("the second use refused", () -> "兑换码已被使用".equals(latestToast()));

        // Seven days of VIP run out soon: the next start says so.
        logIn("13800110008", "secret123");
        waitFor("the expiry tip", () -> {
            TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            return tip != null && "您的VIP会员将在7天后到期，请及时续费".equals(tip.getText().toString());
        });
    }

    @Test
    public void notEnoughCoinsOffersRecharge() {
        VipCenterActivity centre = openVipCentre("13800110002");
        // 100 coins fall short of the 300 card price.
        SERVER.store().findActive("13800110002").magicCoins = 100;
        BuyVipActivity buy = buyFirstCardWithCoins(centre);
        ConfirmDialogFragment offer = shownFragment(buy, ConfirmDialogFragment.class);
        View dialog = offer.getDialog().getWindow().getDecorView();
        assertEquals("魔方币余额不足", text(dialog, R.id.tv_content));
        // The refused purchase leaves the balance untouched.
        assertEquals(100, SERVER.store().findActive("13800110002").magicCoins);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming the offer must start the wallet recharge screen.
        assertEquals(WalletRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dailySignOnceADay() {
        VipCenterActivity centre = openAsMember("13800110003");
        centre.findViewById(R.id.tv_daily_sign).performClick();
        // The sign screen's intent is kept so a second screen can be built from it before anyone
        // signs.
        Intent signIntent = nextStarted();
        // A second sign screen, opened before the sign-in, still offers the button.
        VipDailySignActivity stale = open(VipDailySignActivity.class, signIntent);
        VipDailySignActivity sign = signToday(centre);
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
        // One sign-in counts 1 growth point (累计获得1成长值).
        assertEquals("累计获得1成长值", text(sign.getWindow().getDecorView(), R.id.tv_total_point));

        // The stale screen still offers an enabled button because it loaded before the sign-in.
        // Its click must then be refused with 今天已经签到过了 (already signed today).
        waitFor("the stale button", () -> stale.findViewById(R.id.btn_sign).isEnabled());
        stale.findViewById(R.id.btn_sign).performClick();
        waitFor("the refusal", () -> "今天已经签到过了".equals(latestToast()));
    }

    @Test
    public void growthLevelShowsTodaysGrowthAndItsRules() {
        VipCenterActivity centre = openAsMember("13800110004");
        centre.findViewById(R.id.cl_exp).performClick();
        VipGrowthLevelActivity growth = open(VipGrowthLevelActivity.class, nextStarted());
        View root = growth.getWindow().getDecorView();
        // A member who bought a card today shows 100 growth for today, and the next level needs
        // 200.
        waitText("today's growth", root, R.id.tv_today_point, "100");
        assertEquals("200", text(root, R.id.tv_next_level_point));
        growth.findViewById(R.id.tv_point_rule).performClick();
        open(VipPointRuleActivity.class, nextStarted());
    }

    @Test
    public void rankingListsMembersWhoJoin() {
        VipCenterActivity centre = openAsMember("13800110005");
        // The mine tab, shown again, refreshes the stored profile, which now says VIP.
        MineFragment mine = shownFragment(main, MineFragment.class);
        main.findViewById(R.id.news_btn).performClick();
        waitFor("the news tab", mine::isHidden);
        main.findViewById(R.id.myself_btn).performClick();
        waitFor("the profile to say VIP", AccountUtil::isVip);

        centre.findViewById(R.id.cl_ranking).performClick();
        VipRankingActivity ranking = open(VipRankingActivity.class, nextStarted());
        View root = ranking.getWindow().getDecorView();
        waitText("the offer to join", root, R.id.tv_self_ranking_tag, "参与排行");
        ranking.findViewById(R.id.tv_self_ranking_tag).performClick();
        waitText("joined", root, R.id.tv_self_ranking_tag, "不参与排行");
        // The member's own score is their 100 growth, and the rank is only checked to be a whole
        // number.
        assertEquals("100", text(root, R.id.tv_self_point));
        assertTrue(text(root, R.id.tv_self_ranking).matches("\\d+"));
        ranking.findViewById(R.id.iv_vip_ranking_rule).performClick();
        shownFragment(ranking, VipRankingRuleDialogFragment.class);
    }

    @Test
    public void rankingIsForMembersOnly() {
        VipCenterActivity centre = openVipCentre("13800110006");
        centre.findViewById(R.id.cl_ranking).performClick();
        VipRankingActivity ranking = open(VipRankingActivity.class, nextStarted());
        waitText("the offer to join", ranking.getWindow().getDecorView(), R.id.tv_self_ranking_tag, "参与排行");
        ranking.findViewById(R.id.tv_self_ranking_tag).performClick();
        // The refusal toast is asserted right after the click, without waitFor.
        assertEquals("开通会员后才能参与排行", latestToast());
    }

    @Test
    public void pointsFromSigningRedeemForVipDays() {
        // One sign-in as a member gives the point that the points screen must then show.
        signToday(openAsMember("13800110007"));
        shownFragment(main, MineFragment.class).getView().findViewById(R.id.ll_my_point).performClick();
        PointActivity points = open(PointActivity.class, nextStarted());
        View root = points.getWindow().getDecorView();
        waitText("the points", root, R.id.my_point_tv, "1");
        clickRow(root, R.id.point_record, 0);
        // Row 0 of the point record must be the daily sign-in (每日签到).
        assertEquals("每日签到", text(((RecyclerView) root.findViewById(R.id.point_record))
                .findViewHolderForAdapterPosition(0).itemView, R.id.item_memo));

        // Redeeming row 0 needs the confirm dialog's tv_sure click, and the result text then
        // appears in a later dialog.
        clickRow(root, R.id.member_rv, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the redemption", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && "兑换成功，获得1天VIP".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
        // The result dialog is closed before the second try.
        ShadowDialog.getLatestDialog().dismiss();

        // The same redemption is tried again and must be refused with 积分不足 (not enough points).
        clickRow(root, R.id.member_rv, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the refusal", () -> "积分不足".equals(latestToast()));
    }
}
