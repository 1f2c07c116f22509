package com.talbetor.mofangim.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talbetor.mofangim.AppTestSupport;
import com.talbetor.mofangim.MainActivity;
import com.talbetor.mofangim.R;
import com.talbetor.mofangim.activity.EditAutographActivity;
import com.talbetor.mofangim.activity.UserCenterActivity;
import com.talbetor.mofangim.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The mine tab and the user's own profile, settings and the pages reached from them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestSupport {

    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static Fragment mineTab(MainActivity main) {
        main.findViewById(R.id.myself_btn).performClick();
        Fragment[] mine = new Fragment[1];
        waitFor("the mine tab", () -> (mine[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && !f.isHidden()).findFirst().orElse(null)) != null);
        return mine[0];
    }

    @Test
    public void aNewNicknameSexAndAutographAreSavedAndShowOnTheMineTab() {
        MainActivity main = logIn("13800120001", "secret");
        Map<String, Object> profile = SERVER.store().findActive("13800120001").profile;
        Fragment mine = mineTab(main);
        mine.getView().findViewById(R.id.ll_head).performClick();
        UserCenterActivity center = open(UserCenterActivity.class, nextStarted());

        center.findViewById(R.id.rl_nicheng).performClick();
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_nicheng)).setText("小明");
        nick.findViewById(R.id.tv_sure).performClick();
        waitFor("the nickname saved", () -> "小明".equals(profile.get("nickname")));

        center.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_woman).performClick();
        waitFor("the sex saved", () -> Integer.valueOf(1).equals(profile.get("gender")));

        center.findViewById(R.id.rl_autograph).performClick();
        EditAutographActivity autograph = open(EditAutographActivity.class, nextStarted());
        ((EditText) autograph.findViewById(R.id.et_content)).setText("今天天气好");
        autograph.onOptionsItemSelected(new RoboMenuItem(R.id.item));
        waitFor("the autograph saved", () -> "今天天气好".equals(profile.get("bio")));

        Fragment shown = mine;
        main.findViewById(R.id.news_btn).performClick();
        waitFor("the news tab", shown::isHidden);
        main.findViewById(R.id.myself_btn).performClick();
        waitFor("the new nickname on the mine tab", () ->
                "小明".equals(((TextView) shown.getView().findViewById(R.id.tv_nickname)).getText().toString()));
    }
}
