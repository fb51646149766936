// Stand-in for okhttp3.Call (renamed): client.newCall(request).
package unnamed;

import java.io.IOException;

public final class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Each execute makes a new OkHttp call, whereas OkHttp throws on a second execute of one call.
     */
    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.okHttp.newCall(request.request).execute());
    }
}
