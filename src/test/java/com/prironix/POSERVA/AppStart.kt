package com.prironix.POSERVA

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.prironix.POSERVA.main.SplashScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start: boots the app as Android does (MainApp, then the launcher activity), follows
 * the splash screen to the screen it opens and writes that screen to target/start-screen.png.
 * Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class AppStart {

    @Test
    fun start() {
        // Touching the lazy server starts the backend before the app boots, so the first screen's
        // calls find it listening.
        Backend.server
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Runs up to two seconds of the splash's queued main-thread work; the splash must have
        // started the next screen within that time.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        // The next screen is built from the splash's own intent, so it gets the same extras. The
        // !! fails if that intent names no component.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(android.app.Activity::class.java), next).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val file = File(System.getProperty("start.png", "target/start-screen.png"))
        writePng(activity.window.decorView, file)
        println("Started ${activity.javaClass.simpleName}; screen written to $file")
    }

    private fun writePng(view: View, file: File) {
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
