/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout dialog_add_category: the view properties the app imports, each a findViewById of the id
 * of the same name.
 */
package kotlinx.android.synthetic.main.dialog_add_category

import android.widget.Button
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

val Fragment.edt_category_name: TextInputEditText get() = requireView().findViewById(R.id.edt_category_name)
val Fragment.btn_add_category: Button get() = requireView().findViewById(R.id.btn_add_category)
val Fragment.til_category_name: TextInputLayout get() = requireView().findViewById(R.id.til_category_name)
