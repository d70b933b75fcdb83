// Starts the example host under Robolectric, with the backend stand-in running, for a few seconds.
package example

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class ExampleHostRun {
    @Test
    fun run() {
        val backend = BackendStub().start()
        val host = Robolectric.buildActivity(ExampleHostActivity::class.java).setup()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        host.pause().stop().destroy()
        backend.stop()
    }
}
