/*
 * Failure response that carries error messages instead of data; getData is final and returns null.
 */
package com.gitee.alveno.webtools.vo.result.error;

import com.gitee.alveno.webtools.vo.result.AbstractResult;

import java.util.Collection;
import java.util.Collections;

public class ErrorResult extends AbstractResult<Void> {
    private Collection<ErrorMessage> errors;

    @Override
    public final Void getData() {
        return null;
    }

    @Override
    public Collection<ErrorMessage> getErrors() {
        return errors;
    }

    public void setErrors(Collection<ErrorMessage> errors) {
        // Null input becomes an empty list, so callers who set errors can iterate without a null
        // check.
        if (errors == null) {
            errors = Collections.emptyList();
        }
        this.errors = errors;
    }
}
