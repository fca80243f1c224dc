/*
 * Defines client request errors on the CLIENT base code, giving 4000 and 4001, each with a fixed
 * message built once at enum load.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

public enum ClientErr implements ErrEnum {
    CONTENT_TYPE(Errors.C, "内容类型错误"),
    METHOD(Errors.C.increase(1), "客户端请求中的方法被禁止"),
    ;

    ClientErr(ErrorCode code, String msg) {
        this(new ErrorMessage(code, msg));
    }

    ClientErr(ErrorMessage message) {
        this.message = message;
    }

    private final ErrorMessage message;

    @Override
    public ErrorMessage getMessage() {
        return message;
    }
}
