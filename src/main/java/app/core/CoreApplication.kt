/*
 * Keeps a list of live activities in the app's main process and, when the last one is destroyed,
 * starts a new task from it. onCreate registers LifecycleCallbacks only in the main process. The
 * callbacks add and count each activity on creation, and remove and uncount it on destruction.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import base.BaseApplication

open class CoreApplication : BaseApplication() {

    val callbacks = LifecycleCallbacks()
    var activities = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        var isMainProcess = false
        // The process counts as main only when an entry has this pid and also the application's
        // own process name.
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val myPid = android.os.Process.myPid()
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == myPid && applicationInfo.processName == processInfo.processName) {
                isMainProcess = true
                break
            }
        }
        if (isMainProcess) {
            registerActivityLifecycleCallbacks(callbacks)
        }
    }

    final override fun onTerminate() {
        super.onTerminate()
    }


    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Counts live activities, not started ones: it rises in onActivityCreated and falls in
         * onActivityDestroyed.
         */
        var startedCount: Int = 0
        var restartPending: Boolean = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
            // No launcher class is configured, so this comparison never matches
            val launcherClass: Class<*>? = null
            if (activity.javaClass == launcherClass) {
                restartPending = true
            }
            startedCount++
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            startedCount--
            if (startedCount == 0 && !restartPending) {
                try {
                    val intent = Intent(activity, null)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }
            // Cleared after the restart check, so a set flag skips exactly one restart.
            if (startedCount == 0) {
                restartPending = false
            }
        }
    }
}
