// Stand-in for the athena SDK's request callback.
package tv.athena.http.api.callback;

import tv.athena.http.api.IRequest;
import tv.athena.http.api.IResponse;

public interface ICallback {
    void onResponse(IResponse<?> response);

    void onFailure(IRequest<?> request, Throwable e);
}
