/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_category_list: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_category_list

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.et_search_category: SearchView get() = requireView().findViewById(R.id.et_search_category)
val Fragment.rv_category_list: RecyclerView get() = requireView().findViewById(R.id.rv_category_list)
