/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_webview: the view properties the app imports, each a findViewById of the id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_webview

import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.callaTra.callaTra.R

val Fragment.webview_faq: WebView get() = requireView().findViewById(R.id.webview_faq)
val Fragment.iv_arrow_faq: ImageView get() = requireView().findViewById(R.id.iv_arrow_faq)
