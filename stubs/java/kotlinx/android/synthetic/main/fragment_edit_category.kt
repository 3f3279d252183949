/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_edit_category: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_edit_category

import android.widget.Button
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.et_category_name: TextInputEditText get() = requireView().findViewById(R.id.et_category_name)
val Fragment.til_category_name: TextInputLayout get() = requireView().findViewById(R.id.til_category_name)
val Fragment.iv_back_arrow: ImageView get() = requireView().findViewById(R.id.iv_back_arrow)
val Fragment.bt_save_changes: Button get() = requireView().findViewById(R.id.bt_save_changes)
