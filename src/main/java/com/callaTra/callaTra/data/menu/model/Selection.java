/*
 * Serializable menu choice: a name and sort order fixed at construction, plus a list of options
 * and the selected value, both set later through setters. Nothing here checks that the selected
 * value appears among the options.
 */
package com.callaTra.callaTra.data.menu.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class Selection implements Serializable {
    private final Integer sortOrder;
    private ArrayList<String> options;
    private String name;
    private String selected;

    /**
     * Leaves name and sortOrder null; options and selected also start null.
     */
    public Selection() {
        this(null, null);
    }

    public Selection(String name, Integer sortOrder) {
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public final ArrayList<String> getOptions() {
        return this.options;
    }

    public final String getSelected() {
        return this.selected;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    public final void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public final void setSelected(String selected) {
        this.selected = selected;
    }
}
