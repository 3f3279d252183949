/*
 * Keeps a lazily created list of ActivityListener callbacks and calls each one's onActivityEvent
 * in the order they were added. The add and remove methods tolerate the list not existing yet, and
 * nothing is stored until the first addListener.
 */
package com.callaTra.callaTra.di

import java.util.ArrayList

class ActivityListenerManager {

    private val tag: String = this.javaClass.simpleName

    private var listeners: MutableList<ActivityListener>? = null

    fun addListener(activityListener: ActivityListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }
        // Duplicates by equals are skipped, so a listener added twice still gets one call per
        // event.
        if (!listeners!!.contains(activityListener)) {
            listeners!!.add(activityListener)
        }
    }

    /**
     * Does nothing until the first addListener creates the list.
     */
    fun notifyListeners() {
        for (listener in listeners ?: return) {
            listener.onActivityEvent()
        }
    }

    fun removeListener(toRemove: ActivityListener) {
        if (listeners != null) {
            if (listeners!!.size > 0) {
                listeners!!.remove(toRemove)
            }
        }
    }

    interface ActivityListener {
        fun onActivityEvent()
    }
}
