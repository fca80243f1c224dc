/*
 * Read-only page of results, with factories for the shared empty page and for converting a
 * MyBatis-Plus IPage.
 */
package com.gitee.alveno.webtools.vo.page;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;
import java.util.Collection;

public interface Page<D> extends Serializable {

    public static <D> Page<D> emptyPage() {
        return (Page<D>) EmptyPage.emptyPage();
    }

    Collection<D> getItems();

    long getTotal();

    long getPage();

    public static <D> Page<D> to(IPage<D> page) {
        // A null page or a total of 0 yields the shared EmptyPage, so every query with no matches
        // gives callers the same instance.
        if (page != null && page.getTotal() > 0) {
            PageImpl<D> myPage = new PageImpl<D>();
            myPage.setPage(page.getCurrent());
            myPage.setTotal(page.getTotal());
            myPage.setItems(page.getRecords());
            return myPage;
        }
        return (Page<D>) EmptyPage.emptyPage();
    }
}
