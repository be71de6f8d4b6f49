// Stand-in for the athena SDK's response interceptor: told of every finished request with its cost.
package tv.athena.http.api;

public interface IResponseInterceptor {
    void intercept(IRequest<?> request, IResponse<?> response, long cost, Throwable throwable);
}
