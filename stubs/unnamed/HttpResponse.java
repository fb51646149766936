// Stand-in for okhttp3.Response (renamed): status code, body and headers of a real response.
package unnamed;

import java.io.Closeable;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpResponse implements Closeable {
    public final int code;
    public final Body body;
    public final Headers headers;
    public final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.code = response.code();
        this.body = new Body(response.body());
        this.headers = response.headers();
    }

    /** The response body; string() throws an IOException unchecked, as Kotlin callers expect. */
    public static final class Body {
        public final ResponseBody body;

        public Body(ResponseBody body) {
            this.body = body;
        }

        public String string() {
            try {
                return body.string();
            } catch (java.io.IOException e) {
                throw Body.<RuntimeException>sneaky(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T sneaky(Throwable e) throws T {
            throw (T) e;
        }
    }

    @Override
    public void close() {
        response.close();
    }
}
