package com.callaTra.callaTra

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.callaTra.callaTra.ui.MainActivity
import com.callaTra.callaTra.ui.SplashFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: the app starts as Android starts it (CallatraApplication, then
 * MainActivity) under Robolectric, settles past the splash, prints the texts on the screen and
 * saves a picture of it to target/screens/start.png. The backend stand-in runs in-process and the
 * app is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val backend = Backend()
        try {
            startApp()
        } finally {
            backend.stop()
        }
    }

    private fun startApp() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { activity.currentScreen().let { it != null && it !is SplashFragment } }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                val root = activity.window.decorView
                println("Screen: " + activity.currentScreen()!!.javaClass.simpleName)
                root.visibleTexts().forEach { println("  " + it) }
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/screens/start.png")
                file.parentFile!!.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved " + file.absolutePath)
            }
        }
    }
}
