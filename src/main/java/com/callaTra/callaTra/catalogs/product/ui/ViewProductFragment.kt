/*
 * Shows the details of one product, loaded by the id passed in the productId argument.
 * onCreateView reads the id and inflates the data-bound layout. onViewCreated sets up the back
 * button, an options popup for edit and delete, and a horizontal image strip, then observes the
 * view model's state and asks it to load the product. Each state that has a product is written to
 * the screen by bindProduct, which also stores the product for the edit action. A dismissed state
 * navigates up, and a delete error shows a toast.
 */
package com.callaTra.callaTra.catalogs.product.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.MenuCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.catalogs.databinding.ProductDetailBinding as FragmentViewProductBinding
import com.callaTra.callaTra.catalogs.product.ProductDeleteException
import com.callaTra.callaTra.catalogs.product.di.ProductModule
import com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.product.ProductLocal
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules

class ViewProductFragment : BaseFragment() {
    /**
     * Null when the argument is absent, and then no load is requested.
     */
    private var productId: String? = null
    /**
     * Last product bound from state; openEditProduct does nothing while it is null.
     */
    private var product: ProductLocal? = null

    /**
     * Koin resolves this lazily on first access, which comes after init has loaded ProductModule.
     */
    private val viewModel: ViewProductViewModel by inject()
    private lateinit var binding: FragmentViewProductBinding
    private lateinit var productImageAdapter: ProductImageAdapter
    /**
     * Shared with productImageAdapter; bindProduct refills it in place and then notifies the
     * adapter.
     */
    private val productImages: MutableList<String> = ArrayList()
    /**
     * Stays null when onViewCreated has no context, and then the options button shows nothing.
     */
    private var popupMenu: PopupMenu? = null

    init {
        // Runs at construction so that ProductModule's definitions are registered before viewModel
        // is first accessed.
        loadKoinModules(ProductModule)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_view_product")
        val bundle = arguments
        if (bundle?.containsKey("productId") == true) {
            productId = bundle.getString("productId")
        }

        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_view_product, container, false, )
        binding.apply {
            // The view lifecycle owner stops layout-bound LiveData updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ViewProductFragment.viewModel
        }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize the adapter
        productImageAdapter = ProductImageAdapter(productImages)

        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivOptions).setOnClickListener {
            logEvent("view_product_options_click")
            popupMenu?.show()
        }

        val layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false, // reverseLayout
            )
        requireView().findViewById<RecyclerView>(R.id.selected_recycler_view).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.selected_recycler_view).adapter = productImageAdapter


        val context = context
        if (context != null) {

            // Initialize the PopupMenu
            popupMenu =
                PopupMenu(
                    context,
                    requireView().findViewById<AppCompatImageView>(R.id.ivOptions)
                )
            // The edit_product and delete_product items from this menu are handled in the listener
            // below.
            popupMenu?.menuInflater?.inflate(R.menu.view_product_menu, popupMenu!!.menu)

            MenuCompat.setGroupDividerEnabled(popupMenu!!.menu, true)

            // Every item click, including unknown ids, is reported as handled.
            popupMenu?.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.edit_product -> {
                        openEditProduct(this)
                        true
                    }

                    R.id.delete_product -> {
                        showDeleteDialog(this)
                        true
                    }

                    else -> true
                }
            }
        }

        // Registered before loadProduct so that the loaded state is observed; each emitted state
        // is applied in full, so every emission that carries a ProductDeleteException shows the
        // toast again.
        viewModel.productStateLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            state.apply {
                product?.let {
                    bindProduct(this@ViewProductFragment, it)
                }
                if (isDismissed) {
                    NavHostFragment.findNavController(this@ViewProductFragment).navigateUp()
                }
                if (error is ProductDeleteException) {
                    Toast.makeText(
                        context,
                        R.string.product_delete_error,
                        Toast.LENGTH_LONG,
                    ) .show()
                }
            }
        }

        // Loading starts only when an id was passed.
        productId?.let { viewModel.loadProduct(it) }
    }

    /**
     * A back press navigates up one destination.
     */
    override fun onBackPressed() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigateUp()
    }

    companion object {
        /**
         * These static accessors give code outside the fragment the bound product and the view
         * model.
         */
        @JvmStatic
        fun getProduct(view: ViewProductFragment): ProductLocal? = view.product

        @JvmStatic
        fun getViewModelOf(view: ViewProductFragment): ViewProductViewModel = view.viewModel

        private fun bindProduct(view: ViewProductFragment, product: ProductLocal) {
            view.apply {
                // Stored so that openEditProduct can pass the same product on.
                this.product = product
                    binding.product = product
                // A null image list keeps the images already shown.
                product.images?.let {
                    productImages.clear()
                    productImages.addAll(it)
                    productImageAdapter.notifyDataSetChanged()
                }

                // Joins the trimmed values with ", " and shows "N/A" when there are none
                var colors = ""
                // Example: [" red", "blue "] builds "red, blue, " and is cut to "red, blue"; a
                // null or empty list leaves "", which shows N/A.
                product.colors?.forEach { color -> colors += color.trim() + ", " }
                if (colors.endsWith(", ")) {
                    colors = colors.substring(0, colors.length - 2)
                }
                requireView().findViewById<TextView>(R.id.tvColorValues).text = if (colors.isEmpty()) "N/A" else colors


                // Sizes are joined and cut the same way as colors.
                var sizeValues = ""
                product.sizes?.forEach { size -> sizeValues += size.trim() + ", " }
                if (sizeValues.endsWith(", ")) {
                    sizeValues = sizeValues.substring(0, sizeValues.length - 2)
                }
                requireView().findViewById<TextView>(R.id.tvSizeValues).text = if (sizeValues.isEmpty()) "N/A" else sizeValues
            }
        }

        private fun openEditProduct(view: ViewProductFragment) {
            view.logEvent("edit_product_click")
            // Nothing happens until a product has been bound.
            view.product?.let { product ->
                val navController = NavHostFragment.findNavController(view)
                val bundle = Bundle().apply {
                    // The edit screen gets popupBack set to true and the product as a
                    // Serializable.
                    putBoolean("popupBack", true)
                    putSerializable("product", product)
                }
                // navigateSafe gets the edit destination, this screen's id and the bundle.
                navController.navigateSafe(
                    R.id.addProductFragment,
                    R.id.viewProductFragment,
                    bundle,
                )
            }
        }

        private fun showDeleteDialog(view: ViewProductFragment) {
            view.logEvent("delete_product_click")
            // The positive button passes this fragment to DeleteConfirmListener; the negative
            // button uses the shared DismissDialogListener instance.
            AlertDialog.Builder(view.context)
                .setTitle(view.getString(R.string.delete_product))
                .setMessage(view.getString(R.string.confirm_product_delete_message))
                .setPositiveButton(R.string.yes, DeleteConfirmListener(view))
                .setNegativeButton(R.string.no, DismissDialogListener.INSTANCE)
                .show()
        }
    }
}
