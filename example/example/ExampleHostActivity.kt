// The example host: an Activity that plays the game's part. It installs what a device has (the key
// store stand-in), initialises FSHome, prints the events it hears and opens the home UI once it is
// available.
package example

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.talrira.home.FSHome
import com.talrira.home.FSHomeEvent
import com.talrira.home.FSHomeEventDispatcher
import com.talrira.home.FSHomeEventListener
import com.talrira.home.common.FSHomeConfig
import stubs.AndroidKeyStoreStub

class ExampleHostActivity : ComponentActivity() {
    private val listener = FSHomeEventListener { event ->
        println("FSHome event: $event")
        if (event == FSHomeEvent.UIAvailable) runOnUiThread { FSHome.open(this, isHome = true, useActivity = false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidKeyStoreStub.install()
        synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.add(listener) }
        FSHome.initialise(this, FSHomeConfig(gameId = "puzzle"))
    }

    override fun onDestroy() {
        synchronized(FSHomeEventDispatcher.listeners) { FSHomeEventDispatcher.listeners.remove(listener) }
        super.onDestroy()
    }
}
