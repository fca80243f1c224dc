/*
 * Wraps a single ErrorMessage as an ErrEnum, so a message built at runtime, such as the one from
 * resetMsg, gets the enum helpers.
 */
package com.gitee.alveno.webtools.error.defines;

import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

public class ExtendErrEnumImpl implements ErrEnum {
    private final ErrorMessage message;

    public ExtendErrEnumImpl(ErrorMessage message) {
        this.message = message;
    }

    @Override
    public ErrorMessage getMessage() {
        return message;
    }
}
