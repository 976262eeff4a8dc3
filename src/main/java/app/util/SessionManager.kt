package app.util

import android.content.Context

/** Keeps the Instagram session that InstagramLoginActivity read from the sign-in page's cookies. */
class SessionManager(context: Context) {

    private val prefs = context.getSharedPreferences("instagram_session", Context.MODE_PRIVATE)

    fun saveSession(userId: String, sessionId: String) {
        prefs.edit().putString("user_id", userId).putString("session_id", sessionId).apply()
    }

    /** The stored "user_id" and "session_id", or null when no one has signed in. */
    fun readSession(): Map<String, String>? {
        val userId = prefs.getString("user_id", null) ?: return null
        return mapOf("user_id" to userId, "session_id" to prefs.getString("session_id", "")!!)
    }

    /** The session as the cookie Instagram reads, or null without a session. */
    fun cookie(): String? = readSession()?.let { "ds_user_id=" + it["user_id"] + "; sessionid=" + it["session_id"] }
}
