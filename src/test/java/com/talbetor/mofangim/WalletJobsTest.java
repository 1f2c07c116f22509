/*
 * Drives the wallet and bill screens from the VIP centre. Each test opens the centre for its own
 * phone number and sets the coin balance straight in the server store. It then taps through the
 * screens and checks both the shown text and the stored balance. Recharging with either payment
 * type ends in a failure toast and leaves the balance as it was. Buying the first card with coins
 * leaves one usage bill for it.
 */
package com.talbetor.mofangim;

import static com.talbetor.mofangim.VipJobsTest.buyFirstCardWithCoins;
import static com.talbetor.mofangim.VipJobsTest.clickRow;
import static com.talbetor.mofangim.VipJobsTest.open;
import static com.talbetor.mofangim.VipJobsTest.openVipCentre;
import static com.talbetor.mofangim.VipJobsTest.shownFragment;
import static com.talbetor.mofangim.VipJobsTest.text;
import static com.talbetor.mofangim.VipJobsTest.waitText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talbetor.mofangim.activity.BillDetailActivity;
import com.talbetor.mofangim.activity.VipCenterActivity;
import com.talbetor.mofangim.activity.WalletRechargeActivity;
import com.talbetor.mofangim.fragment.BillDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet: recharge through a payment app that never confirms payment; bills of the coin spending. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTestSupport {

    /**
     * Taps the wallet entry and opens the activity it started. It then waits until the shown
     * balance matches the expected text, so callers act only after the balance has loaded.
     */
    private static WalletRechargeActivity openWallet(VipCenterActivity centre, String balance) {
        centre.findViewById(R.id.cl_wallet).performClick();
        WalletRechargeActivity wallet = open(WalletRechargeActivity.class, nextStarted());
        waitText("the balance", wallet.getWindow().getDecorView(), R.id.tv_balance, balance);
        return wallet;
    }

    @Test
    public void rechargeByWeChatStaysUnpaid() {
        VipCenterActivity centre = openVipCentre("13800110011");
        // Setting coins in the store after the centre opened is enough, because the wallet reads
        // the balance as it loads; openWallet then waits for this 120.
        SERVER.store().findActive("13800110011").magicCoins = 120;
        WalletRechargeActivity wallet = openWallet(centre, "120");
        View root = wallet.getWindow().getDecorView();
        // Picks row 1 of the coin list, the 30 option; the pay attempt that follows must not add
        // it.
        clickRow(root, R.id.recycler_view_coin, 1);
        assertEquals("30", text(root, R.id.tv_price));
        wallet.findViewById(R.id.btn_pay).performClick();
        waitFor("the payment app's answer", () -> "未安装微信客户端".equals(latestToast()));
        // Screen and store both still hold 120, so the failed payment neither showed nor stored
        // any coins.
        assertEquals("120", text(root, R.id.tv_balance));
        assertEquals(120, SERVER.store().findActive("13800110011").magicCoins);
    }

    @Test
    public void rechargeByAlipayStaysUnpaid() {
        VipCenterActivity centre = openVipCentre("13800110012");
        WalletRechargeActivity wallet = openWallet(centre, "0");
        View root = wallet.getWindow().getDecorView();
        // Row 1 of the pay-type list selects the second payment type; this fresh user's balance of
        // 0 must remain after the failure.
        clickRow(root, R.id.recycler_view_pay_type, 1);
        wallet.findViewById(R.id.btn_pay).performClick();
        waitFor("the payment app's answer", () -> latestToast() != null && latestToast().startsWith("支付失败"));
        assertEquals("0", text(root, R.id.tv_balance));
    }

    @Test
    public void billsListTheCoinSpending() {
        VipCenterActivity centre = openVipCentre("13800110013");
        // 400 coins covers the first card, whose price later comes back in the bill as -300.
        SERVER.store().findActive("13800110013").magicCoins = 400;
        buyFirstCardWithCoins(centre);
        waitFor("the purchase", () -> "开通会员成功".equals(latestToast()));

        centre.findViewById(R.id.cl_bill).performClick();
        BillDetailActivity bills = open(BillDetailActivity.class, nextStarted());
        ((TabLayout) bills.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The single row must be bound and titled, since the list fills after its request returns
        // and a view holder exists only after layout.
        waitFor("the usage page", () -> {
            BillDetailFragment page = shownFragment(bills, BillDetailFragment.class);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            return list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                    && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title).equals("开通VIP月卡");
        });
        BillDetailFragment usage = shownFragment(bills, BillDetailFragment.class);
        View row = ((RecyclerView) usage.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("-300", text(row, R.id.tv_amount));
    }
}
