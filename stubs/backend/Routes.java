// Stand-in for the app's backend: the table of endpoint groups the local server answers.
package backend;

final class Routes {
    private Routes() {
    }

    static void install(BackendServer server) {
        ShellEndpoints.install(server);
        LoginEndpoints.install(server);
        HomeEndpoints.install(server);
        AccountEndpoints.install(server);
        PracticeEndpoints.install(server);
        SearchEndpoints.install(server);
        VideoEndpoints.install(server);
        AbTestEndpoints.install(server);
        CommunityEndpoints.install(server);
        MistakeEndpoints.install(server);
        NoteEndpoints.install(server);
        HistoryEndpoints.install(server);
        PostEndpoints.install(server);
        FollowEndpoints.install(server);
        MockEndpoints.install(server);
        GameEndpoints.install(server);
        DailyEndpoints.install(server);
        ScheduleEndpoints.install(server);
        RecordEndpoints.install(server);
        ReviewEndpoints.install(server);
    }
}
