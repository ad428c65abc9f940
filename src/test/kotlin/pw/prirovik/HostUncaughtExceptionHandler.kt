package pw.prirovik

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android always has a default uncaught-exception handler (the runtime's), to which
 * PriroVikApplication's crash logger hands each crash on; the test JVM has none, so the logger would
 * end the forked JVM with System.exit. This listener (surefire's `listener` property) plays the
 * host's part from the start of the run: it prints the exception and lets that thread die.
 */
class HostUncaughtExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception in thread ${thread.name}:")
            e.printStackTrace()
        }
    }
}
