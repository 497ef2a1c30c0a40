/*
 * Callback that reports a clicked meal item by its id.
 */
package com.norlarix.blibaomerchant.ui.goods.widget;

public interface MealGroupListener {
  void OnMealItemClick(String mealId);
}
