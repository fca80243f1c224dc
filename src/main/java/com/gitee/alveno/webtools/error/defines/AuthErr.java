/*
 * Defines the authentication errors, all derived from the AUTH base code 8000 with steps 0 to 11,
 * which gives codes 8000 through 8011. Each constant builds its ErrorMessage once, when the enum
 * loads. ErrEnum supplies the assertion and throwing behaviour.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

public enum AuthErr implements ErrEnum {
    UNAUTHORIZED(Errors.A, "用户未进行身份认证"),
    BAD_TOKEN(Errors.A.increase(1), "用户认证凭据错误"),
    FREEZE(Errors.A.increase(2), "账户被冻结"),
    FORBIDDEN(Errors.A.increase(3), "拒绝访问"),
    TOKEN_EXPIRE(Errors.A.increase(4), "用户认证凭据授权过期"),
    TOKEN_FAILED(Errors.A.increase(5), "用户认证凭据认证失败"),
    /**
     * The %s placeholder takes the client IP through format.
     */
    BAN_IP(Errors.A.increase(6), "客户端IP:[%s]被禁止访问"),
    LOGIN_FAILED(Errors.A.increase(7), "登录失败"),
    BAN_TRY_LOGIN(Errors.A.increase(8), "登录失败次数过多,当前已禁用登录"),
    CAPTCHA_ERR(Errors.A.increase(9), "验证码验证错误"),
    INVALID_CAPTCHA(Errors.A.increase(10), "验证码已失效"),
    CAPTCHA_NEED(Errors.A.increase(11), "需要输入验证码")
    ;

    AuthErr(ErrorCode code, String msg) {
        this(new ErrorMessage(code, msg));
    }

    AuthErr(ErrorMessage message) {
        this.message = message;
    }

    private final ErrorMessage message;

    @Override
    public ErrorMessage getMessage() {
        return message;
    }
}
