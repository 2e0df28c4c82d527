/*
 * Builds the home screen's view binding by hand from the inflated layout. If the push feature
 * exists, it then asks the UnifiedPush connector to settle on a distributor.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import mozilla.components.feature.unifiedpush.DistributorChoiceCallback
import mozilla.components.feature.unifiedpush.UnifiedPushProcessor
import org.mozilla.fenix.databinding.ActivityHomeBinding
import org.unifiedpush.android.connector.UnifiedPush

/**
 * The launcher activity: shows the home layout through [ActivityHomeBinding].
 */
open class HomeActivity : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the cast throws if the layout's root is not a FrameLayout.
        val root = layoutInflater.inflate(R.layout.activity_home, null) as FrameLayout
        binding = ActivityHomeBinding(
            root,
            root.findViewById(R.id.debugOverlay),
            root.findViewById(R.id.navigationToolbarStub),
            root.findViewById(R.id.rootContainer),
        )
        // The hand-built binding's root becomes the activity's content, so the three views found
        // above belong to the shown hierarchy.
        setContentView(binding.rootView)
        // The connector picks a distributor only for an activity (the acknowledged one, else the
        // default or only one installed); then the callback registers the default instance and
        // every stored scope with it.
        UnifiedPushProcessor.instance?.let { push ->
            UnifiedPush.tryUseCurrentOrDefaultDistributor(this, DistributorChoiceCallback(push) {})
        }
    }
}
