/*
 * Wraps another ResultSupplier. Each get() calls it, casts the result to AdPayload and returns it
 * inside a new ResponseHolder.
 */
package app.wrap;

import responses.AdPayload;
import responses.ResponseHolder;

import suppliers.ResultSupplier;

public final class ResultWrapper implements ResultSupplier {

    public final Object source;

    public ResultWrapper(ResultSupplier resultSupplier) {
        source = resultSupplier;
    }

    @Override
    public final Object get() {
        Object obj = ((ResultSupplier) source).get();
        return new ResponseHolder((AdPayload) obj);
    }
}
