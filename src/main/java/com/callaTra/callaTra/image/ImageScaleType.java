/*
 * Enum naming two image scaling choices: center crop and fit center.
 */
package com.callaTra.callaTra.image;

public enum ImageScaleType {
    CENTER_CROP,

    FIT_CENTER,
}
