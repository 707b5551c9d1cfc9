/*
 * Maps the integer status codes that the server puts in a response's "state" field to user-facing
 * tip text. HttpRequester parses each HTTP reply that arrives, reads that code and calls
 * getCodeTip, then passes both the code and the tip on to onFinish. Callers such as
 * CommentSearchActivity compare the code against these constants, above all CODE_SUCCESS. Most
 * tips come from string resources read through the application instance, and one is a literal. Any
 * code without a case gets the generic failure tip.
 */
package cn.syterix.smartcompany.core.requester;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;

public class CodeConfig {
    /**
     * Only 200 counts as success; list callbacks test the code against this before they read any
     * data.
     */
    public static final int CODE_SUCCESS = 200;//成功
    /**
     * HttpRequester passes this for network errors, HTTP error statuses and bodies that are not
     * JSON. getCodeTip has no case for it, so it falls through to the generic code_fail text.
     */
    public static final int CODE_FAIL = -1;//失败

    /**
     * Server business codes begin at 301. Each constant that getCodeTip uses is a case label, so
     * the values must stay distinct or the switch will not compile.
     */
    public static final int CODE_PHONE_INVALID = 301;//手机号非法
    public static final int CODE_PHONE_NONEXISTENT = 302;//手机号不存在
    public static final int CODE_PHONE_EXISTED = 303;//手机已存在
    public static final int CODE_VERIFYCODE_TYPE_ERROR = 304;//验证码类型错误
    public static final int CODE_PWD_ERROR = 305;//密码错误
    public static final int CODE_PWD_FORMAT_ERROR = 306;//密码格式错误
    public static final int CODE_VERIFYCODE_ERROR = 307;//手机验证码错误
    public static final int CODE_COMPANY_REGISTERED = 308;//企业已注册
    public static final int CODE_USER_NONEXISTENT = 309;//用户不存在
    /**
     * getCodeTip has no case for 332, so this code gets the generic code_fail tip.
     */
    public static final int CODE_PYRAMID_PERSION_IDCARD = 332;

    public static final int CODE_PICTURE_UPLOAD_FAIL = 310;//图片上传失败
    public static final int CODE_LOGIN_USER_TYPE_ERROR = 318;//登录用户类型错误
    public static final int CODE_DOCUMENT_UPLOAD_FAIL = 319;//文档上传失败
    public static final int CODE_LEDGER_NONEXISTENT = 312;//台账不存在
    public static final int CODE_MESSAGE_NONEXISTENT = 311;
    public static final int CODE_PICTURE_ERROR = 313;//图片错误
    public static final int CODE_VERIFYCODE_SEND_FAIL = 314;//验证码发送失败
    public static final int CODE_MSG_NONEXISTENT = 315;//消息不存在
    public static final int CODE_COMPANY_NONEXISTENT = 316;//企业信息不存在
    public static final int CODE_SCHOOL_NONEXISTENT = 317;//普惠学校信息不存在
    public static final int CODE_OLD_PWD_EMPTY = 320;//旧密码为空
    public static final int CODE_SENDER_NONEXISTENT = 321;//发件人不存在
    public static final int CODE_RECEIVER_NONEXISTENT = 322;//收件人不存在
    public static final int CODE_NEW_PACKAGE_NONEXISTENT = 323;//新包id不存在
    public static final int CODE_RECORD_EMPTY = 324;//记录为空
    public static final int CODE_FILING_PROCESS_NONEXISTENT = 325;//专利备案日志不存在
    public static final int CODE_FILING_INFORMATION_EMPTY = 326;//专利备备案信息为空
    public static final int CODE_ADMINISTRATIVE_PENALTY_EMPTY = 327;//行政处罚为空
    public static final int CODE_EMAIL_NONEXISTENT = 328;//企业邮箱不存在


    /**
     * Unlike the other codes, its tip is a literal string in getCodeTip rather than a string
     * resource.
     */
    public static final int CODE_ACCOUNT_FROZEN = 333;//账号已冻结

