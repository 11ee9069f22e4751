/*
 * Subclasses turn an OkHttp Response into T and may throw any Throwable.
 */
package unnamed;

import okhttp3.Response;

/**
 * A request callback's base: it turns the raw response into the value the callback hands on.
 */
public abstract class BaseResponseConverter<T> {
    public abstract T convertResponse(Response response) throws Throwable;
}
