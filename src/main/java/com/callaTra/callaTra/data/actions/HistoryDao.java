/*
 * Declares what a concrete subclass must supply for stored Order records: counts and lookups
 * narrowed by a from/to pair of longs, a list of status strings or both, plus CustomerReport
 * results over a range and bulk inserts.
 */
package com.callaTra.callaTra.data.actions;

import com.callaTra.callaTra.data.base.dao.BaseDao;
import com.callaTra.callaTra.data.report.CustomerReport;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access methods for stored orders.
 */
public abstract class HistoryDao implements BaseDao<Order> {

    public abstract int size();

    public abstract int countBetweenFor(long from, long to, List<String> status);

    public abstract int countFor(List<String> status);

    public abstract int total();

    public abstract int countBetween(long from, long to);

    public abstract List<CustomerReport> findRelatedBetween(long from, long to);

    public abstract List<Order> findBetween(long from, long to, List<String> status);

    public abstract int count2();

    public abstract List<Order> findFor(List<String> status);

    /**
     * Takes orders as varargs, while insertAll takes an ArrayList instead.
     */
    public abstract void insert(Order... orders);

    public abstract void insertAll(ArrayList<Order> historyList);

    public abstract TotalCount getState();
}
