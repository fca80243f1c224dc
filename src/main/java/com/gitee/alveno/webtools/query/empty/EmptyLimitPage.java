/*
 * Supplies one shared LimitPage of page 1 and default size, created lazily with double-checked
 * locking, which AbstractQuery.getPage returns when no paging was set. Its rationalization and
 * Excel row-limit overrides all return the instance untouched, so these calls never change the
 * shared object.
 */
package com.gitee.alveno.webtools.query.empty;

import com.gitee.alveno.webtools.query.LimitPage;

/**
 * 空分页
 */
public final class EmptyLimitPage extends LimitPage {

    /**
     * 单例实例
     */
    private static volatile EmptyLimitPage page;


    /**
     * 通过页码构造分页对象，默认分页大小 不检查参数合理性
     *
     * @param page 当前页面
     */
    private EmptyLimitPage(long page) {
        super(page);
    }

    /**
     * getInstance
     *
     * @return 空分页
     */
    public static EmptyLimitPage getInstance() {
        // The field is volatile so a thread passing this unlocked check sees a fully constructed
        // instance.
        if (page == null) {
            synchronized (EmptyLimitPage.class) {
                if (page == null) {
                    page = new EmptyLimitPage(1);
                }
            }
        }
        return page;
    }

    @Override
    public final LimitPage rationalization() {
        return this;
    }

    @Override
    public final LimitPage rationalization(long maxSize) {
        return this;
    }

    @Override
    public final LimitPage xlsMaxRow() {
        return this;
    }

    @Override
    public final LimitPage xlsxMaxRow() {
        return this;
    }


}
