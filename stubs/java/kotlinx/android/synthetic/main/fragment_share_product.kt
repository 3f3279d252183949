/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_share_product: the view properties the app imports, each a findViewById of the
 * id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_share_product

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.ivGif: ImageView get() = requireView().findViewById(R.id.ivGif)
val Fragment.tvshopLink: TextView get() = requireView().findViewById(R.id.tvshopLink)
val Fragment.btnBroadcastStore: Button get() = requireView().findViewById(R.id.btnBroadcastStore)
val Fragment.btnGoDashboard: Button get() = requireView().findViewById(R.id.btnGoDashboard)
