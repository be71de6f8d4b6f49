// Stand-in for the athena SDK's http request interface: one request sent on OkHttp, cancellable.
package tv.athena.http.api;

import java.util.Map;

public interface IRequest<T> {
    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    Object getTag();

    void cancel();

    boolean isCanceled();
}
