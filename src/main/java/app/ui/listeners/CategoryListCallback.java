/*
 * Pairs the CategoryResponseCallback that made it with the CategoryAdapter. Both references are
 * final and fixed at construction, and the class adds no behaviour of its own.
 */
package app.ui.listeners;

import app.ui.adapters.CategoryAdapter;

/**
 * This class only holds the owning callback and the adapter it is attached to.
 */
public final class CategoryListCallback implements CategoryAdapter.CategoryCallback {
    public final CategoryAdapter adapter;
    public final CategoryResponseCallback owner;

    public CategoryListCallback(CategoryResponseCallback owner,
                                CategoryAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

}
