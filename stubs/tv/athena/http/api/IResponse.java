// Stand-in for the athena SDK's http response interface: status, headers and the body converted to the requested type.
package tv.athena.http.api;

import java.util.Map;

public interface IResponse<T> {
    int getStatusCode();

    Map<String, String> getHeaders();

    T getResult();

    IRequest<T> getRequest();
}
