/*
 * Declares one no-argument call for selecting home page data.
 */
package com.norlarix.blibaomerchant.ui.fragment.homepage;

public interface StaffMainContract {
    void selectHomePageData();
}
