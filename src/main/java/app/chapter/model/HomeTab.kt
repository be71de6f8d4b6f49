/*
 * Closed set of home tab kinds, each subclass fixing one string tag, so a when over HomeTab can
 * cover all eight without an else branch.
 */
package app.chapter.model

sealed class HomeTab(val tag: String) {

    class DailyTab : HomeTab("daily")

    class LibraryTab : HomeTab("library")

    class MeTab : HomeTab("me")

    class PushTab : HomeTab("push")

    class PracticeTab : HomeTab("practice")

    class WebTab : HomeTab("web")

    class ElseTab: HomeTab("else")

    class ProfileTab : HomeTab("profile")
}
