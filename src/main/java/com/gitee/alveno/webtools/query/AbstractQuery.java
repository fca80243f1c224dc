package com.gitee.alveno.webtools.query;

import com.gitee.alveno.webtools.query.empty.EmptyLimitPage;

/**
 * 查询参数基类
 */
public abstract class AbstractQuery {

    /**
     * 分页对象
     */
    private LimitPage page;

    /**
     * 排序参数
     */
    private Sort sort;


    /**
     * getter
     *
     * @return 分页对象
     */
    public LimitPage getPage() {
        // Never returns null. Without a page, the shared EmptyLimitPage is used, which stays fixed
        // at page 1, size 10.
        return page != null ? page : EmptyLimitPage.getInstance();
    }

    /**
     * getter
     *
     * @return 排序参数
     */
    public Sort getSort() {
        // May return null when no sort was given, so callers must check before use.
        return sort;
    }

    /**
     * setter
     *
     * @param page 分页对象
     */
    public void setPage(LimitPage page) {
        this.page = page;
    }

    /**
     * setter
     *
     * @param sort 排序参数
     */
    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * 分页参数简写 setter
     *
     * @param page 分页查询字符串
     */
    public void setP(String page) {
        // Bean property "p" takes the short form, e.g. "2,20" means page 2, size 20.
        setPage(page);
    }

    /**
     * 排序参数简写 setter
     *
     * @param sort 排序规则字符串
     */
    public void setS(String sort) {
        // Bean property "s" takes the short form, e.g. "createTime~desc".
        setSort(sort);
    }

    /**
     * setter
     *
     * @param page 分页对象
     */
    public void setPage(String page) {
        setPage(new LimitPage(page));
    }

    /**
     * setter
     *
     * @param sort 排序参数
     */
    public void setSort(String sort) {
        setSort(new Sort(sort));
    }

    @Override
    public String toString() {
        return "Query{" +
                "page=" + page +
                ", sort=" + sort +
                '}';
    }

}
