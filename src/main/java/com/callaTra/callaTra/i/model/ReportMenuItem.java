/*
 * Immutable value holding three int fields: title, description and icon. equals and hashCode both
 * use all three fields, so two items that are equal always hash alike, and toString prints all
 * three.
 */
package com.callaTra.callaTra.i.model;

import app.text.StringHelper;

public final class ReportMenuItem {
    private final int title;
    private final int description;
    private final int icon;
    public ReportMenuItem(int title, int description, int icon) {

        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
    public boolean equals(Object other) {
        // Identity returns true at once. A null or any other type fails the instanceof check and
        // returns false.
        if (this != other) {

            if (other instanceof ReportMenuItem) {
                ReportMenuItem item = (ReportMenuItem)other;
                if (title == item.title && description == item.description && icon == item.icon) {
                    return true;
                }


            }
          return false;
        } else {
            return true;
        }
    }
    public int hashCode() {
        // For example, title 1, description 2 and icon 3 give (1*31+2)*31+3 = 1026.
        int result = this.title;
        result = result * 31 + this.description;
        return result * 31 + this.icon;
    }
    public String toString() {
        return StringHelper.appendIntThenString(
                StringHelper.newBuilderWith("ReportMenuItem(title=").append(this.title).append(", description=").append(this.description).append(", icon=")
                ,  this.icon, ")");
    }




}
