/*
 * Parses a time period string into a start and end LocalDateTime. A single value's length picks
 * its precision, and the end is start plus one of that unit; a value with '~' gives both bounds
 * directly. get reads fixed-position number fields through parse and fills missing trailing fields
 * with their lowest value.
 */
package com.gitee.alveno.webtools.query;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.error.defines.ParamErr;

import java.io.Serializable;
import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;

/**
 * 时间范围类
 */
public final class TimeRange implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 时间范围开始时间
     */
    private final LocalDateTime start;

    /**
     * 时间范围结束时间
     */
    private final LocalDateTime end;

    /**
     * 时间区域构造方法
     *
     * @param timeRangeStr 时间范围字符串
     */
    public TimeRange(String timeRangeStr) {
        ParamErr.NOT_NULL.notBlank(timeRangeStr, "时间范围");
        String s = StringUtils.trim(timeRangeStr);
        // The trimmed length selects the form: 4 year, 7 month, 10 day, 13 hour, 16 minute; e.g.
        // 2021-02 gives start 2021-02-01T00:00 and end 2021-03-01T00:00.
        switch (s.length()) {
            case 4:
                //xxxx
                this.start = get(s);
                this.end = start.plusYears(1);
                break;
            case 7:
                //xxxx-xx
                this.start = get(s);
                this.end = start.plusMonths(1);
                break;
            case 10:
                //xxxx-xx-xx
                this.start = get(s);
                this.end = start.plusDays(1);
                break;
            case 13:
                //xxxx-xx-xx xx
                this.start = get(s);
                this.end = start.plusHours(1);
                break;
            case 16:
                //xxxx-xx-xx xx:xx
                this.start = get(s);
                this.end = start.plusMinutes(1);
                break;
            // Each of these lengths is two equal-length values joined by '~', e.g. 9 = 4 + 1 + 4;
            // 2021~2022 gives start 2021-01-01T00:00 and end 2022-01-01T00:00, with end taken as
            // written and not advanced by a unit.
            case 9:
            case 15:
            case 21:
            case 27:
            case 33:
                //xxxx~xxxx
                //xxxx-xx~xxxx-xx
                //xxxx-xx-xx~xxxx-xx-xx
                //xxxx-xx-xx xx~xxxx-xx-xx xx
                //xxxx-xx-xx xx:xx~xxxx-xx-xx xx:xx
                String[] split = s.split("~");
                ParamErr.ILLEGAL.isTrue(split.length == 2, "时间范围");
                this.start = get(split[0]);
                this.end = get(split[1]);
                break;
            default:
                // Because throwErr is an ordinary call, Java's definite-assignment rule still
                // requires both final fields to get values on this path.
                ParamErr.ILLEGAL.format("时间范围").throwErr();
                this.start = LocalDateTime.MIN;
                this.end = LocalDateTime.MAX;
        }
    }


    /**
     * 从字符串构造时间对象
     *
     * @param value 字符串值
     * @return 时间对象
     */
    private static LocalDateTime get(String value) {
        int year = parse(value, 0, 4);
        int month = parse(value, 5, 7);
        int day = parse(value, 8, 10);
        int hour = parse(value, 11, 13);
        int minute = parse(value, 14, 16);

        ParamErr.ILLEGAL.isTrue(year != -1, "年份");
        // A missing month or day becomes 1 and a missing hour or minute becomes 0, so 2021 yields
        // 2021-01-01T00:00.
        month = month == -1 ? 1 : month;
        ParamErr.BETWEEN.isTrue(month >= 1 && month <= 12, "月份", 1, 12);
        day = day == -1 ? 1 : day;
        ParamErr.BETWEEN.isTrue(day >= 1 && day <= 31, "日期", 1, 31);
        hour = hour == -1 ? 0 : hour;
        ParamErr.BETWEEN.isTrue(hour >= 0 && hour <= 23, "小时", 0, 23);
        minute = minute == -1 ? 0 : minute;
        ParamErr.BETWEEN.isTrue(minute >= 0 && minute <= 59, "分钟", 0, 59);
        // Day 31 passes the range check for every month, so LocalDateTime.of can still reject a
        // date like 2021-02-30; that exception is wrapped in P21Exception.
        try {
            return LocalDateTime.of(year, month, day, hour, minute);
        } catch (Exception e) {
            throw new P21Exception(e);
        }
    }

    /**
     * 将字符串中指定的子串转换为int
     *
     * @param text  文本
     * @param start 子串开始位置(包含)
     * @param end   子串的结束位置(不包含)
     * @return int值
     */
    private static int parse(String text, int start, int end) {

        // StringUtils.substring clamps indices past the end, so a shorter value yields an empty
        // string and hence -1 instead of an index error.
        String s = StringUtils.substring(text, start, end);
        if (StringUtils.isBlank(s)) {
            return -1;
        }
        int ret;
        try {
            ret = Integer.parseInt(s);
        } catch (Exception e) {
            ParamErr.PATTERN.format(s).throwErr();
            ret = -1;
        }
        return ret;
    }


    /**
     * getter
     *
     * @return 时间范围开始时间
     */
    public LocalDateTime getStart() {
        return start;
    }

    /**
     * getter
     *
     * @return 时间范围结束时间
     */
    public LocalDateTime getEnd() {
        return end;
    }


    @Override
    public String toString() {
        return "TimeRange{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }

}
