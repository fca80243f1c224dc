/*
 * Singleton result for an empty page, fixed at status 204 and holding the shared empty page.
 */
package com.gitee.alveno.webtools.vo.result.page;

import com.gitee.alveno.webtools.vo.page.Page;

public final class EmptyPageResult<D> extends PageResult<D> {

    public static final EmptyPageResult EMPTY_PAGE_RESULT = new EmptyPageResult();

    private EmptyPageResult() {
        // PageResult.setData sets status 204 through its own super call, which bypasses the no-op
        // override below.
        super.setData(Page.emptyPage());
        super.setStatusCode(204);
    }

    // the shared instance must stay unchanged
    @Override
    public final void setStatusCode(int statusCode) {

    }

    @Override
    public final void setData(Page<D> data) {

    }
}
