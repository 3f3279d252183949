/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_about_callatra: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_about_callatra

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.about_webview: WebView get() = requireView().findViewById(R.id.about_webview)
val Fragment.tvTitleAboutpp: TextView get() = requireView().findViewById(R.id.tvTitleAboutpp)
