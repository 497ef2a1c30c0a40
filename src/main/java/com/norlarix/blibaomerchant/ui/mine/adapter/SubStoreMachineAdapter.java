package com.norlarix.blibaomerchant.ui.mine.adapter;

/**
 * 分店机器选择
 */
public class SubStoreMachineAdapter  {
}
