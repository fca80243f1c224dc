/*
 * Plain mutable page of results: the items of one page, the total count across all pages and the
 * page number, each set through its setter and read through the Page interface.
 */
package com.gitee.alveno.webtools.vo.page;

import java.util.Collection;

/**
 * 通用分页对象
 */
public class PageImpl<D> implements Page<D> {
    private static final long serialVersionUID = 1L;

    /**
     * 数据
     */
    private Collection<D> items;

    /**
     * 总数
     */
    private long total;

    /**
     * 页码
     */
    private long page;

    @Override
    public Collection<D> getItems() {
        return items;
    }

    public void setItems(Collection<D> items) {
        this.items = items;
    }

    @Override
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public long getPage() {
        return page;
    }

    public void setPage(long page) {
        this.page = page;
    }
}
