package pw.prirovik.core.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The application context, set once by PriroVikApplication. It also counts the started activities,
 * so the app is in the foreground while at least one of them is visible.
 */
object AppContext {
    private lateinit var appContext: Context
    private var startedActivities = 0

    // Both forms are read by callers; the JVM name keeps the getter apart from getContext().
    @get:JvmName("context")
    val context: Context get() = appContext

    fun getContext(): Context = appContext

    fun isAppInForeground(): Boolean = startedActivities > 0

    fun init(ctx: Context) {
        appContext = ctx.applicationContext ?: ctx
        // A new application has no activity started yet (tests start one per test in this JVM).
        startedActivities = 0
        (appContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            override fun onActivityStopped(activity: Activity) { startedActivities = (startedActivities - 1).coerceAtLeast(0) }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
