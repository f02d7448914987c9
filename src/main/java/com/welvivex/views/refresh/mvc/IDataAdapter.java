package com.welvivex.views.refresh.mvc;

/**
 * An adapter that keeps its own data: a refresh replaces it, a load-more adds to it.
 *
 * @param <DATA> the data type, usually a List of rows
 */
public interface IDataAdapter<DATA> {

    /** Replaces the data when isRefresh, else appends data; then redraws. */
    void setItems(DATA data, boolean isRefresh);

    /**
     * Everything held since the last refresh, including any appends.
     */
    DATA getItems();

    boolean isEmpty();
}
