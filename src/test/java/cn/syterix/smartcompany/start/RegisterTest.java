/*
 * Tests of company registration. One test fills the form, sends the SMS code, registers and signs
 * in with the new account, and checks the stored user and the code-button countdown. The other
 * walks through the refusals in the order the screen checks them. Later steps there need the fake
 * server, so their toasts are awaited rather than read at once.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;
import cn.syterix.smartcompany.ui.activity.appstart.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends StartTestBase {
    /**
     * A valid ID number. The refusal test uses a copy that differs only in its last character,
     * which the screen rejects.
     */
    static final String ID_CARD = "11010519491231002X";

    @Test
    public void companyRegistersAndItsAccountSignsIn() {
        AppStartActivity form = form();
        click(form, R.id.app_start_register);
        RegisterActivity a = started(form, RegisterActivity.class);
        type(a, R.id.register_fzr, "赵六");
        type(a, R.id.register_idcnum, ID_CARD);
        type(a, R.id.register_xydm, "91510100MA6C000002");
        type(a, R.id.register_sjh, "13800000009");
        click(a, R.id.register_get_yzm_tv);
        waitToast("验证码发送成功！");
        // The code button is disabled while counting down. After one idle second it shows 59
        // seconds left.
        assertFalse(a.findViewById(R.id.register_get_yzm_tv).isEnabled());
        idle(1000);
        assertEquals("59秒后重试", text(a, R.id.register_get_yzm_tv));
        type(a, R.id.register_yzm_et, smsCode("13800000009"));
        type(a, R.id.register_mm, "zhao666");
        type(a, R.id.register_qrmm, "zhao666");
        click(a, R.id.register_register_btn);
        waitToast("注册成功！");
        assertTrue(a.isFinishing());
        // The countdown runs on after the screen finishes. After 60 more seconds the button is
        // reset and enabled.
        idle(60000);
        assertEquals("获取验证码", text(a, R.id.register_get_yzm_tv));
        assertTrue(a.findViewById(R.id.register_get_yzm_tv).isEnabled());

        // The new user is the last in the server store and is linked to company "2", which the
        // credit code matched.
        JSONObject user = stored("users").optJSONObject(stored("users").length() - 1);
        assertEquals("13800000009", user.optString("userName"));
        assertEquals("2", user.optString("comId"));
        assertEquals(ID_CARD, user.optString("idnum"));
        signInOnForm(R.id.app_start_fzr, "13800000009", "zhao666", false);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("河西粮油商贸有限公司", userManager().getCommonInfo().getComName());
    }

    /**
     * Taps register and reads the latest toast at once, so it suits only refusals the screen shows
     * without a server reply.
     */
    private static void refused(RegisterActivity a, String toast) {
        click(a, R.id.register_register_btn);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsShowTheirToasts() {
        RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
        refused(a, "负责人不能为空！");
        type(a, R.id.register_fzr, "赵六");
        refused(a, "身份证必须填写！");
        type(a, R.id.register_idcnum, "110105194912310021");
        refused(a, "身份证不合法");
        type(a, R.id.register_idcnum, ID_CARD);
        // At least one of credit code or registration number is required; this test fills the
        // registration number.
        refused(a, "信用代码或注册号至少填写一个！");
        type(a, R.id.register_zch, "510100000000001");
        type(a, R.id.register_sjh, "1380000");
        refused(a, "手机号码不正确！");
        // The code button checks the phone too.
        click(a, R.id.register_get_yzm_tv);
        assertEquals("手机号码不正确！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_sjh, OWNER_PHONE);
        click(a, R.id.register_get_yzm_tv);
        // A phone that already has an account is refused by the server, and the code button stays
        // usable.
        waitToast("手机已存在");
        assertTrue(a.findViewById(R.id.register_get_yzm_tv).isEnabled());
        type(a, R.id.register_sjh, "13800000008");
        refused(a, "验证码不能为空！");
        type(a, R.id.register_yzm_et, "000000");
        type(a, R.id.register_mm, "a12345");
        refused(a, "两次输入的密码不匹配！");
        type(a, R.id.register_qrmm, "a12345");
        click(a, R.id.register_register_btn);
        waitToast("手机验证码错误");
        // With a right code, the company found by its registration number already has its account.
        click(a, R.id.register_get_yzm_tv);
        waitToast("验证码发送成功！");
        type(a, R.id.register_yzm_et, smsCode("13800000008"));
        click(a, R.id.register_register_btn);
        waitToast("企业已注册");
        // The refused registration leaves the button enabled and the screen open.
        assertTrue(a.findViewById(R.id.register_register_btn).isEnabled());
        assertFalse(a.isFinishing());
    }
}
