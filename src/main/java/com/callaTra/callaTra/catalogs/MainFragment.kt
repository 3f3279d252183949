/*
 * Hosts a catalog screen whose first spinner switches a child navigation host between the product
 * and category lists, and whose second spinner offers sorting for whichever list is shown. A pick
 * in the first spinner navigates, sets sortByPrice, then rebuilds the sort spinner's entries, so
 * the price option appears only for products. SortSelectionListener handles sort picks and reads
 * sortByPrice back from this fragment. The product view model comes from Koin scoped to the host
 * activity, and its Koin module is loaded when the fragment is built and unloaded in onDestroy.
 */
package com.callaTra.callaTra.catalogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.findChildNavController
import com.callaTra.callaTra.binding.navigate
import com.callaTra.callaTra.catalogs.databinding.SortFilterBinding
import com.callaTra.callaTra.catalogs.product.di.ProductModule as productModule
import com.callaTra.callaTra.catalogs.product.state.ProductViewModel
import com.callaTra.callaTra.core.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class MainFragment : BaseFragment() {
    private lateinit var binding: SortFilterBinding
    // true while the product list is shown, which also offers sorting by price
    var sortByPrice = false;
    /**
     * Obtained from the activity scope, so other fragments that ask for a shared ProductViewModel
     * get this same instance.
     */
    private val viewModel by sharedViewModel<ProductViewModel>()

    init {
        // Registered for the lifetime of this fragment; released again in onDestroy
        loadKoinModules(productModule)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates fragment_product_main through data binding; the layout's generated binding
        // class is SortFilterBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_main, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("load_products_main")
        view.findViewById<AppCompatSpinner>(R.id.spinner_frags).apply {
            // Entry order sets the positions used below: 0 is the product list and 1 is the
            // category list.
            adapter=ArrayAdapter(requireContext(), R.layout.spinner_item, arrayOf(this@MainFragment.resources.getString(R.string.spn_product),
                this@MainFragment.resources.getString(R.string.spn_category)))
            onItemSelectedListener = object:AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    if(position==0){
                        logEvent("products_dropdown_selected")
                        // The call is null-safe, so nothing navigates when no child controller is
                        // found under fragment_container.
                        findChildNavController(this@MainFragment,R.id.fragment_container)?.navigate(
                            R.id.action_categoryFragment_to_productFragment,
                            R.id.categoryFragment
                        )
                        sortByPrice=true
                        // Rebuilt only after the flag changes, so the sort entries match the list
                        // that is now shown, here with the price entry added.
                        updateSortSpinner()
                    }else{
                        logEvent("categories_dropdown_selected")
                        findChildNavController(this@MainFragment,R.id.fragment_container)?.navigate(
                            R.id.action_productFragment_to_categoryFragment,
                            R.id.productFragment
                        )
                        sortByPrice=false
                        updateSortSpinner()
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
        // Fills the sort spinner before any list pick; sortByPrice is still false here, so it
        // starts with only the prompt and the alphabetical entry.
        updateSortSpinner()
        view.findViewById<AppCompatSpinner>(R.id.spinner_sort).apply {
            // Passes this fragment so the listener can read sortByPrice and reach the child
            // fragments.
            onItemSelectedListener = SortSelectionListener(this@MainFragment)
        }
    }

    override fun onBackPressed() {
        // Finishes the whole activity instead of stepping back through the child navigation.
        activity?.finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        unloadKoinModules(productModule)
    }

    /**
     * Entry 0 is a "sort by" prompt, 1 is alphabetical and 2 is price, which are the positions
     * SortSelectionListener checks. requireView throws if it runs before the view exists or after
     * it is gone; it is called from onViewCreated and from the spinner callback.
     */
    private fun updateSortSpinner(){
        if(sortByPrice){
            requireView().findViewById<AppCompatSpinner>(R.id.spinner_sort).apply {
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, arrayOf(this@MainFragment.resources.getString(R.string.spn_sort_by),
                    this@MainFragment.resources.getString(R.string.spn_alphabatically),
                    this@MainFragment.resources.getString(R.string.spn_price)))
            }
        }else{
            requireView().findViewById<AppCompatSpinner>(R.id.spinner_sort).apply {
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, arrayOf(this@MainFragment.resources.getString(R.string.spn_sort_by),
                    this@MainFragment.resources.getString(R.string.spn_alphabatically)))
            }
        }
    }
}
