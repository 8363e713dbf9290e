/*
 * Checks where the launch screen sends the user. Each test builds a fresh splash, advances the
 * main looper two seconds so its delayed routing runs, and reads the class of the activity it
 * started. A saved staff_token should lead to home; without one, the splash should lead to
 * sign-in.
 */
package com.prironix.POSERVA.main

import com.prironix.POSERVA.main.home.HomeActivity
import com.prironix.POSERVA.main.signin.SigninActivity
import com.prironix.POSERVA.utilities.Methods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launcher routes to sign-in without a saved staff token and to home with one. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun routesToSigninWithoutToken() {
        assertEquals(SigninActivity::class.java.name, nextScreen())
    }

    @Test
    fun routesToHomeWithToken() {
        // commit writes synchronously, so the token is saved before the splash reads it.
        Methods.getSP().edit().putString("staff_token", "token-1").commit()
        assertEquals(HomeActivity::class.java.name, nextScreen())
    }
}
