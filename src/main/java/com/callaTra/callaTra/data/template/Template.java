/*
 * Gson model of one message template: its title, template text, image URL and a generic flag read
 * from the is_Generic key. isGeneric() returns the boxed value, which is null when the key is
 * absent, so unboxing it in a condition would then throw.
 */
package com.callaTra.callaTra.data.template;

public final class Template {

    @com.google.gson.annotations.SerializedName("is_Generic")
    private Boolean isGeneric;

    @com.google.gson.annotations.SerializedName("image_url")
    private String imageUrl;

    @com.google.gson.annotations.SerializedName("template")
    private String template;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Boolean isGeneric() {
        return this.isGeneric;
    }

    /**
     * Only delegates to setIsGeneric, so both setters write the same field.
     */
    public final void setGeneric(Boolean isGeneric) {
        setIsGeneric(isGeneric);
    }

    public final void setIsGeneric(Boolean isGeneric) {
        this.isGeneric = isGeneric;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTemplate(String template) {
        this.template = template;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
