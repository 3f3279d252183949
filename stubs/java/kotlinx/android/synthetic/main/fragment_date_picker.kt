/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_date_picker: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_date_picker

import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.edt_from_date: TextInputEditText get() = requireView().findViewById(R.id.edt_from_date)
val Fragment.edt_to_date: TextInputEditText get() = requireView().findViewById(R.id.edt_to_date)
val Fragment.btn_apply: Button get() = requireView().findViewById(R.id.btn_apply)
