package com.gitee.alveno.webtools.vo.result.data;

import com.gitee.alveno.webtools.vo.result.AbstractResult;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

import java.util.Collection;
import java.util.Collections;

/**
 * Result holding data, with status 200. The shared empty results set their own 204 afterwards.
 */
public class CommonResult<D> extends AbstractResult<D> {
    private D data;

    public CommonResult() {
        super.setStatusCode(200);
    }

    public CommonResult(D data) {
        this();
        setData(data);
    }

    @Override
    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    /**
     * A data result carries no errors.
     */
    @Override
    public Collection<ErrorMessage> getErrors() {
        return Collections.emptyList();
    }
}
