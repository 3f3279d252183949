/*
 * Shows the registration screen, whose view model comes from Koin after this fragment loads the
 * register module at construction. The view model is bound into the data-binding layout, and a
 * toast appears whenever the observed register state is flagged. The module is unloaded again in
 * onDestroyView.
 */
package com.callaTra.callaTra.landing.register.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.callaTra.callaTra.R
import com.callaTra.callaTra.landing.binding.RegisterBinding
import com.callaTra.callaTra.landing.register.di.registerModule
import com.callaTra.callaTra.landing.profile.state.RegisterViewModel
import org.koin.android.ext.android.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class RegisterFragment : Fragment() {
    /**
     * Resolved on first use in onCreateView, which is after init has loaded registerModule;
     * resolving earlier would find no definition.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        get<RegisterViewModel>()
    }

    private lateinit var binding : RegisterBinding

    init {
        loadKoinModules(registerModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.registerState.observe(viewLifecycleOwner, Observer {
            if (it.isFlagged) Toast.makeText(context, "Registration Success", Toast.LENGTH_LONG).show()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        // Uses the view's lifecycle so LiveData bindings stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.registerViewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unloadKoinModules(registerModule)
    }
}
