/*
 * Singleton result for absent data, fixed at status 204 with null data.
 */
package com.gitee.alveno.webtools.vo.result.data;

public final class EmptyDataResult<D> extends CommonResult<D> {

    public static final EmptyDataResult EMPTY_DATA_RESULT = new EmptyDataResult();

    private EmptyDataResult() {
        // These calls go through super because this class's own setters ignore every argument.
        super.setData(null);
        super.setStatusCode(204);
    }

    // the shared instance must stay unchanged
    @Override
    public final void setStatusCode(int statusCode) {

    }

    @Override
    public final void setData(D data) {

    }
}
