/*
 * Holds the status code for result types; it stays 0 until a subclass or caller sets it.
 */
package com.gitee.alveno.webtools.vo.result;

public abstract class AbstractResult<D> implements Result<D> {
    private int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }
}
