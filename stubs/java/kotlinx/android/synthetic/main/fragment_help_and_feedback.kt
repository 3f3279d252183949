/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_help_and_feedback: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_help_and_feedback

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.rv_help_feedback: RecyclerView get() = requireView().findViewById(R.id.rv_help_feedback)
val Fragment.iv_arrow_help: ImageView get() = requireView().findViewById(R.id.iv_arrow_help)
