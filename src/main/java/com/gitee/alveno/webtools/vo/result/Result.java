/*
 * Common shape of a response (status code, data and errors), with factories that choose a shared
 * empty result when data is missing.
 */
package com.gitee.alveno.webtools.vo.result;

import com.gitee.alveno.webtools.vo.page.EmptyPage;
import com.gitee.alveno.webtools.vo.page.Page;
import com.gitee.alveno.webtools.vo.result.data.CommonResult;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;
import com.gitee.alveno.webtools.vo.result.page.PageResult;

import java.io.Serializable;
import java.util.Collection;

public interface Result<D> extends Serializable {
    int getStatusCode();

    D getData();

    Collection<ErrorMessage> getErrors();

    static <D> PageResult<D> to(Page<D> page) {
        // A null page, or one equal to the shared EmptyPage, maps to the shared empty page result;
        // any other page gets its own PageResult.
        if (page != null && !page.equals(EmptyPage.emptyPage())) {
            return new PageResult<>(page);
        }
        return Results.emptyPageResult();
    }

    static <D> Result<D> to(D data) {
        if (data == null) {
            return Results.emptyDataResult();
        }
        return new CommonResult<>(data);
    }
}
