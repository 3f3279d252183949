/*
 * Stand-in for what the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
 * layout fragment_order_details: the view properties the app imports, each a findViewById of the
 * id of the same name.
 */
package kotlinx.android.synthetic.main.fragment_order_details

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R

val Fragment.btn_accept: AppCompatButton get() = requireView().findViewById(R.id.btn_accept)
val Fragment.btn_cancel: AppCompatButton get() = requireView().findViewById(R.id.btn_cancel)
val Fragment.btn_send_reciept: AppCompatButton get() = requireView().findViewById(R.id.btn_send_reciept)
val Fragment.btn_order_complete: AppCompatButton get() = requireView().findViewById(R.id.btn_order_complete)
val Fragment.iv_back_arrow: ImageButton get() = requireView().findViewById(R.id.iv_back_arrow)
val Fragment.tv_edit_order: AppCompatTextView get() = requireView().findViewById(R.id.tv_edit_order)
val Fragment.tv_chat: AppCompatTextView get() = requireView().findViewById(R.id.tv_chat)
val Fragment.tv_call: AppCompatTextView get() = requireView().findViewById(R.id.tv_call)
val Fragment.rv_order_items: RecyclerView get() = requireView().findViewById(R.id.rv_order_items)
val Fragment.tv_order_status: TextView get() = requireView().findViewById(R.id.tv_order_status)
