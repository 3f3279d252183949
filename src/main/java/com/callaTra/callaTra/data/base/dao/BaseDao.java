package com.callaTra.callaTra.data.base.dao;

/**
 * Abstraction for common database operations
 *
 * @param <T> type of entity
 */
public interface BaseDao<T> {
    /**
     * Writes the current state of obj over its existing stored row.
     */
    void update(T obj);

    /**
     * Insert an object in the database
     * @param obj the object to be inserted
     */
    void insert(T obj);
}
