package com.welrolix.mbtools.bean;

import java.util.List;

/**
 * One page of a grid and the total row count.
 */
public class GridDataResult {

    private List<?> data;
    private Long total;

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
