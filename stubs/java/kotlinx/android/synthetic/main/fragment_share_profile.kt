/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_share_profile: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_share_profile

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.tvBusinessName: TextView get() = requireView().findViewById(R.id.tvBusinessName)
val Fragment.rvProfile: RecyclerView get() = requireView().findViewById(R.id.rvProfile)
val Fragment.backArrow: ImageView get() = requireView().findViewById(R.id.backArrow)
val Fragment.tvLogout: TextView get() = requireView().findViewById(R.id.tvLogout)
