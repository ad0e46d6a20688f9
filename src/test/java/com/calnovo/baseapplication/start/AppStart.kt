package com.calnovo.baseapplication.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the app from its manifest, the
 * Application and then the launcher activity, and saves a PNG of the screen a user sees.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)
        // visible() attaches the window so the decor view gets a real size.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().visible().get()
        // Idling runs posted work so the screen is complete before it is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.screenshot system property overrides the path; the default is relative to the
        // working directory.
        val file = File(System.getProperty("start.screenshot", "target/start/home.png")).absoluteFile
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the started app: $file")
    }
}
