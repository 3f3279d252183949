/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout dialog_category_list: the view properties the app imports, each a findViewById of the id
 * of the same name.
 */
package kotlinx.android.synthetic.main.dialog_category_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R

val Fragment.rv_categories: RecyclerView get() = requireView().findViewById(R.id.rv_categories)
val Fragment.view_add_category: View get() = requireView().findViewById(R.id.view_add_category)
