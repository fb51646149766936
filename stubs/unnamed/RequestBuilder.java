// Stand-in for okhttp3.Request.Builder (renamed); the byte is R8's class-merging tag and is not read.
package unnamed;

import okhttp3.Request;

public final class RequestBuilder {
    public final Request.Builder builder = new Request.Builder();

    public RequestBuilder(byte kind) {
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder method(String method, okhttp3.RequestBody body) {
        builder.method(method, body);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }
}
