/*
 * Tests the nice-account square reached from the find tab: reading its rows, following an account,
 * searching, and buying or renting with magic coins. openSquare logs in, writes the coin balance
 * straight into SERVER's store, and opens the square. buyOrRent then walks a row, the detail page,
 * the agreement, the price button and the pay sheet, and returns the screen opened after paying.
 * Each test checks its result twice: on screen and in the coins left in the store.
 */
package com.talbetor.mofangim;

import static com.talbetor.mofangim.VipJobsTest.clickRow;
import static com.talbetor.mofangim.VipJobsTest.open;
import static com.talbetor.mofangim.VipJobsTest.shownFragment;
import static com.talbetor.mofangim.VipJobsTest.text;
import static com.talbetor.mofangim.VipJobsTest.waitText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetor.mofangim.activity.MyNiceAccountActivity;
import com.talbetor.mofangim.activity.NiceAccountDetailActivity;
import com.talbetor.mofangim.activity.NiceAccountFollowListActivity;
import com.talbetor.mofangim.activity.NiceAccountSquareActivity;
import com.talbetor.mofangim.fragment.FindFragment;
import com.talbetor.mofangim.fragment.NiceAccountBuyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** Nice accounts: the square from the find tab, an account's detail, following, buying or renting. */
@RunWith(RobolectricTestRunner.class)
public class NiceAccountJobsTest extends AppTestSupport {

    private static NiceAccountSquareActivity openSquare(String phone, int coins) {
        MainActivity main = logIn(phone, "secret123");
        // The balance is written after logIn, once findActive can locate the account, and before
        // any payment reads it.
        SERVER.store().findActive(phone).magicCoins = coins;
        main.findViewById(R.id.find_btn).performClick();
        shownFragment(main, FindFragment.class).getView().findViewById(R.id.ll_nice_account_square).performClick();
        return open(NiceAccountSquareActivity.class, nextStarted());
    }

    /** The text of a view in row position of a list, once the row shows. */
    private static String rowText(View root, int listId, int position, int id) {
        RecyclerView list = root.findViewById(listId);
        // A row's holder exists only once the RecyclerView has laid it out, so it is waited for. A
        // row lacking the requested view yields an empty string rather than failing.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return view == null ? "" : ((android.widget.TextView) view).getText().toString();
    }

    /** Opens row position of the square, ticks the agreement and pays with magic coins. */
    private static MyNiceAccountActivity buyOrRent(NiceAccountSquareActivity square, int position, int button) {
        clickRow(square.getWindow().getDecorView(), R.id.recycler_view, position);
        NiceAccountDetailActivity detail = open(NiceAccountDetailActivity.class, nextStarted());
        // The agreement and the payment are clicked only after the detail page shows an account
        // id.
        waitFor("the account", () -> text(detail.getWindow().getDecorView(), R.id.tv_id).length() > 0);
        detail.findViewById(R.id.iv_agreement).performClick();
        detail.findViewById(button).performClick();
        NiceAccountBuyDialogFragment pay = shownFragment(detail, NiceAccountBuyDialogFragment.class);
        // cl_pay lives in the dialog's own window, not the activity's, so it is found through the
        // dialog's decor view.
        pay.getDialog().getWindow().getDecorView().findViewById(R.id.cl_pay).performClick();
        return open(MyNiceAccountActivity.class, nextStarted());
    }

    @Test
    public void browseFollowAndBuyANiceAccount() {
        // 9000 coins cover the 8800 buy price checked below, leaving the 200 asserted after
        // buying.
        NiceAccountSquareActivity square = openSquare("13800110021", 9000);
        View root = square.getWindow().getDecorView();
        assertEquals("豹子号", rowText(root, R.id.recycler_view, 0, R.id.tv_title));
        // Row 0 carries a title and row 1 the account 88888888, so account rows sit below a title
        // row.
        assertEquals("88888888", rowText(root, R.id.recycler_view, 1, R.id.tv_number));

        clickRow(root, R.id.recycler_view, 1);
        NiceAccountDetailActivity detail = open(NiceAccountDetailActivity.class, nextStarted());
        View page = detail.getWindow().getDecorView();
        waitText("the account", page, R.id.tv_id, "88888888");
        assertEquals("8800", text(page, R.id.tv_buy_price));
        detail.findViewById(R.id.btn_follow).performClick();
        // The follow button's text turns to 取消关注 (unfollow) once the follow is accepted.
        waitText("following", page, R.id.btn_follow, "取消关注");
        square.findViewById(R.id.iv_follow).performClick();
        NiceAccountFollowListActivity follows = open(NiceAccountFollowListActivity.class, nextStarted());
        // The follow list, opened from the square, shows the followed account at row 1 as the
        // square does.
        assertEquals("88888888", rowText(follows.getWindow().getDecorView(), R.id.recycler_view, 1, R.id.tv_number));

        MyNiceAccountActivity mine = buyOrRent(square, 1, R.id.btn_buy);
        assertEquals("购买成功", latestToast());
        View own = mine.getWindow().getDecorView();
        waitText("my account", own, R.id.tv_id, "88888888");
        assertEquals("永久有效", text(own, R.id.tv_expire_time));
        // 9000 − 8800 = 200 coins left after the purchase.
        assertEquals(200, SERVER.store().findActive("13800110021").magicCoins);
        // Bought, it leaves the square.
        waitFor("the square to refresh", () -> !"88888888".equals(rowText(root, R.id.recycler_view, 1, R.id.tv_number)));
    }

    @Test
    public void rentANiceAccountForAMonth() {
        // 1000 coins are set, and renting for a month costs 500 of them, as the last assertion
        // shows.
        NiceAccountSquareActivity square = openSquare("13800110022", 1000);
        View root = square.getWindow().getDecorView();
        // The square's first answer comes before the search, as it does before anyone types.
        assertEquals("豹子号", rowText(root, R.id.recycler_view, 0, R.id.tv_title));
        ((android.widget.EditText) square.findViewById(R.id.et_search)).setText("1234");
        // The search for 1234 is seen when row 0's title becomes 顺子号. After that only two rows
        // remain: the title and the one account rented below.
        waitFor("the search", () -> "顺子号".equals(rowText(root, R.id.recycler_view, 0, R.id.tv_title)));
        assertEquals(2, ((RecyclerView) square.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        MyNiceAccountActivity mine = buyOrRent(square, 1, R.id.btn_rent);
        View own = mine.getWindow().getDecorView();
        waitText("my account", own, R.id.tv_id, "12345678");
        // A month's rent ends 30 days after today on the Asia/Shanghai calendar. For example, a
        // rent on the 1st of a 31-day month ends on the 31st.
        String end = LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(30).toString();
        assertEquals("到期时间：" + end, text(own, R.id.tv_expire_time));
        // 1000 − 500 = 500 coins left after renting.
        assertEquals(500, SERVER.store().findActive("13800110022").magicCoins);
    }
}
