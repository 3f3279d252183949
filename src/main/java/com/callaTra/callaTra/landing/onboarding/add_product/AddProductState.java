/*
 * Holds a product step's active flag, title, description, selected flag and list of Selection
 * items on top of BaseState. The masked constructor swaps any argument for its default, and the
 * no-argument constructor defaults them all. The getters only read, and the list is stored as the
 * reference that was passed in.
 */
package com.callaTra.callaTra.landing.onboarding.add_product;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.menu.model.Selection;

import java.util.List;

public final class AddProductState extends BaseState{

    private final boolean active;
    private final String title;
    private final boolean selected;
    private final List<Selection> products;

    public AddProductState(boolean active, String title, String description, boolean selected, List<Selection> products, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this.active = (defaults & 1) != 0 ? false : active;
        // Bits: 1 active, 2 title, 4 description, 8 selected, 16 products; for example, defaults
        // 20 nulls both description and products.
        this.title = (defaults & 2) != 0 ? null : title;
        this.description = (defaults & 4) != 0 ? null : description;
        this.selected = (defaults & 8) != 0 ? false : selected;
        this.products = (defaults & 0x10) != 0 ? null : products;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Not final, but in this class it is assigned only by the constructor.
     */
    private String description;

    public AddProductState() {
        // 31 sets all five bits, so both flags start false and the title, description and products
        // start null.
        this(false, null, null, false, null, 31);
    }

    public boolean isActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<Selection> getProducts() {
        return products;
    }
}
