/*
 * Checks how Result.to wraps data and pages: real values give 200 results, null or empty ones give
 * shared 204 results that ignore later changes, and error results carry only errors.
 */
package com.gitee.alveno.webtools;

import com.gitee.alveno.webtools.error.defines.ParamErr;
import com.gitee.alveno.webtools.vo.page.EmptyPage;
import com.gitee.alveno.webtools.vo.page.MybatisPlusPage;
import com.gitee.alveno.webtools.vo.page.Page;
import com.gitee.alveno.webtools.vo.result.Result;
import com.gitee.alveno.webtools.vo.result.Results;
import com.gitee.alveno.webtools.vo.result.data.CommonResult;
import com.gitee.alveno.webtools.vo.result.error.ErrorResult;
import com.gitee.alveno.webtools.vo.result.page.PageResult;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class ResultTest {

    @Test
    void results() {
        Result<String> data = Result.to("hello");
        assertTrue(data instanceof CommonResult);
        assertEquals(200, data.getStatusCode());
        assertEquals("hello", data.getData());
        assertTrue(data.getErrors().isEmpty());

        Result<String> none = Result.to((String) null);
        // Null data gives the shared empty data result rather than a new one.
        assertSame(Results.emptyDataResult(), none);
        assertEquals(204, none.getStatusCode());
        assertNull(none.getData());

        MybatisPlusPage<String> source = new MybatisPlusPage<>(2, 10);
        source.setRecords(Collections.singletonList("a")).setTotal(11);
        Page<String> page = Page.to(source);
        PageResult<String> pageResult = Result.to(page);
        assertEquals(200, pageResult.getStatusCode());
        assertSame(page, pageResult.getData());

        // Both an empty page and a null page map to the one shared empty page result.
        assertSame(Results.emptyPageResult(), Result.to(Page.<String>emptyPage()));
        PageResult<String> emptyResult = Result.to((Page<String>) null);
        assertSame(Results.emptyPageResult(), emptyResult);
        assertEquals(204, emptyResult.getStatusCode());
        assertSame(EmptyPage.emptyPage(), emptyResult.getData());
        // Setters on the shared instance do not change it, so status and data stay 204 and
        // EmptyPage.
        emptyResult.setStatusCode(200);
        emptyResult.setData(page);
        assertEquals(204, emptyResult.getStatusCode());
        assertSame(EmptyPage.emptyPage(), emptyResult.getData());

        PageResult<String> cleared = new PageResult<>(page);
        // Clearing a page result's data turns its status to 204.
        cleared.setData(null);
        assertEquals(204, cleared.getStatusCode());

        ErrorResult error = new ErrorResult();
        error.setErrors(Collections.singletonList(ParamErr.ILLEGAL.format("p")));
        assertEquals(1016, error.getErrors().iterator().next().getCode());
        // An error result has no data.
        assertNull(error.getData());
    }
}
