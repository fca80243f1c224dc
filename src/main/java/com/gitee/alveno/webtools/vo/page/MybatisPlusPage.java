/*
 * Adapts paging parameters to MyBatis-Plus's IPage so that a query can fill in records and total,
 * and Page.to can then turn the filled page into this library's Page. The current page defaults to
 * 1, records to an empty list, and orders to none until setOrders is given a sort.
 */
package com.gitee.alveno.webtools.vo.page;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.gitee.alveno.webtools.query.Sort;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MybatisPlusPage<T> implements IPage<T>, Serializable {

    private List<T> records = Collections.emptyList();

    private long total = 0;

    private long size;

    private List<OrderItem> orders;

    private long current = 1;

    public MybatisPlusPage(long current, long size) {
        // A value of 1 or less keeps the default of 1; for example, current 0 or -3 becomes page
        // 1.
        if (current > 1) {
            this.current = current;
        }
        this.size = size;
    }

    public void setOrders(Sort sort) {
        // A null sort leaves any earlier orders in place; otherwise orders become a single item
        // built from the sort's field and direction.
        if (sort != null) {
            this.orders = Collections.singletonList(new OrderItem(sort.getField(), sort.isAsc()));
        }
    }

    public List<OrderItem> orders() {
        return orders != null ? orders : Collections.emptyList();
    }

    @Override
    public List<T> getRecords() {
        return records;
    }

    @Override
    public MybatisPlusPage<T> setRecords(List<T> records) {
        this.records = records;
        return this;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public MybatisPlusPage<T> setTotal(long total) {
        this.total = total;
        return this;
    }

    public long getSize() {
        return size;
    }

    @Override
    public MybatisPlusPage<T> setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public long getCurrent() {
        return current;
    }

    @Override
    public MybatisPlusPage<T> setCurrent(long current) {
        this.current = current;
        return this;
    }

}
