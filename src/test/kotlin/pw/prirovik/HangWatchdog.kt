package pw.prirovik

import org.junit.runner.Description
import org.junit.runner.Result
import org.junit.runner.notification.RunListener
import kotlin.concurrent.thread

/**
 * Ends a forked test JVM that hangs (surefire's own fork timeout never stops it here): when one
 * test, or the JVM's exit after the last one, takes longer than [LIMIT_MS], it prints what each
 * thread is doing and halts, so surefire reports the class as crashed instead of waiting forever.
 */
class HangWatchdog : RunListener() {
    @Volatile private var what = "start"
    @Volatile private var since = System.currentTimeMillis()

    private fun mark(now: String) { what = now; since = System.currentTimeMillis() }

    override fun testRunStarted(description: Description?) {
        mark("start")
        thread(isDaemon = true, name = "hang-watchdog") {
            while (System.currentTimeMillis() - since < LIMIT_MS) Thread.sleep(1000)
            System.err.println("HangWatchdog: $what ran for over ${LIMIT_MS / 1000} s; threads:")
            Thread.getAllStackTraces().forEach { (t, stack) ->
                System.err.println("\"${t.name}\" ${t.state}")
                stack.take(40).forEach { System.err.println("\tat $it") }
            }
            System.err.flush()
            Thread.sleep(3000) // surefire's stream flusher sends it on
            Runtime.getRuntime().halt(3)
        }
    }

    override fun testStarted(description: Description) = mark(description.displayName)
    override fun testFinished(description: Description) = mark("after ${description.displayName}")
    override fun testRunFinished(result: Result?) = mark("the exit after the last test")

    private companion object { const val LIMIT_MS = 600_000L }
}
