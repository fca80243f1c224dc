/*
 * Checks how request strings bind to paging, sorting and time ranges, and which inputs each
 * rejects with which error code.
 */
package com.gitee.alveno.webtools;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.query.AbstractQuery;
import com.gitee.alveno.webtools.query.LimitPage;
import com.gitee.alveno.webtools.query.Sort;
import com.gitee.alveno.webtools.query.TimeRange;
import com.gitee.alveno.webtools.query.empty.EmptyLimitPage;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Set;

import static com.gitee.alveno.webtools.ErrorTest.raises;
import static org.junit.jupiter.api.Assertions.*;

class QueryTest {

    static class ItemQuery extends AbstractQuery {
    }

    @Test
    void queryBinding() {
        ItemQuery query = new ItemQuery();
        // A fresh query has the shared empty page and no sort; the empty page stays page 1 of size
        // 10 through rationalization and xlsMaxRow.
        assertSame(EmptyLimitPage.getInstance(), query.getPage());
        assertNull(query.getSort());
        LimitPage empty = query.getPage().rationalization(5).xlsMaxRow();
        assertEquals(1, empty.getPage());
        assertEquals(10, empty.getSize());

        query.setP("2,20");
        query.setS("createTime~desc");
        assertEquals(2, query.getPage().getPage());
        assertEquals(20, query.getPage().getSize());
        // The camel-case field becomes the column name create_time.
        assertEquals("create_time desc", query.getSort().toString());

        query.setPage(new LimitPage(4));
        query.setSort("name");
        // Page 4 at the default size 10 starts at offset (4 - 1) * 10 = 30; a sort without a
        // direction is ascending.
        assertEquals(30, query.getPage().getOffset());
        assertTrue(query.getSort().isAsc());
    }

    @Test
    void paging() {
        LimitPage page = new LimitPage("3,20");
        // Offset is (3 - 1) * 20 = 40.
        assertEquals(40, page.getOffset());
        assertEquals(20, page.getLimit());
        assertEquals("limit 20 offset 40", page.mysql());

        // Parsed strings fall back to size 10 for 500 and to page 1 for -2, yet the two-number
        // constructor keeps size 500.
        assertEquals(10, new LimitPage("1,500").getSize());
        assertEquals(1, new LimitPage("-2,0").getPage());
        assertEquals(5, new LimitPage("5").getPage());
        assertEquals(500, new LimitPage(1, 500).xlsMaxRow().getSize());
        // xlsMaxRow drops size 70000 back to 10 while xlsxMaxRow keeps it.
        assertEquals(10, new LimitPage(1, 70000).xlsMaxRow().getSize());
        assertEquals(70000, new LimitPage(1, 70000).xlsxMaxRow().getSize());
        assertThrows(P21Exception.class, () -> new LimitPage("1,2,3"));
    }

    @Test
    void sorting() {
        Sort sort = new Sort("createTime~desc");
        assertEquals("create_time", sort.getField());
        assertFalse(sort.isAsc());
        Set<String> fields = Collections.singleton("create_time");
        assertTrue(sort.isSortable(fields));
        sort.check(fields);

        // Fields outside the allowed set and a null set are not sortable; check reports the field
        // in brackets under 1017.
        assertFalse(new Sort("name~ASC").isSortable(fields));
        assertFalse(sort.isSortable(null));
        P21Exception e = raises(1017, () -> new Sort("name").check(fields));
        assertTrue(e.getMessage().contains("[name]"));
        assertThrows(P21Exception.class, () -> new Sort("name~up"));
    }

    @Test
    void timeRanges() {
        // Surrounding spaces are trimmed; a single month spans from its first day to the first of
        // the next month.
        TimeRange month = new TimeRange(" 2021-03 ");
        assertEquals(LocalDateTime.of(2021, 3, 1, 0, 0), month.getStart());
        assertEquals(LocalDateTime.of(2021, 4, 1, 0, 0), month.getEnd());
        TimeRange span = new TimeRange("2021-01~2021-06");
        assertEquals(LocalDateTime.of(2021, 1, 1, 0, 0), span.getStart());
        // In a span the end is the start of the end month, 1 June, not the end of June.
        assertEquals(LocalDateTime.of(2021, 6, 1, 0, 0), span.getEnd());
        // A minute-precision value ends one minute later; a year ends at the next 1 January.
        assertEquals(LocalDateTime.of(2021, 3, 5, 10, 31), new TimeRange("2021-03-05 10:30").getEnd());
        assertEquals(LocalDateTime.of(2022, 1, 1, 0, 0), new TimeRange("2021").getEnd());

        // Codes by input: blank 1001, one-digit month or a doubled separator 1016, month 13 1015,
        // letters 1009, and an impossible date 5000.
        raises(1001, () -> new TimeRange(" "));
        raises(1016, () -> new TimeRange("2021-3"));
        raises(1016, () -> new TimeRange("2021~~202"));
        raises(1015, () -> new TimeRange("2021-13"));
        raises(1009, () -> new TimeRange("2021-ab"));
        raises(5000, () -> new TimeRange("2021-02-30"));
    }
}
