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
import com.talbetor.mofangim.activity.VipDailySignActivity;
import com.talbetor.mofangim.activity.WalletRechargeActivity;
import com.talbetor.mofangim.fragment.ConfirmDialogFragment;
import com.talbetor.mofangim.fragment.BuyVipFragment;
import com.talbetor.mofangim.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStore;

/** VIP: the centre from the mine tab, buying VIP with magic coins, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest extends AppTestSupport {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitText(String what, View root, int id, String expected) {
        waitFor(what, () -> text(root, id).contains(expected));
    }

    /** Clicks row position of a list once the app has filled it. */
    static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null);
        return type.cast(found[0]);
    }

    private static Object find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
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

    /** Logs in and opens the VIP centre from the mine tab. */
    static VipCenterActivity openVipCentre(String phone) {
        MainActivity main = logIn(phone, "secret123");
        main.findViewById(R.id.myself_btn).performClick();
        MineFragment mine = shownFragment(main, MineFragment.class);
        mine.getView().findViewById(R.id.ll_vip_center).performClick();
        VipCenterActivity centre = open(VipCenterActivity.class, nextStarted());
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
        DialogFragment pay = shownFragment(buy, com.talbetor.mofangim.fragment.PayDialogFragment.class);
        View sheet = pay.getDialog().getWindow().getDecorView();
        clickRow(sheet, R.id.recycler_view_pay_type, 2);
        sheet.findViewById(R.id.btn_pay).performClick();
        return buy;
    }

    @Test
    public void centreShowsLevelThenBuyingVipWithCoinsMakesAMember() {
        VipCenterActivity centre = openVipCentre("13800110001");
        View root = centre.getWindow().getDecorView();
        assertEquals("普通用户", text(root, R.id.tv_vip_type));
        assertEquals("当前成长值0，距VIP2还需100", text(root, R.id.tv_next_level_progress));
        BackendStore.User user = SERVER.store().findActive("13800110001");
        user.magicCoins = 500;

        buyFirstCardWithCoins(centre);
        waitFor("the purchase", () -> "开通会员成功".equals(latestToast()));
        assertEquals(200, user.magicCoins);
        waitText("the centre to show the member", root, R.id.btn_buy_vip, "立即续费");
        assertEquals("当前成长值100，距VIP3还需200", text(root, R.id.tv_next_level_progress));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_daily_sign).getVisibility());
    }

    @Test
    public void notEnoughCoinsOffersRecharge() {
        VipCenterActivity centre = openVipCentre("13800110002");
        SERVER.store().findActive("13800110002").magicCoins = 100;
        BuyVipActivity buy = buyFirstCardWithCoins(centre);
        ConfirmDialogFragment offer = shownFragment(buy, ConfirmDialogFragment.class);
        View dialog = offer.getDialog().getWindow().getDecorView();
        assertEquals("魔方币余额不足", text(dialog, R.id.tv_content));
        assertEquals(100, SERVER.store().findActive("13800110002").magicCoins);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(WalletRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dailySignOnceADay() {
        VipCenterActivity centre = openVipCentre("13800110003");
        SERVER.store().findActive("13800110003").magicCoins = 300;
        buyFirstCardWithCoins(centre);
        View root = centre.getWindow().getDecorView();
        waitText("membership", root, R.id.btn_buy_vip, "立即续费");

        centre.findViewById(R.id.tv_daily_sign).performClick();
        Intent signIntent = nextStarted();
        VipDailySignActivity sign = open(VipDailySignActivity.class, signIntent);
        VipDailySignActivity stale = open(VipDailySignActivity.class, signIntent);
        waitFor("the sign button", () -> sign.findViewById(R.id.btn_sign).isEnabled());
        sign.findViewById(R.id.btn_sign).performClick();
        waitText("the sign to count", sign.getWindow().getDecorView(), R.id.btn_sign, "今日已签到");
        assertFalse(sign.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("累计获得1成长值", text(sign.getWindow().getDecorView(), R.id.tv_total_point));

        // A second screen opened before the sign-in still offers the button; the server refuses.
        waitFor("the stale button", () -> stale.findViewById(R.id.btn_sign).isEnabled());
        stale.findViewById(R.id.btn_sign).performClick();
        waitFor("the refusal", () -> "今天已经签到过了".equals(latestToast()));
    }
}
