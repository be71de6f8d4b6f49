// Stand-in for the app's backend: one endpoint of the local server.
package backend;

public interface Endpoint {
    Reply handle(Call call, Store store) throws Exception;
}
