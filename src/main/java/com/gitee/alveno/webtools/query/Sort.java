/*
 * Parses a sort rule such as userName or userName~desc into a snake_case column name and a
 * direction. All parsing happens in the constructor; isSortable and check only compare the stored
 * field with a caller-supplied set, and toString renders it as column then asc or desc.
 */
package com.gitee.alveno.webtools.query;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.error.defines.ParamErr;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 排序参数
 */
public class Sort {

    /**
     * 字段名
     */
    private final String field;

    /**
     * 是否是正序
     */
    private final boolean asc;

    /**
     * 正序关键字
     */
    private static final String ASC = "asc";

    /**
     * 逆序关键字
     */
    private static final String DESC = "desc";

    /**
     * 构造方法
     *
     * @param sortStr 排序规则字符串
     */
    public Sort(String sortStr) {
        int splitIndex = StringUtils.indexOf(sortStr, '~');
        if (splitIndex == -1) {
            // Each capital letter gets a leading underscore and the result is lowercased, so
            // userName becomes user_name; with no '~' the order defaults to ascending.
            this.field = sortStr.replaceAll("[A-Z]", "_$0").toLowerCase();
            this.asc = true;
            return;
        }

        this.field = StringUtils.substring(sortStr, 0, splitIndex)
                .replaceAll("[A-Z]", "_$0").toLowerCase();

        // Everything after the first '~' is the direction, matched ignoring case: createTime~DESC
        // gives create_time, descending, while createTime~ or any other word throws P21Exception.
        String sortRole = StringUtils.substring(sortStr, splitIndex + 1);

        if (ASC.equalsIgnoreCase(sortRole)) {
            this.asc = true;
        } else if (DESC.equalsIgnoreCase(sortRole)) {
            this.asc = false;
        } else {
            throw new P21Exception("排序规则错误");
        }

    }


    /**
     * 是否能按这个规则排序
     *
     * @param fields 可排序字段
     * @return 是否能按这个规则排序
     */
    public boolean isSortable(Set<String> fields) {
        // A null set allows nothing, and the match uses the converted snake_case name, so the set
        // must hold snake_case names.
        return fields != null && fields.contains(field);
    }

    /**
     * 检查排序参数是否合理
     *
     * @param fields 字段名
     */
    public void check(Set<String> fields) {
        ParamErr.UN_SORT.isTrue(isSortable(fields), field);
    }

    /**
     * getter
     *
     * @return 字段名
     */
    public String getField() {
        return field;
    }


    /**
     * getter
     *
     * @return 是否是正序
     */
    public boolean isAsc() {
        return asc;
    }

    @Override
    public String toString() {
        return field + " " + (asc ? ASC : DESC);
    }

}
