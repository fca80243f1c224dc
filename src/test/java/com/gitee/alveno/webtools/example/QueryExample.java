/*
 * Example program binding up to three command-line arguments to an order query and printing the
 * page, its MyBatis-Plus conversion and the time range; a P21Exception from any step is caught and
 * its errors printed with their codes.
 */
package com.gitee.alveno.webtools.example;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.query.AbstractQuery;
import com.gitee.alveno.webtools.query.LimitPage;
import com.gitee.alveno.webtools.query.TimeRange;
import com.gitee.alveno.webtools.utils.MybatisPlusUtils;
import com.gitee.alveno.webtools.vo.page.MybatisPlusPage;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * A caller's use of the library: binds request parameters to a query and shows what they give.
 * Arguments: page ("2,20"), sort ("createTime~desc") and time range ("2021-03").
 */
public class QueryExample {

    static class OrderQuery extends AbstractQuery {
    }

    public static void main(String[] args) {
        try {
            OrderQuery query = new OrderQuery();
            if (args.length > 0) {
                query.setP(args[0]);
            }
            if (args.length > 1) {
                query.setS(args[1]);
            }
            // Without a first argument this is the query's default page.
            LimitPage page = query.getPage();
            System.out.println("page " + page.getPage() + ", size " + page.getSize() + ", offset " + page.getOffset()
                    + ": " + page.mysql());

            // Only create_time and name are allowed as sort columns, so any other sort field ends
            // in the error output.
            MybatisPlusPage<Object> mpPage = MybatisPlusUtils.convert(query,
                    new HashSet<>(Arrays.asList("create_time", "name")));
            System.out.println("MybatisPlusPage current " + mpPage.getCurrent() + ", size " + mpPage.getSize()
                    + ", orders " + mpPage.orders());

            // Without a third argument the range is built from null.
            TimeRange range = new TimeRange(args.length > 2 ? args[2] : null);
            System.out.println("time range " + range.getStart() + " to " + range.getEnd());
        } catch (P21Exception e) {
            for (ErrorMessage error : e.getErrors()) {
                System.out.println("error " + error.getCode() + ": " + error.getMsg());
            }
        }
    }
}
