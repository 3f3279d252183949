/*
 * Logs an analytics event on CompleteOrderDialog when a payment mode or delivery status radio
 * button is checked.
 */
package com.callaTra.callaTra.orders.dialog

import android.widget.RadioGroup
import com.callaTra.callaTra.R

// kind 0: payment mode group, kind 1: delivery status group
class RadioChangeListener(private val kind: Int,private val owner:Any
): RadioGroup.OnCheckedChangeListener {
    /**
     * The owner is cast to CompleteOrderDialog on each matching click, so any other owner type
     * throws ClassCastException. Ids that match no case do nothing, and any kind other than 0 or 1
     * throws.
     */
    override fun onCheckedChanged(group: RadioGroup?, id: Int) {
        when(kind){
            0->{when(id){
                R.id.rb_cod -> (owner as CompleteOrderDialog).logEvent("complete_order_cod_click")
                R.id.rb_online ->(owner as CompleteOrderDialog).logEvent("complete_order_online_click")
            } }
            1->{when(id){
                R.id.rb_intransit ->  (owner as CompleteOrderDialog).logEvent("complete_order_intransit_click")
                R.id.rb_delivered ->  (owner as CompleteOrderDialog).logEvent("complete_order_delivered_click")
            } }
            else-> throw NullPointerException()
        }

    }
}
