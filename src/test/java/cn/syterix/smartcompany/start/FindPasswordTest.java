/*
 * Tests of the forgotten-password screen against the fake server. One test resets the owner's
 * password with an SMS code and then signs in with the new password only. The other checks each
 * refusal toast in the order the screen checks its inputs. Because the reset test changes server
 * state, an @After method restores it for later tests.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;
import cn.syterix.smartcompany.ui.activity.appstart.FindPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordTest extends StartTestBase {

    @After
    public void restoreOwnerPassword() {
        // Server user 0 is the owner; putting OWNER_PASSWORD back keeps other tests that sign in
        // with it working.
        serverPut("users", 0, "password", OWNER_PASSWORD);
    }

    @Test
    public void newPasswordSignsInAndOldIsRefused() {
        AppStartActivity form = form();
        click(form, R.id.app_start_forget_password);
        FindPasswordActivity a = started(form, FindPasswordActivity.class);
        type(a, R.id.find_back_password_username_emi, OWNER_PHONE);
        click(a, R.id.find_back_password_get_verify_code_tv);
        waitToast("验证码发送成功！");
        // The code button turns into a 60-second countdown as soon as the code is sent.
        assertEquals("60秒后重试", text(a, R.id.find_back_password_get_verify_code_tv));
        // smsCode returns the code the fake server issued for that phone.
        type(a, R.id.find_back_password_verify_code_et, smsCode(OWNER_PHONE));
        type(a, R.id.find_back_password_password_emi, "fresh789");
        type(a, R.id.find_back_password_password_again_emi, "fresh789");
        click(a, R.id.find_back_password_conform_btn);
        waitToast("修改成功！");
        assertTrue(a.isFinishing());

        // The old password is now refused and only the new one signs in.
        signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, false);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        signInOnForm(R.id.app_start_fzr, OWNER_PHONE, "fresh789", false);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsShowTheirToasts() {
        // Opened directly, without the sign-in form.
        FindPasswordActivity a = Robolectric.setupActivity(FindPasswordActivity.class);
        click(a, R.id.find_back_password_get_verify_code_tv);
        // An empty phone gets the same toast from both buttons.
        assertEquals("手机号码不正确！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.find_back_password_conform_btn);
        assertEquals("手机号码不正确！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.find_back_password_username_emi, "13900000000");
        click(a, R.id.find_back_password_get_verify_code_tv);
        // An unknown number is refused by the server, so the toast is awaited.
        waitToast("手机号不存在");
        type(a, R.id.find_back_password_username_emi, OWNER_PHONE);
        click(a, R.id.find_back_password_conform_btn);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        // "000000" is not the issued code. The server's refusal is awaited only after the local
        // password-match check passes.
        type(a, R.id.find_back_password_verify_code_et, "000000");
        type(a, R.id.find_back_password_password_emi, "fresh789");
        click(a, R.id.find_back_password_conform_btn);
        assertEquals("两次输入的密码不匹配！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.find_back_password_password_again_emi, "fresh789");
        click(a, R.id.find_back_password_conform_btn);
        waitToast("手机验证码错误");
        // After the server refuses, the confirm button is enabled again and the stored password is
        // unchanged.
        assertTrue(a.findViewById(R.id.find_back_password_conform_btn).isEnabled());
        assertEquals(OWNER_PASSWORD, stored("users").optJSONObject(0).optString("password"));
    }
}
