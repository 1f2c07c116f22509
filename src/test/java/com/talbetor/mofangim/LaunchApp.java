package com.talbetor.mofangim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would and prints what is on screen.
 *
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 *       [-Dsteps=agree,et_account=13800138000,login_tv]
 *
 * The host's part only: the stand-in backend runs on loopback and the app's server setting points
 * at it; the launcher activity is resolved from the manifest and started; after each step the
 * screen (the top dialog, or else the resumed activity) is printed with its view tree, its texts
 * and the latest toast, and drawn to target/launch-N.png. A step is a view id name to click,
 * id=text to type into a field, id=@sms:phone to type the code the stand-in's SMS gateway last
 * sent to that phone (as the user reading the SMS would), or "relaunch" to start the launcher
 * again with the app's stored state kept. Activities stack as on a device: when the top one
 * finishes, the one below it comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestSupport {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Activity launched;
    private int shot;

    @Test
    public void launch() throws Exception {
        launchLauncher();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("\n>>> " + step);
            if (step.equals("relaunch")) {
                launchLauncher();
                continue;
            }
            View root = topWindow();
            String[] assign = step.split("=", 2);
            View view = root.findViewById(idOf(assign[0]));
            if (view == null) {
                System.out.println("no view " + assign[0] + " on this screen");
            } else if (assign.length == 2 && assign[1].startsWith("@sms:")) {
                ((EditText) view).setText(SERVER.lastSmsCode(assign[1].substring("@sms:".length())));
            } else if (assign.length == 2) {
                ((EditText) view).setText(assign[1]);
            } else {
                view.performClick();
            }
            settle();
            print();
        }
    }

    private void launchLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, info.activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        stack.clear();
        push(Robolectric.buildActivity(launcher, intent).setup());
        settle();
        print();
    }

    /**
     * Runs the main looper for a few seconds of app time, following the activities it starts and
     * going back to the one below when the top one finishes.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing() && stack.size() > 1) {
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (stack.contains(top)) {
                    top.pause().stop();
                }
                push(Robolectric.buildActivity(cls, next).setup());
            } else if (stack.get(stack.size() - 1) != top) {
                stack.get(stack.size() - 1).restart().resume();
            }
            launched = stack.get(stack.size() - 1).get();
        }
    }

    private void push(ActivityController<? extends Activity> controller) {
        stack.add(controller);
        launched = controller.get();
    }

    private View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return launched.getWindow().getDecorView();
    }

    private int idOf(String name) {
        return launched.getResources().getIdentifier(name, "id", launched.getPackageName());
    }

    private void print() throws Exception {
        View root = topWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== on screen: " + launched.getClass().getName()
                + (launched.isFinishing() ? " (finishing)" : "")
                + (dialog != null && dialog.isShowing() ? " + dialog" : ""));
        dump(root, "");
        String toast = latestToast();
        if (toast != null) {
            System.out.println("(latest toast: \"" + toast + "\")");
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch-" + (shot++) + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" (hint \"").append(text.getHint()).append("\")");
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
