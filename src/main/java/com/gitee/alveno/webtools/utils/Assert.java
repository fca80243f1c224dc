package com.gitee.alveno.webtools.utils;

import com.gitee.alveno.webtools.error.P21Exception;
import com.gitee.alveno.webtools.error.defines.ServerErr;
import com.gitee.alveno.webtools.vo.result.error.ErrorMessage;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据验证mini类
 */
public class Assert {

    /**
     * 私有化构造
     */
    private Assert() {
    }

    /**
     * 对象是否满足条件
     *
     * @param expression 条件表达式
     * @param message    错误信息
     * @param args       错误信息格式化参数数组
     * @throws P21Exception 不满足条件,错误信息
     */
    public static void isTrue(boolean expression, ErrorMessage message, Object... args) throws P21Exception {
        // A true expression returns at once, without formatting the message.
        if (expression) {
            return;
        }

        ErrorMessage formatted;
        // A null message falls back to the generic server error, and args are then ignored.
        if (message != null) {
            formatted = message.format(args);
        } else {
            formatted = ServerErr.SERVER_ERR.getMessage();
        }

        // A false expression always ends in a P21Exception carrying the formatted message.
        throw new P21Exception().error(formatted);
    }

    /**
     * 对象是否不满足条件
     *
     * @param expression 条件表达式
     * @param message    错误信息
     * @param args       错误信息格式化参数数组
     * @throws P21Exception 满足条件,错误信息
     */
    public static void isFalse(boolean expression, ErrorMessage message, Object... args) throws P21Exception {
        // Inverts the condition. Null message handling is the same as in isTrue.
        isTrue(!expression, message, args);
    }

    /**
     * 对象为null
     *
     * @param object  对象
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 非null,错误信息
     */
    public static void isNull(Object object, ErrorMessage message, Object... args) throws P21Exception {
        isTrue(object == null, message, args);
    }

    /**
     * 对象非null
     *
     * @param object  对象
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 为null,错误信息
     */
    public static void isNotNull(Object object, ErrorMessage message, Object... args) throws P21Exception {
        isTrue(object != null, message, args);
    }

    /**
     * 字符串为非空
     *
     * @param str     字符串
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 空白,错误信息
     */
    public static void notBlank(String str, ErrorMessage message, Object... args) throws P21Exception {
        // Null, empty and whitespace-only strings all fail.
        isTrue(StringUtils.isNotBlank(str), message, args);
    }

    /**
     * 集合为非空
     *
     * @param coll    集合
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 空,错误信息
     */
    public static void notEmpty(Collection<?> coll, ErrorMessage message, Object... args) throws P21Exception {
        // A null collection counts as empty and fails.
        isTrue(coll != null && !coll.isEmpty(), message, args);
    }

    /**
     * Map为非空
     *
     * @param map     Map
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 空,错误信息
     */
    public static void notEmpty(Map<?, ?> map, ErrorMessage message, Object... args) throws P21Exception {
        isTrue(map != null && !map.isEmpty(), message, args);
    }

    /**
     * 数组为非空
     *
     * @param array   数组
     * @param message 错误信息
     * @param args    错误信息格式化参数
     * @throws P21Exception 空,错误信息
     */
    public static void notEmpty(Object[] array, ErrorMessage message, Object... args) throws P21Exception {
        // A null array counts as empty. An array holding only nulls passes.
        isTrue(array != null && array.length > 0, message, args);
    }


}
