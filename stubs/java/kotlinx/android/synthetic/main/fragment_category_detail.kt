/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_category_detail: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_category_detail

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.iv_back_arrow: ImageView get() = requireView().findViewById(R.id.iv_back_arrow)
val Fragment.iv_options: ImageView get() = requireView().findViewById(R.id.iv_options)
val Fragment.rv_product_list: RecyclerView get() = requireView().findViewById(R.id.rv_product_list)
val Fragment.tv_product_list: TextView get() = requireView().findViewById(R.id.tv_product_list)
