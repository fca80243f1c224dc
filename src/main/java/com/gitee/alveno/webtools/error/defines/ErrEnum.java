/*
 * Adds assertion and exception helpers to any type that can supply an ErrorMessage, so an error
 * constant can check a condition or throw itself directly. Each check passes the constant's
 * message and the format arguments to Assert, then returns this so checks can be chained. The
 * exception methods build a P21Exception that holds that message. resetMsg and format produce
 * variants of the message for one-off use.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.utils.Assert;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

import java.util.Collection;
import java.util.Map;

/**
 * 错误枚举，以枚举的错误信息可抛出一个{@link P21Exception}来携带对应的错误码和错误信息
 */
public interface ErrEnum {
    ErrorMessage getMessage();

    /**
     * obj is forwarded as format arguments for the message's %s placeholders, such as the
     * parameter name in a ParamErr message.
     */
    default ErrEnum isTrue(boolean expression, Object... obj) throws P21Exception {
        Assert.isTrue(expression, getMessage(), obj);
        return this;
    }


    default ErrEnum isFalse(boolean expression, Object... obj) throws P21Exception {
        Assert.isFalse(expression, getMessage(), obj);
        return this;
    }


    default ErrEnum isNull(Object object, Object... obj) throws P21Exception {
        Assert.isNull(object, getMessage(), obj);
        return this;
    }


    default ErrEnum isNotNull(Object object, Object... obj) throws P21Exception {
        Assert.isNotNull(object, getMessage(), obj);
        return this;
    }



    default ErrEnum notBlank(String str, Object... obj) throws P21Exception {
        Assert.notBlank(str, getMessage(), obj);
        return this;
    }


    default ErrEnum notEmpty(Collection<?> collection, Object... obj) throws P21Exception {
        Assert.notEmpty(collection, getMessage(), obj);
        return this;
    }


    default ErrEnum notEmpty(Map<?, ?> map, Object... obj) throws P21Exception {
        Assert.notEmpty(map, getMessage(), obj);
        return this;
    }


    default ErrEnum notEmpty(Object[] array, Object... obj) throws P21Exception {
        Assert.notEmpty(array, getMessage(), obj);
        return this;
    }

    /**
     * 抛出当前错误信息
     */
    default void throwError() throws P21Exception {
        // Never returns normally.
        throw exception();
    }


    default void throwError(Throwable cause) throws P21Exception {
        throw exception(cause);
    }

    default P21Exception exception(Throwable cause) {
        // P21Exception(Throwable) already stores a SERVER_ERR entry with the cause's text, so the
        // result holds two entries, that one first and then this constant's message, and
        // getMessage gives the numbered form.
        return new P21Exception(cause).error(getMessage());
    }

    /**
     * 生成对应的异常
     * @return 异常信息
     */
    default P21Exception exception() {
        // The no-argument constructor adds no entry, so this message is the only entry and its
        // text becomes the exception's getMessage.
        return new P21Exception().error(getMessage());
    }

    /**
     * 重新设置描述
     *
     * @param msg 描述信息
     * @return 新的 {@link ExtendErrEnumImpl}
     */
    default ErrEnum resetMsg(String msg) {
        // Wraps the message returned by setMsg in an ExtendErrEnumImpl, so the result has the same
        // checks and throwing helpers with the new text.
        return new ExtendErrEnumImpl(getMessage().setMsg(msg));
    }

    /**
     * 格式化错误描述
     *
     * @param obj 使用obj进行错误描述格式化
     * @return 新的错误信息
     * @see String#format(String, Object...)
     */
    default ErrorMessage format(Object... obj) {
        // Returns a message, not an ErrEnum, so the result can be passed straight to error or
        // Assert.
        return getMessage().format(obj);
    }
}
