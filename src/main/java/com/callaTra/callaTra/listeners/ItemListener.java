/*
 * Callback receiving a clicked Template together with its list position.
 */
package com.callaTra.callaTra.listeners;

import com.callaTra.callaTra.data.template.Template;

public interface ItemListener {
    void onTemplateClick(Template item, int position);
}
