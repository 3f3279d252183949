/*
 * Gson model holding one image URL, read from the JSON key image_url.
 */
package com.callaTra.callaTra.data.item.dto;

import com.google.gson.annotations.SerializedName;

public final class ImageDto {

    @SerializedName("image_url")
    private String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

}
