/*
 * Wraps one immutable setting label string as a plain model object.
 */
package com.callaTra.callaTra.profile.models

class SettingItem(val settingItem: String)
