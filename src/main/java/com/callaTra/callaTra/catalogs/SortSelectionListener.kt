/*
 * Sends sort-spinner picks to the list shown inside MainFragment's navigation host. It reaches
 * that list by taking the first child of the fragment's child manager as a NavHostFragment and the
 * first fragment inside it. It then casts that fragment to ProductFragment or CategoryFragment,
 * depending on sortByPrice. Position 0, the prompt, does nothing.
 */
package com.callaTra.callaTra.catalogs

import android.view.View
import android.widget.AdapterView
import androidx.navigation.fragment.NavHostFragment
import com.callaTra.callaTra.catalogs.category.ui.CategoryFragment
import com.callaTra.callaTra.catalogs.product.ui.ProductFragment

class SortSelectionListener(private val fragment: MainFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if(position==1){
            try {
                // true is passed for the alphabetical entry; the price entry below passes false.
                if(fragment.sortByPrice){
                    fragment.logEvent("products_sort_alphabetic_click")
                    ((((fragment.childFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.fragments[0]) as ProductFragment).sortProducts(true))
                }else{
                    fragment.logEvent("categories_sort_alphabetic_click")
                    ((((fragment.childFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.fragments[0]) as CategoryFragment).sortCategories(true))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if(position==2){
            // Position 2 exists only in the three-entry list built while products are shown, so
            // the flag is not checked again.
            try {
                fragment.logEvent("products_sort_by_price")
                ((((fragment.childFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.fragments[0]) as ProductFragment).sortProducts(false))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