    /**
     * Starts from the code_fail text and replaces it only when a case matches. So 0 (what
     * HttpRequester reads when "state" is missing), -1, 332 and any unknown number all return the
     * code_fail text. Every path reads a resource through AppApplication.getInstance(), so the
     * application instance must already exist when this is called.
     */
    public static String getCodeTip(int code){
        String tip = AppApplication.getInstance().getString(R.string.code_fail);
        switch (code){
            case CODE_SUCCESS:
                tip = AppApplication.getInstance().getString(R.string.code_success);
                break;
            case CODE_PHONE_INVALID:
                tip = AppApplication.getInstance().getString(R.string.code_phone_invalid);
                break;
            case CODE_PHONE_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_phone_nonexistent);
                break;
            case CODE_PHONE_EXISTED:
                tip = AppApplication.getInstance().getString(R.string.code_phone_existed);
                break;
            case CODE_VERIFYCODE_TYPE_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_verifycode_type_error);
                break;
            case CODE_PWD_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_pwd_error);
                break;
            case CODE_PWD_FORMAT_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_pwd_format_error);
                break;
            case CODE_VERIFYCODE_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_verifycode_error);
                break;
            case CODE_COMPANY_REGISTERED:
                tip = AppApplication.getInstance().getString(R.string.code_company_registered);
                break;
            case CODE_USER_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_user_nonexistent);
                break;
            case CODE_PICTURE_UPLOAD_FAIL:
                tip = AppApplication.getInstance().getString(R.string.code_picture_upload_fail);
                break;
            case CODE_MESSAGE_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_message_nonexistent);
                break;
            case CODE_LEDGER_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_ledger_nonexistent);
                break;
            case CODE_PICTURE_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_picture_error);
                break;
            case CODE_VERIFYCODE_SEND_FAIL:
                tip = AppApplication.getInstance().getString(R.string.code_verifycode_send_fail);
                break;
            case CODE_MSG_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_msg_nonexistent);
                break;
            case CODE_COMPANY_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_company_nonexistent);
                break;
            case CODE_SCHOOL_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_school_nonexistent);
                break;
            case CODE_LOGIN_USER_TYPE_ERROR:
                tip = AppApplication.getInstance().getString(R.string.code_login_user_type_error);
                break;
            case CODE_DOCUMENT_UPLOAD_FAIL:
                tip = AppApplication.getInstance().getString(R.string.code_document_upload_fail);
                break;
            case CODE_OLD_PWD_EMPTY:
                tip = AppApplication.getInstance().getString(R.string.code_old_pwd_empty);
                break;
            case CODE_SENDER_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_sender_nonexistent);
                break;
            case CODE_RECEIVER_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_receiver_nonexistent);
                break;
            case CODE_NEW_PACKAGE_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_new_package_nonexistent);
                break;
            case CODE_RECORD_EMPTY:
                tip = AppApplication.getInstance().getString(R.string.code_record_empty);
                break;
            case CODE_FILING_PROCESS_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_filing_process_nonexistent);
                break;
            case CODE_FILING_INFORMATION_EMPTY:
                tip = AppApplication.getInstance().getString(R.string.code_filing_information_empty);
                break;
            case CODE_ADMINISTRATIVE_PENALTY_EMPTY:
                tip = AppApplication.getInstance().getString(R.string.code_administrative_penalty_empty);
                break;
            case CODE_EMAIL_NONEXISTENT:
                tip = AppApplication.getInstance().getString(R.string.code_email_nonexistent);
                break;
            case CODE_ACCOUNT_FROZEN:
                // The only tip not looked up in the resources; changing its wording means editing
                // this literal.
                tip = "你的账号已冻结，请联系公司负责人";
                break;
            // Unmatched codes keep the code_fail text set before the switch.
            default:
                break;
        }
        return tip;
    }

}
