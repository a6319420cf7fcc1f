package ar.com.valrorel.prm.data

/** How this library tells the app that the PRM service refused a play, with the HTTP status code. */
interface IGetPlayerErrorCodeMediator {
    operator fun invoke(statusCode: String)
}
