/*
 * Gson model that splits templates into the generic_templates and my_templates lists. Either list
 * stays null when its key is missing from the JSON. Only the generic list has a setter.
 */
package com.callaTra.callaTra.data.template;

import java.util.ArrayList;

public final class TemplateGroups {

    @com.google.gson.annotations.SerializedName("generic_templates")
    private ArrayList<Template> genericTemplates;

    @com.google.gson.annotations.SerializedName("my_templates")
    private ArrayList<Template> myTemplates;

    public final ArrayList<Template> getGenericTemplates() {
        return this.genericTemplates;
    }

    public final ArrayList<Template> getMyTemplates() {
        return this.myTemplates;
    }

    public final void setGenericTemplates(ArrayList<Template> genericTemplates) {
        this.genericTemplates = genericTemplates;
    }
}
