// Stand-in for the app's backend: the table of endpoint groups the local server answers.
package backend;

final class Routes {
    private Routes() {
    }

    static void install(BackendServer server) {
        ShellEndpoints.install(server);
        CommunityEndpoints.install(server);
    }
}
