/*
 * Holds the first code of each category in common project 0: P is 1000, C is 4000, S is 5000 and A
 * is 8000. The error enums derive their codes by calling increase on these, and the private
 * constructor keeps the class from being instantiated.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.error.ErrorType;

/**
 * 各错误类型的首个错误码
 */
public final class Errors {
    private Errors() {
    }


    /**
     * 通用项目号
     */
    public static final byte COMMON_PRJ_ERR = 0;

    /**
     * 参数类型错误，首个错误码
     */
    public static final ErrorCode P = new ErrorCode(COMMON_PRJ_ERR, ErrorType.PARAM);
    /**
     * 客户端类型错误，首个错误码
     */
    public static final ErrorCode C = new ErrorCode(COMMON_PRJ_ERR, ErrorType.CLIENT);
    /**
     * 服务器内部错误，首个错误码
     */
    public static final ErrorCode S = new ErrorCode(COMMON_PRJ_ERR, ErrorType.SERVER);

    /**
     * 用户认证错误，首个错误码
     */
    public static final ErrorCode A = new ErrorCode(COMMON_PRJ_ERR, ErrorType.AUTH);
}
