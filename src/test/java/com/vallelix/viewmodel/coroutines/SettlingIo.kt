package com.vallelix.viewmodel.coroutines

import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Dispatchers.IO, counting the blocks it has still to run, so that a test can wait until the work
 * its view models started has ended and every result is folded into the state on the main looper.
 */
class SettlingIo : CoroutineDispatcher() {

    private val running = AtomicInteger()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        running.incrementAndGet()
        Dispatchers.IO.dispatch(context) {
            try {
                block.run()
            } finally {
                running.decrementAndGet()
            }
        }
    }

    fun settle() {
        val mainLooper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        do {
            mainLooper.idle()
            // A block posts its results to the main looper before it counts itself done.
            val settled = running.get() == 0 && mainLooper.isIdle
            if (!settled) Thread.sleep(1)
        } while (!settled && System.currentTimeMillis() < deadline)
        assertTrue("IO work still running", running.get() == 0)
    }
}
