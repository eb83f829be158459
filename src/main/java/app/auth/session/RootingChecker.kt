/*
 * dismiss checks four fixed paths in list order and throws SecurityException at the first one that
 * exists. If none of them exists, it returns and the caller goes on.
 */
package app.auth.session

import app.kis.di.Dismissible
import java.io.File

/**
 * Refuses to go on on a rooted device: one with an `su` binary on the usual paths.
 */
class RootingChecker : Dismissible {
    override fun dismiss() {
        if (SU_PATHS.any { File(it).exists() }) throw SecurityException("Rooted device")
    }

    companion object {
        private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
    }
}
