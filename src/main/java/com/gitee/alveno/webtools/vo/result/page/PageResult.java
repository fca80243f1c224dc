/*
 * Result whose data is a Page; null or empty pages become the shared empty page.
 */
package com.gitee.alveno.webtools.vo.result.page;

import com.gitee.alveno.webtools.vo.page.Page;
import com.gitee.alveno.webtools.vo.result.data.CommonResult;

public class PageResult<D> extends CommonResult<Page<D>> {

    public PageResult() {

    }

    public PageResult(Page<D> data) {
        setData(data);
    }

    @Override
    public void setData(Page<D> data) {
        // Only the empty case sets status 204; any other page leaves the status as it was.
        if (data == null || data.equals(Page.emptyPage())) {
            data = Page.emptyPage();
            super.setStatusCode(204);
        }
        super.setData(data);
    }

}
