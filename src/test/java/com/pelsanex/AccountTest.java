/*
 * Robolectric tests that drive the Mine tab, SMS login, avatar and nickname editing, and settings
 * against the stub server started by AppTestBase. Each test checks both what the screens show and
 * what the server records. Tests that need a user call login() first. Tests that return to
 * MainActivity keep its ActivityController so they can pause and resume it around a child screen,
 * because the header is only refreshed on resume.
 */
package com.pelsanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.pelsanex.view.activity.ChangeUserInfoActivity;
import com.pelsanex.view.activity.LoginActivity;
import com.pelsanex.view.activity.MainActivity;
import com.pelsanex.view.activity.SettingActivity;
import com.pelsanex.view.info.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's header, login, profile changes and settings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {

    /**
     * Logged out, the header shows the login prompt and an empty phone, and tapping the avatar
     * starts LoginActivity. After login() a fresh MainActivity shows the server's name, phone and
     * picture.
     */
    @Test
    public void mineHeaderShowsTheUserOrInvitesToLogIn() throws Exception {
        MainActivity out = start(MainActivity.class);
        click(out.getWindow().getDecorView(), R.id.my_tabview);
        assertEquals("立即登录", text(out, R.id.mine_name_txt));
        assertEquals("", text(out, R.id.mine_phone_txt));
        click(out.getWindow().getDecorView(), R.id.mine_head_img);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login();
        // A new MainActivity is started so its header reflects the logged-in user rather than the
        // first instance's state.
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        assertEquals("张明", text(main, R.id.mine_name_txt));
        assertEquals(PHONE, text(main, R.id.mine_phone_txt));
        // The picture arrives over the network, so the check keeps running the looper instead of
        // asserting at once.
        waitFor(() -> shows(main, Color.BLUE)); // the server's picture
    }

    @Test
    public void loginWithSmsCodeCountsDownAndShowsTheServersRefusals() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        ((EditText) login.findViewById(R.id.phone_edit)).setText("1380000");
        click(root, R.id.get_code_txt);
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(root.findViewById(R.id.get_code_txt).isEnabled());
        assertEquals("获取验证码", text(login, R.id.get_code_txt));

        ((EditText) login.findViewById(R.id.phone_edit)).setText(PHONE);
        click(root, R.id.get_code_txt);
        // The button disables as soon as the request goes out, before the server's reply toast.
        assertFalse(root.findViewById(R.id.get_code_txt).isEnabled());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String first = text(login, R.id.get_code_txt);
        assertTrue(first, first.matches("\\d+s后重新获取"));
        // About 1.5 s of real and scheduler time passes, so the countdown must read fewer seconds
        // than the first reading, e.g. 59 or less after 60.
        runFor(1500);
        assertTrue(seconds(text(login, R.id.get_code_txt)) < seconds(first));

        ((EditText) login.findViewById(R.id.code_edit)).setText("0" + server.smsCode(PHONE));
        click(root, R.id.login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(PHONE));
        click(root, R.id.login_btn);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(USER_ID, UserManager.getUserId());
    }

    @Test
    public void pickedAvatarIsUploadedAndNicknameChangedThenTheHeaderShowsThem() throws Exception {
        login();
        // The controller is kept so MainActivity can be paused while the profile screen is open
        // and then resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        click(main.getWindow().getDecorView(), R.id.mine_head_img);
        controller.pause();
        Activity change = next(main);
        assertEquals(ChangeUserInfoActivity.class, change.getClass());

        // An 8x8 all-red PNG is written to the files dir, so the avatar drawn later in the header
        // can be checked for red.
        File picked = new File(change.getFilesDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The server's current head_img is recorded so the upload shows up as a change in that
        // value.
        String before = server.user(USER_ID).getString("head_img");
        click(change.getWindow().getDecorView(), R.id.head_rl);
        Intent pick = shadowOf(change).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the file as the result of the ACTION_GET_CONTENT request, as a picker would on
        // return.
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> !before.equals(server.user(USER_ID).getString("head_img")));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())); // the avatar's reply has reached the screen
        // Clearing toasts stops the nickname's wait for "修改成功" from matching the avatar's toast.
        ShadowToast.reset();

        ((EditText) change.findViewById(R.id.nick_name_edit)).setText("小明");
        click(change.getWindow().getDecorView(), R.id.save_nick_btn);
        waitFor(() -> "小明".equals(server.user(USER_ID).getString("user_nick_name")));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.nick_name_edit)).setText("");
        click(change.getWindow().getDecorView(), R.id.save_nick_btn); // the server refuses an empty name
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        change.finish();

        // Resuming refreshes the header, which must then show the new nickname and, once it loads,
        // the red avatar.
        controller.resume();
        assertEquals("小明", text(main, R.id.mine_name_txt));
        waitFor(() -> shows(main, Color.RED));
    }

    @Test
    public void settingsShowCacheAndVersionAndLogOutToInformation() throws Exception {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Both red points come from the logged-in user's data, so they are awaited before logout
        // is expected to clear them.
        waitFor(() -> dot(main, R.id.meet_tabview) && dot(main, R.id.my_tabview));
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached.bin"))) {
            // 50 * 1024 = 51200 bytes give a 50 KB cache file.
            out.write(new byte[50 * 1024]);
        }
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        click(main.getWindow().getDecorView(), R.id.wr_my_setting);
        controller.pause();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingActivity setting = start(SettingActivity.class, intent);
        assertEquals("V1.0", text(setting, R.id.version_txt));
        String size = text(setting, R.id.cache_size_txt);
        // Integer division by 10 accepts 50 to 59 KB, which leaves room for whatever Glide has
        // cached on top of the 50 KB file.
        assertTrue(size, size.matches("\\d+KB") && Integer.parseInt(size.replace("KB", "")) / 10 == 5); // 50 KB + Glide's
        // tap idles the looper first, so the debounced logout button is ready to take the click.
        tap(setting, R.id.logout_btn);
        waitFor(setting::isFinishing);
        assertFalse(server.user(USER_ID).getBooleanValue("online"));
        // Passes the setting screen's result back to MainActivity's pending request by hand, as
        // the system would on return.
        shadowOf(main).receiveResult(intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        controller.resume();
        // After logout MainActivity shows page 1 with the news tab selected.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.news_tabview).isSelected());
        assertFalse(dot(main, R.id.meet_tabview) || dot(main, R.id.my_tabview));
        assertEquals("立即登录", text(main, R.id.mine_name_txt));
        click(main.getWindow().getDecorView(), R.id.my_tabview);
        assertEquals(View.GONE, main.findViewById(R.id.sys_state).getVisibility()); // the last user's unread count is gone
    }

    /** A tap on a ButterKnife-bound view, once its click debounce has re-armed. */
    private static void tap(Activity activity, int id) {
        // Idling runs the debounce's pending re-enable, so a click soon after an earlier one is
        // not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.getWindow().getDecorView(), id);
    }

    private static int seconds(String button) {
        // Strips every non-digit, so "59s后重新获取" gives 59.
        return Integer.parseInt(button.replaceAll("\\D", ""));
    }

    /** Whether the header avatar, as drawn, is of the given pure colour at its middle. */
    private static boolean shows(Activity main, int colour) {
        View view = main.findViewById(R.id.mine_head_img);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // Shifts 0, 8 and 16 compare the blue, green and red bytes while alpha is ignored. Each
        // channel may differ by up to 8, so 0xF9 still matches 0xFF.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((pixel >> shift) & 0xFF) - ((colour >> shift) & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }
}
