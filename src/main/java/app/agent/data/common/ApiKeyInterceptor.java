package app.agent.data.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the "x-api-key" header on every request, replacing any existing value.
 */
public final class ApiKeyInterceptor implements Interceptor {
    public final String apiKey;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String key = this.apiKey;
        // Removing before adding leaves exactly one x-api-key header, whatever the incoming
        // request carried.
        // Only the headers change. The url, method, body and tags carry over to the new request.
        return chain.proceed(request.newBuilder().header("x-api-key", key).build());
    }


    public ApiKeyInterceptor(String API_KEY) {
        this.apiKey = API_KEY;
    }
}
