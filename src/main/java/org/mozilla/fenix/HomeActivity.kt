package org.mozilla.fenix

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.mozilla.fenix.databinding.ActivityHomeBinding

/**
 * The launcher activity: shows the home layout through [ActivityHomeBinding].
 */
open class HomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_home, null) as FrameLayout
        binding = ActivityHomeBinding(
            root,
            root.findViewById(R.id.debugOverlay),
            root.findViewById(R.id.navigationToolbarStub),
            root.findViewById(R.id.rootContainer),
        )
        setContentView(binding.rootView)
    }
}
