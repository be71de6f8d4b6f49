// Stand-in for the athena SDK's http service: its config sets the shared client's timeouts and interceptors.
package tv.athena.http.api

interface IHttpService {
    fun config(): IHttpConfig
}
