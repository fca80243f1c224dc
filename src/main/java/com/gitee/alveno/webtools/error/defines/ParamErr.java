/*
 * Defines parameter validation errors on the PARAM base code, with steps 0 to 17 giving codes 1000
 * through 1017. Every message takes the parameter name as its first %s. Some messages also take
 * bounds, so callers must pass as many format arguments as the chosen message has placeholders.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

public enum ParamErr implements ErrEnum {
    NULL(Errors.P, "参数:[%s]只能为null"),
    NOT_NULL(Errors.P.increase(1), "参数:[%s]必须不为null"),
    FALSE(Errors.P.increase(2), "参数:[%s]必须为false"),
    TRUE(Errors.P.increase(3), "参数:[%s]必须为true"),
    /**
     * DECIMAL_MAX and DECIMAL_MIN take two arguments: the name, then the limit.
     */
    DECIMAL_MAX(Errors.P.increase(4), "参数:[%s]必须为一个不大于%s的数字"),
    DECIMAL_MIN(Errors.P.increase(5), "参数:[%s]必须为一个不小于%s的数字"),
    /**
     * DIGITS, SIZE and BETWEEN take three arguments: the name, then two bounds.
     */
    DIGITS(Errors.P.increase(6), "参数:[%s]必须为一个小数,且整数部分的位数不能超过%s,小数部分的位数不能超过%s"),
    FUTURE(Errors.P.increase(7), "参数:[%s]必须是一个将来的日期"),
    PAST(Errors.P.increase(8), "参数:[%s]必须是一个过去的日期"),
    PATTERN(Errors.P.increase(9), "参数:[%s]格式不正确"),
    SIZE(Errors.P.increase(10), "参数:[%s]字符长度必须在%s到%s之间"),
    NOT_EMPTY(Errors.P.increase(11), "参数:[%s]不为null且大小不为0"),
    NOT_BLANK(Errors.P.increase(12), "参数:[%s]不为空白字符串"),
    EMAIL(Errors.P.increase(13), "参数:[%s]应为指定格式的邮箱地址"),
    PARAM_ERR(Errors.P.increase(14), "参数:[%s]错误"),
    BETWEEN(Errors.P.increase(15), "参数:[%s]必须在%s到%s之间"),
    ILLEGAL(Errors.P.increase(16), "参数:[%s]非法"),
    UN_SORT(Errors.P.increase(17), "参数:[%s]不可用作排序");


    ParamErr(ErrorCode code, String msg) {
        this(new ErrorMessage(code, msg));
    }

    ParamErr(ErrorMessage message) {
        this.message = message;
    }

    private final ErrorMessage message;

    @Override
    public ErrorMessage getMessage() {
        return message;
    }
}
