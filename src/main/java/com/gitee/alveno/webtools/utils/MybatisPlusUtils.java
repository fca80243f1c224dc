package com.gitee.alveno.webtools.utils;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.gitee.alveno.webtools.entity.SoftDeleteEntity;
import com.gitee.alveno.webtools.error.defines.ParamErr;
import com.gitee.alveno.webtools.query.AbstractQuery;
import com.gitee.alveno.webtools.query.LimitPage;
import com.gitee.alveno.webtools.query.Sort;
import com.gitee.alveno.webtools.vo.page.MybatisPlusPage;
import com.gitee.alveno.webtools.vo.page.Page;
import com.gitee.alveno.webtools.vo.page.PageImpl;

import java.util.Set;

/**
 * Mybatis Plus 工具类
 */
public class MybatisPlusUtils {

    /**
     * 私有化构造
     */
    private MybatisPlusUtils() {
    }


    /**
     * 分页转换
     *
     * @param limitPage 数据层分页
     * @param <T>       分页对象类型
     * @return 分页对象
     */
    public static <T> MybatisPlusPage<T> convert(LimitPage limitPage) {
        ParamErr.NOT_NULL.isNotNull(limitPage, "分页对象");
        // Page and size are passed as they are, with no rationalization here.
        return new MybatisPlusPage<>(limitPage.getPage(), limitPage.getSize());
    }

    /**
     * 分页转换
     *
     * @param query 查询对象
     * @param <T>   分页对象类型
     * @return 分页对象
     */
    public static <T> MybatisPlusPage<T> convert(AbstractQuery query) {
        // No sortable fields are given, so any query carrying a sort is rejected. Queries without
        // a sort pass.
        return convert(query, null);
    }

    /**
     * 分页转换,可按照指定字段排序
     *
     * @param query           查询对象
     * @param enableSortField 可排序字段
     * @param <T>             分页对象类型
     * @return 分页对象
     */
    public static <T> MybatisPlusPage<T> convert(AbstractQuery query, Set<String> enableSortField) {
        ParamErr.NOT_NULL.isNotNull(query, "查询条件");
        // getPage() never returns null, so a query without a page gives page 1, size 10.
        MybatisPlusPage<T> page = convert(query.getPage());
        Sort sort = query.getSort();
        if (sort != null) {
            // The field is checked against the allowed set before being applied. A rejected field
            // raises UN_SORT with the field name.
            ParamErr.UN_SORT.isTrue(sort.isSortable(enableSortField), sort.getField());
            page.setOrders(sort);
        }
        return page;
    }

    /**
     * Mybatis Plus 分页对象 转换为 通用分页对象
     *
     * @param iPage 分页对象
     * @param <T>   数据类型
     * @return 通用分页对象
     */
    public static <T> Page<T> page(IPage<T> iPage) {
        if (iPage == null) {
            // A null source gives an empty page instead of null.
            return Page.emptyPage();
        }
        PageImpl<T> page = new PageImpl<>();
        // Only records, total and current page number are copied.
        page.setItems(iPage.getRecords());
        page.setTotal(iPage.getTotal());
        page.setPage(iPage.getCurrent());
        return page;
    }

    /**
     * 构造SoftDeleteUpdateWrapper
     *
     * @param <T> 实体类型
     * @return wrapper
     */
    public static <T extends SoftDeleteEntity> UpdateWrapper<T> getNotSoftDeleteUpdateWrapper() {
        // The column is named "deleteTime" as written. Updates match only rows where it is null.
        return new UpdateWrapper<T>().isNull("deleteTime");
    }

    /**
     * 构造查询SoftDeleteLambdaUpdateWrapper
     *
     * @return wrapper
     */
    public static <T extends SoftDeleteEntity> LambdaUpdateWrapper<T> getNotSoftDeleteLambdaUpdateWrapper() {
        // Same restriction, with the column resolved from the getter reference.
        return new LambdaUpdateWrapper<T>()
                .isNull(SoftDeleteEntity::getDeleteTime);
    }

}
