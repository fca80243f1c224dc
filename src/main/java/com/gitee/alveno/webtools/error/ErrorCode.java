/*
 * Holds an immutable six-digit error number packed from a project number, an ErrorType digit and a
 * three-digit sequence, and derives further codes of the same type through increase. The part-wise
 * constructor multiplies out the pieces, the int constructor takes a finished number, and increase
 * goes back through the int constructor with the sum, so every new instance passes a range check.
 * Equality, hashing and the text form all rest on the single packed int.
 */
package com.gitee.alveno.webtools.error;

import java.io.Serializable;

/**
 * 错误码
 * <p>
 * 错误码由6位数字组成：2位项目号(最大99)，1位错误类型码，3位变号
 * <p>
 * 例如默认项目中客户端类型错误的首个错误码为 <code>004000</code>，其中：<br>
 * <ul>
 *     <li>00: 项目为默认项目</li>
 *     <li>4: 错误类型为客户端类型错误</li>
 *     <li>000: 变号000</li>
 * </ul>
 */
public final class ErrorCode implements Serializable {
    /**
     * Packed as project*10000 + type*1000 + sequence and fixed after construction.
     */
    private final int code;

    /**
     * 3位变号的最大值
     */
    private static final int MAX_NUM = 999;

    /**
     * 最大错误码数字数量
     */
    private static final int MAX_ERR_CODE = 999999;

    /**
     * Takes a finished number from 0 up to 999998 and does not check its digits as separate parts.
     */
    public ErrorCode(int code) {
        if (code < 0 || code >= MAX_ERR_CODE) {
            throw new IllegalArgumentException("错误码数字变号范围不正确");
        }
        this.code = code;
    }

    /**
     * Project must be 0..99 and num 0..999, and the type supplies its own digit. Example: project
     * 0, CLIENT (4), num 0 gives 0 + 4000 + 0 = 4000.
     */
    public ErrorCode(byte project, ErrorType type, short num) {
        boolean check = project >= 0 && project <= 99;
        check = check && (num >= 0 && num <= MAX_NUM);
        if (!check) {
            throw new IllegalArgumentException("错误码格式参数不正确");
        }
        this.code = project * 10000 + type.getTypeNum() * 1000 + num;
    }

    public ErrorCode(byte project, ErrorType type) {
        this(project, type, (short) 0);
    }

    /**
     * 增长代码
     *
     * @param num 增长步长
     * @return 新的{@link ErrorCode}
     */
    public ErrorCode increase(int num) {
        // A zero or negative step is refused, so any result is strictly greater than this code.
        if (num <= 0) {
            throw new IllegalArgumentException("增长步长不能<=0");
        }
        // Only the last three digits grow, up to 999. Example: 8000.increase(5) gives 8005.
        if (code % 1000 + num <= MAX_NUM) {
            return new ErrorCode(code + num);
        }
        // Going past 999 would carry into the type digit, so it throws instead. Example:
        // 8998.increase(2) fails because 998 + 2 = 1000.
        throw new RuntimeException("错误编码溢出,[" + this.toString() + "]已是当前类型编码最大值");
    }

    /**
     * 增长代码
     *
     * @return 新的{@link ErrorCode}
     */
    public ErrorCode increase() {
        return increase(1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an exact ErrorCode class can match, and two codes are equal when their packed
        // numbers are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ErrorCode errorCode = (ErrorCode) o;
        return errorCode.code == this.code;
    }

    @Override
    public int hashCode() {
        // The packed number itself is the hash, which keeps it consistent with equals.
        return code;
    }

    @Override
    public String toString() {
        // Prints the bare decimal number without zero padding, so the default-project client code
        // shows as 4000, not 004000.
        return String.valueOf(code);
    }

    public int getCode() {
        return code;
    }
}
