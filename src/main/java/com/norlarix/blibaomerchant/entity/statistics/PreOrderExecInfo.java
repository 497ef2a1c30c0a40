/*
 * Carries a list of PreOrderException entries as a public field without accessors.
 */
package com.norlarix.blibaomerchant.entity.statistics;

import com.norlarix.blibaomerchant.entity.preorder.PreOrderException;

import java.util.List;

public class PreOrderExecInfo {

    public List<PreOrderException> exceptionInfo;
}
