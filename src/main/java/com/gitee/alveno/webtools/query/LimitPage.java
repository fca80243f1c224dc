package com.gitee.alveno.webtools.query;

import com.gitee.alveno.webtools.error.P21Exception;

import java.io.Serializable;

/**
 * 分页查询对象
 */
public class LimitPage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 默认分页大小
     */
    public static final int DEFAULT_SIZE = 10;

    /**
     * 允许最大分页大小： 200
     */
    public static final int DEFAULT_MAX_SIZE = 200;

    /**
     * 当前页码
     */
    private long page = 1L;

    /**
     * 分页大小
     */
    private long size = DEFAULT_SIZE;

    /**
     * 通过分页查询字符串构造分页对象
     *
     * @param queryStr 分页查询字符串
     */
    public LimitPage(String queryStr) {
        // Null or empty input keeps the defaults page 1, size 10 and skips rationalization.
        if (queryStr == null || queryStr.isEmpty()) {
            return;
        }
        // "3,20" gives page 3, size 20, and "3" gives page 3 with the default size. Non-numeric
        // parts throw NumberFormatException from Long.parseLong.
        String[] split = queryStr.split(",");
        switch (split.length) {
            case 1:
                page = Long.parseLong(split[0]);
                break;
            case 2:
                page = Long.parseLong(split[0]);
                size = Long.parseLong(split[1]);
                break;
            default:
                throw new P21Exception("分页查询参数格式不正确");
        }

        // Parsed values are normalized against the default maximum of 200.
        rationalization();
    }

    /**
     * 通过页码构造分页对象，默认分页大小 不检查参数合理性
     *
     * @param page 当前页面
     */
    public LimitPage(long page) {
        this(page, DEFAULT_SIZE);
    }

    /**
     * 通过页码,分页大小构造分页对象 不检查参数合理性
     *
     * @param page 当前页码
     * @param size 分页大小
     */
    public LimitPage(long page, long size) {
        // Values are stored as given, so call rationalization() when they come from input.
        this.page = page;
        this.size = size;
    }

    /**
     * getter 页码
     *
     * @return 页码
     */
    public long getPage() {
        return page;
    }


    /**
     * getter 分页大小
     *
     * @return 分页大小
     */
    public long getSize() {
        return size;
    }



    /**
     * getter 取数限制
     *
     * @return 分页大小
     */
    public long getLimit() {
        return size;
    }

    /**
     * getter 取数开始位置
     *
     * @return 开始位置
     */
    public long getOffset() {
        // Page 3, size 20 gives offset 40. This expects page to be at least 1.
        return (page - 1) * size;
    }


    /**
     * 参数合理化
     *
     * @return 合理化后的参数
     */
    public LimitPage rationalization() {
        return rationalization(DEFAULT_MAX_SIZE);
    }

    /**
     * 参数合理化
     *
     * @param maxSize 允许的最大分页
     * @return 合理化后的参数
     */
    public LimitPage rationalization(long maxSize) {
        page = (page >= 1 ? page : 1);
        // An out-of-range size falls back to the default 10 rather than being clamped, e.g. size
        // 500 becomes 10.
        size = (size >= 1 && size <= maxSize ? size : DEFAULT_SIZE);
        return this;
    }

    /**
     * 参数合理化 Excel 2003版本
     *
     * @return 合理化后的参数
     */
    public LimitPage xlsMaxRow() {
        return rationalization(65536);
    }

    /**
     * 参数合理化 Excel 2007版本
     *
     * @return 合理化后的参数
     */
    public LimitPage xlsxMaxRow() {
        return rationalization(1048576);
    }

    /**
     * 构造Mysql 分页语句
     * eg: page 1, size 20 -> limit 20 offset 0
     * @return Mysql 分页语句
     */
    public String mysql() {
        return "limit " + getLimit() + " offset " + getOffset();
    }

}
