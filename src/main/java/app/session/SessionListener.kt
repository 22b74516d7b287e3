/*
 * Declares a listener contract: an enabled check, plus a callback that receives session details
 * when the session changes.
 */
package app.session

interface SessionListener {
    data class SessionDetails(
        val sessionId: String
    )

    enum class SessionType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    fun isEnabled(): Boolean

    fun onSessionChanged(session: SessionDetails)
}
