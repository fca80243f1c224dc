/*
 * Represents a page with no items as one shared instance with total 0, page 1 and an empty item
 * list. Callers detect it by comparing against emptyPage(), so the private constructor keeps that
 * instance unique.
 */
package com.gitee.alveno.webtools.vo.page;

import java.util.Collection;
import java.util.Collections;

public class EmptyPage implements Page<Void> {
    private static final long serialVersionUID = 1L;

    private EmptyPage() {
    }

    private final static EmptyPage EMPTY_PAGE = new EmptyPage();

    public static EmptyPage emptyPage() {
        return EMPTY_PAGE;
    }

    @Override
    public Collection<Void> getItems() {
        // The immutable empty list keeps the shared page from being changed by callers.
        return Collections.emptyList();
    }

    @Override
    public long getTotal() {
        return 0;
    }

    @Override
    public long getPage() {
        return 1;
    }

    /**
     * A deserialized copy resolves to the shared instance, so the equality checks still hold.
     */
    private Object readResolve() {
        return EMPTY_PAGE;
    }

    @Override
    public String toString() {
        return "EmptyPage{" +
                "items={}" +
                ",total=0" +
                ",page=1" +
                '}';
    }
}
