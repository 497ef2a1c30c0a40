/*
 * Works out the next page number to request from the count of items already loaded, with a page
 * size of 20 unless given.
 */
package com.norlarix.blibaomerchant.utils;

import java.util.List;

/**
 * 分页计算助手
 *
 */

public class PageHelper
{
    public static final int PAGE_SIZE = 20;
    private final int pageSize;

    public PageHelper()
    {
        pageSize = PAGE_SIZE;
    }

    public PageHelper(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getCurrentpage(List list)
    {
        if (null == list) return 1;
        int size = list.size();
        // Partial pages round up: with 20 per page, 40 items gives 3 and 41 gives 4; null gives 1.
        int remainder = (size % pageSize > 0) ? 1 : 0;
        int base = size / pageSize;
        int current = base + remainder;
        return current + 1;
    }
}
