// Stand-in for the athena SDK's list of third-party sign-in providers.
package tv.athena.thirdparty.api

enum class ThirdPartyProduct { FACEBOOK, GOOGLE }
