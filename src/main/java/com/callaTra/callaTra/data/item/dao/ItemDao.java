/*
 * Declares the product table's operations over ProductLocal: bulk insert, delete by object or ID,
 * lookups by ID and text query, counts by category or name, renaming, and Selection summaries.
 * Insert and update come from BaseDao, and a subclass supplies every body.
 */
package com.callaTra.callaTra.data.item.dao;

import com.callaTra.callaTra.data.base.dao.BaseDao;
import com.callaTra.callaTra.data.product.ProductLocal;
import com.callaTra.callaTra.data.menu.model.Selection;

import java.util.List;

public abstract class ItemDao implements BaseDao<ProductLocal> {

    public abstract void insertAll(List<ProductLocal> items);

    public abstract void delete(ProductLocal item);

    public abstract void deleteById(String ID);

    public abstract List<Selection> getSummaries();

    public abstract Selection getSummary(String ID);

    public abstract ProductLocal getItem(String ID);

    public abstract List<ProductLocal> getItemsByQuery(String query);

    public abstract int getCount(String categoryId);

    public abstract int getCountByName(String title);

    public abstract int updateName(String _id, String title);

    public abstract List<ProductLocal> getAllItems();
}
