/*
 * Immutable pair of an error code and a message. format and setMsg return new instances instead of
 * changing this one, and throwErr raises it inside a P21Exception. Equality and hashing use both
 * the code and the message.
 */
package com.gitee.alveno.webtools.vo.result.error;

import com.gitee.alveno.webtools.error.ErrorCode;
import com.gitee.alveno.webtools.error.P21Exception;

import java.io.Serializable;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ErrorMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int code;
    private final String msg;

    public ErrorMessage(int code) {
        this(new ErrorCode(code));
    }

    public ErrorMessage(ErrorCode code) {
        // With no message text given, the message becomes a fixed prefix followed by the
        // ErrorCode's string form.
        this(code, "错误代码:" + code);
    }

    public ErrorMessage(ErrorCode code, String msg) {
        this(code.getCode(), msg);
    }

    private ErrorMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ErrorMessage format(Object... args) {
        // With no arguments or no message template there is nothing to format, so the same
        // instance is returned.
        if (args == null || args.length == 0 || msg == null || msg.isEmpty()) {
            return this;
        }
        // For example, msg "%s is required" with args ("name") gives a new message "name is
        // required" under the same code.
        String format = String.format(msg, args);
        return new ErrorMessage(code, format);
    }

    public ErrorMessage setMsg(String msg) {
        // StringUtils.equals is null-safe, so two null messages count as equal and no copy is
        // made.
        if (StringUtils.equals(msg, this.msg)) {
            return this;
        }
        return new ErrorMessage(code, msg);
    }

    public void throwErr() {
        throw new P21Exception().error(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorMessage that = (ErrorMessage) o;
        return code == that.code &&
                Objects.equals(msg, that.msg);
    }

    @Override
    public int hashCode() {

        return Objects.hash(code, msg);
    }

    @Override
    public String toString() {
        return "ErrorMessage{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
