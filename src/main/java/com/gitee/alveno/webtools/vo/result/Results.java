package com.gitee.alveno.webtools.vo.result;

import com.gitee.alveno.webtools.vo.result.data.EmptyDataResult;
import com.gitee.alveno.webtools.vo.result.page.EmptyPageResult;
import com.gitee.alveno.webtools.vo.result.page.PageResult;

/**
 * Hands out the shared empty-result singletons. The raw static fields convert unchecked to any
 * element type, which holds because they carry no data of that type.
 */
public class Results {
    public static <D> PageResult<D> emptyPageResult() {
        return EmptyPageResult.EMPTY_PAGE_RESULT;
    }

    public static <D> EmptyDataResult<D> emptyDataResult() {
        return EmptyDataResult.EMPTY_DATA_RESULT;
    }
}
