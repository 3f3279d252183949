/*
 * Holds a fixed public array of five int values, THEME_ATTRS.
 */
package com.callaTra.callaTra.binding;

public final class ThemeIds {
    public static final int[] THEME_ATTRS = new int[]{
            2130903152,
            2130903267,
            2130903414,
            2130903690,
            2130903914
    };
}
