/*
 * Declares an empty class with no fields or methods.
 */
package com.norlarix.blibaomerchant.ui.fragment.report.selectshop;

public class XSearchWarningHelper {

}
