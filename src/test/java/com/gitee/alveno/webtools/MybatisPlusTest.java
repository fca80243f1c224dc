/*
 * Runs the MyBatis-Plus helpers against an in-memory H2 table of five items: a paged, sorted
 * select converted from a bound query, the conversion to the library's Page types, and update
 * wrappers that only touch rows not soft-deleted. Each test gets a freshly recreated table and an
 * auto-commit session.
 */
package com.gitee.alveno.webtools;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.gitee.alveno.webtools.query.AbstractQuery;
import com.gitee.alveno.webtools.query.Sort;
import com.gitee.alveno.webtools.utils.MybatisPlusUtils;
import com.gitee.alveno.webtools.vo.page.EmptyPage;
import com.gitee.alveno.webtools.vo.page.MybatisPlusPage;
import com.gitee.alveno.webtools.vo.page.Page;
import com.gitee.alveno.webtools.vo.page.PageImpl;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static com.gitee.alveno.webtools.ErrorTest.raises;
import static org.junit.jupiter.api.Assertions.*;

class MybatisPlusTest {
    private SqlSession session;
    private Item.Mapper mapper;

    @BeforeEach
    void setUp() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after this setup connection closes,
        // so the session's own connections still see the table.
        dataSource.setURL("jdbc:h2:mem:items;DB_CLOSE_DELAY=-1");
        try (Connection connection = dataSource.getConnection()) {
            // Dropping and recreating the table restarts the auto-increment ids and leaves exactly
            // the five rows below for each test.
            connection.createStatement().execute("drop table if exists item; create table item(id bigint auto_increment"
                    + " primary key, name varchar(20), create_time timestamp, update_time timestamp, deleteTime timestamp)");
        }
        MybatisConfiguration configuration = new MybatisConfiguration(
                new Environment("test", new JdbcTransactionFactory(), dataSource));
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without the pagination interceptor selectPage would not add the count and the limit, so
        // total and paging would not hold.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        configuration.addInterceptor(interceptor);
        configuration.addMapper(Item.Mapper.class);
        session = new MybatisSqlSessionFactoryBuilder().build(configuration).openSession(true);
        mapper = session.getMapper(Item.Mapper.class);
        LocalDateTime time = LocalDateTime.of(2021, 3, 1, 0, 0);
        // Rows item1 to item5 get creation times 2 to 6 March; the even ones, item2 and item4, get
        // a delete time and count as soft-deleted.
        for (int i = 1; i <= 5; i++) {
            Item item = new Item();
            item.setName("item" + i);
            item.setCreateTime(time.plusDays(i));
            item.setDeleteTime(i % 2 == 0 ? time : null);
            mapper.insert(item);
        }
    }

    @AfterEach
    void tearDown() {
        session.close();
    }

    private List<String> names(Iterable<Item> items) {
        List<String> names = new ArrayList<>();
        items.forEach(item -> names.add(item.getName()));
        return names;
    }

    @Test
    void pagedQuery() {
        AbstractQuery query = new AbstractQuery() {
        };
        // Page 2 of size 2 sorted by create_time descending: the order is item5 to item1, so the
        // second page holds item3 and item2; the total of 5 includes soft-deleted rows, as the
        // plain mapper does not filter them.
        query.setP("2,2");
        query.setS("createTime~desc");
        MybatisPlusPage<Item> page = mapper.selectPage(
                MybatisPlusUtils.convert(query, Collections.singleton("create_time")), null);
        assertEquals(5, page.getTotal());
        assertEquals(2, page.getCurrent());
        assertEquals(Arrays.asList("item3", "item2"), names(page.getRecords()));

        Page<Item> result = Page.to(page);
        assertTrue(result instanceof PageImpl);
        assertEquals(5, result.getTotal());
        assertEquals(2, result.getPage());
        assertEquals(names(page.getRecords()), names(result.getItems()));
        assertEquals(names(result.getItems()), names(MybatisPlusUtils.page(page).getItems()));

        // Without an allowed set the same sort is refused with 1017; with no sort at all the
        // converted page has no orders.
        raises(1017, () -> MybatisPlusUtils.convert(query));
        query.setSort((Sort) null);
        assertTrue(MybatisPlusUtils.convert(query).orders().isEmpty());
        // An empty source page and a null one both map to the shared EmptyPage.
        assertSame(EmptyPage.emptyPage(), Page.to(new MybatisPlusPage<Item>(1, 10)));
        assertSame(EmptyPage.emptyPage(), MybatisPlusUtils.page(null));
    }

    @Test
    void softDeleteUpdates() {
        Item renamed = new Item();
        renamed.setName("renamed");
        // Only the three rows without a delete time, item1, item3 and item5, are updated.
        assertEquals(3, mapper.update(renamed, MybatisPlusUtils.getNotSoftDeleteUpdateWrapper()));

        LambdaUpdateWrapper<Item> wrapper = MybatisPlusUtils.getNotSoftDeleteLambdaUpdateWrapper();
        wrapper.setEntityClass(Item.class);
        assertEquals(3, mapper.update(null, wrapper.set(Item::getName, "again")));

        List<Item> items = mapper.selectList(null);
        // The soft-deleted rows keep their names and still report deleted.
        assertEquals(Arrays.asList("again", "item2", "again", "item4", "again"), names(items));
        assertEquals(Arrays.asList(false, true, false, true, false),
                items.stream().map(Item::deleted).collect(Collectors.toList()));
    }
}
