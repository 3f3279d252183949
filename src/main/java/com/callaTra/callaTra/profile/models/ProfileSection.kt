/*
 * Holds a drawable icon id, a heading and a description; code outside the class can read all three
 * but change none of them.
 */
package com.callaTra.callaTra.profile.models

import androidx.annotation.DrawableRes

class ProfileSection(
    @DrawableRes icon: Int,
    heading: String,
    des: String
) {

    var icon: Int = icon
        private set
    val description: String = des
    var heading: String = heading
        private set

}
