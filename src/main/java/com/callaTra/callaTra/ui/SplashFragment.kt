/*
 * Shows the splash screen for 2.5 seconds, then asks SplashViewModel to check the user session and
 * routes on the answer. An enabled TextFlag means there is a session, and the saved
 * onboarding_step picks the screen to resume. A step of zero or less, including the default -1,
 * goes to the dashboard. A disabled flag with non-null text sends the user to the landing graph.
 * The login and contact Koin modules are loaded when the fragment is constructed and unloaded in
 * onDestroy.
 */
package com.callaTra.callaTra.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.di3.contactModule
import com.callaTra.callaTra.landing.di.loginModule
import com.callaTra.callaTra.viewmodel.SplashViewModel
import com.callaTra.callaTra.viewmodel.TextFlag
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    val viewModel: SplashViewModel by inject()
    val preferences: SharedPreferences by inject()

    init { loadKoinModules(loginModule); loadKoinModules(contactModule) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_splash")
        viewModel.getSessionLiveData().observe(viewLifecycleOwner, Observer<TextFlag> { customText ->
            when {
                customText.isEnabled -> {
                    val onboardingStep = preferences.getInt("onboarding_step", -1)
                    when {
                        // Steps 2 to 5 each map to one destination, and step 3 opens payment
                        // details with the onboarding flag set. Step 1, or any step above 5,
                        // matches no branch and leaves the splash on screen.
                        onboardingStep > 0 -> when (onboardingStep) {
                            2 -> findNavController().navigateSafe(R.id.action_splash_to_addProduct, R.id.splashFragment)
                            3 -> findNavController().navigateSafe(R.id.action_splash_to_paymentDetails, R.id.splashFragment, Bundle().apply { putBoolean("onboarding", true) })
                            4 -> findNavController().navigateSafe(R.id.action_splash_to_shareProduct, R.id.splashFragment)
                            5 -> findNavController().navigateSafe(R.id.action_splash_to_dashboard, R.id.splashFragment)
                        } else -> findNavController().navigateSafe(R.id.action_splash_to_dashboard, R.id.splashFragment)
                    }
                }
                // Reached only when the flag is disabled. If the text is also null, no navigation
                // happens.
                customText.text != null -> {
                    findNavController().navigateSafe(R.id.action_splash_to_landing_nav_graph, R.id.splashFragment)
                }
            }
        })
        // Handler() binds to the calling thread's looper, here the main thread. The session result
        // arrives through the observer above.
        Handler().postDelayed({ viewModel.checkUserSession() }, 2500L)
    }

    override fun onFragmentResumed() {}

    /**
     * Back finishes the host activity instead of popping the back stack.
     */
    override fun onBackPressed() { activity?.finish() }

    /**
     * Modules are unloaded in the reverse of the order they were loaded in init.
     */
    override fun onDestroy() { super.onDestroy(); unloadKoinModules(contactModule); unloadKoinModules(loginModule) }
}
