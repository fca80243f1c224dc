/*
 * Lists the error categories, each with the digit it puts in the thousands place of an ErrorCode,
 * and maps a digit back to its category. Digits 6, 7 and 9 have no category.
 */
package com.gitee.alveno.webtools.error;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误类型码<br>
 */
public enum ErrorType {
    OTHER(0),
    PARAM(1),
    BUSINESS(2),
    THIRD_SERVICE(3),
    CLIENT(4),
    SERVER(5),
    AUTH(8);

    private static final Map<Integer, ErrorType> MAP;

    static {
        // Filled once at class load, after every constant exists.
        MAP = new HashMap<>(10);
        MAP.put(0, OTHER);
        MAP.put(1, PARAM);
        MAP.put(2, BUSINESS);
        MAP.put(3, THIRD_SERVICE);
        MAP.put(4, CLIENT);
        MAP.put(5, SERVER);
        MAP.put(8, AUTH);
    }

    /**
     * Overloads the generated valueOf(String); an unknown digit such as 6 throws rather than
     * returning null.
     */
    public static ErrorType valueOf(int n) {
        ErrorType t = MAP.get(n);
        if (t != null) {
            return t;
        }
        throw new IllegalArgumentException("错误类型'" + n + "'不存在");
    }

    ErrorType(int typeNum) {
        this.typeNum = typeNum;
    }

    int typeNum;

    public int getTypeNum() {
        return typeNum;
    }
}
