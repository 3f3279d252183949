/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_reports: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_reports

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.spinner_sort: AppCompatSpinner get() = requireView().findViewById(R.id.spinner_sort)
val Fragment.rv_stat_items: RecyclerView get() = requireView().findViewById(R.id.rv_stat_items)
val Fragment.iv_back_arrow: ImageView get() = requireView().findViewById(R.id.iv_back_arrow)
