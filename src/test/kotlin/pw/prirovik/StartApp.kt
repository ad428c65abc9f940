package pw.prirovik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pw.prirovik.androidApp.AppActivity
import pw.prirovik.core.network.SERVER_SETTING
import pw.prirovik.server.startStubServer
import stubs.keystore.AndroidKeyStoreStub

/**
 * The start (README): stubs/server in this JVM, then the app as Android starts it —
 * PriroVikApplication, then AppActivity from the launcher — under Robolectric. This does the host's
 * part only: the server setting, the keystore's stand-in, and the start-up provider that a device
 * runs for WorkManager. Each screen's text is printed and drawn to target/start/<n>.png.
 * Not a test: surefire runs it only by name (`mvn -B test -Dtest=StartApp`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = startStubServer()
        System.setProperty(SERVER_SETTING, server.baseUrl)
        AndroidKeyStoreStub.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "pw.prirovik.androidx-startup")
        // Frame by frame up to the first screen with text, the startup gate, which is held there
        // until it is shown; then the app runs on until the gate has opened the next screen.
        compose.mainClock.autoAdvance = false
        val app = ActivityScenario.launch(AppActivity::class.java)
        while (screenText().isEmpty()) compose.mainClock.advanceTimeByFrame()
        val gate = show(app, 1)
        compose.mainClock.autoAdvance = true
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            screenText() != gate
        }
        show(app, 2)
        server.stop()
    }

    private fun screenText() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.joinToString(" | ")

    private fun show(app: ActivityScenario<AppActivity>, n: Int): String {
        val text = screenText()
        val out = File("target/start/$n.png").apply { parentFile!!.mkdirs() }
        app.onActivity {
            val root = it.findViewById<View>(android.R.id.content)!!
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            out.outputStream().use { png -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, png) }
        }
        println("Screen $n: $text\n  screenshot: ${out.absolutePath}")
        return text
    }
}
