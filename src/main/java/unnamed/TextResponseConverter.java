/*
 * Converts an OkHttp response to a String through a StringConverter and closes the response before
 * returning.
 */
package unnamed;

import okhttp3.Response;

public abstract class TextResponseConverter extends BaseResponseConverter<String> {

    private StringConverter delegate = new StringConverter();

    @Override
    public String convertResponse(Response response) throws Throwable {
        String result = delegate.convert(response);
        response.close();

        return result;
    }
}
