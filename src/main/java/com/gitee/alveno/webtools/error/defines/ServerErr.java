/*
 * Defines internal server errors on the SERVER base code, with steps 0 to 6 giving codes 5000
 * through 5006. Each message is built once when the enum loads.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

public enum ServerErr implements ErrEnum {
    /**
     * P21Exception's message and cause constructors use this as their default entry, with its text
     * replaced.
     */
    SERVER_ERR(Errors.S, "因不明原因导致服务器内部错误"),
    NOT_IMPL(Errors.S.increase(1), "功能未实现"),
    /**
     * Each of the three gateway messages expects two format arguments, gateway first and then
     * upstream.
     */
    BAD_GATEWAY(Errors.S.increase(2), "网关服务器从远程服务器接收到了一个无效的响应,gateway:[%s],upstream:[%s]"),
    SERVICE_UNAVAILABLE(Errors.S.increase(3), "由于超载或系统维护，服务器暂时的无法处理客户端的请求,gateway:[%s],upstream:[%s]"),
    GATEWAY_TIMEOUT(Errors.S.increase(4), "网关服务器等待超时,gateway:[%s],upstream:[%s]"),
    STREAM_ERR(Errors.S.increase(5), "因不明原因导致传输流出现致命错误"),
    DATA_NOT_EXIST(Errors.S.increase(6), "数据不存在"),
    ;

    ServerErr(ErrorCode code, String msg) {
        this(new ErrorMessage(code, msg));
    }

    ServerErr(ErrorMessage message) {
        this.message = message;
    }

    private final ErrorMessage message;

    @Override
    public ErrorMessage getMessage() {
        return message;
    }
}
