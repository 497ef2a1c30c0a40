package com.norlarix.blibaomerchant.ui.activity.main.report.VoucherVerifyStatistic;

import com.norlarix.blibaomerchant.base.mvp.BaseModel;

/**
 * Model for voucher statistics that only registers the given listener through attachModel and
 * declares no requests of its own.
 */
public class VoucherVerifyModel extends BaseModel<VoucherVerifyContract.IListener>
		implements VoucherVerifyContract.IModel {


	public VoucherVerifyModel(VoucherVerifyContract.IListener listener) {
		attachModel(listener);
	}

}
