/*
 * Receives the result of a fixed-amount payment started by PayQuotaClickListener and only prints
 * the returned pay code.
 */
package com.lx.webgamesdk.activity;

import com.lx.webgamesdk.callback.PayCallback;

final class QuotaPayCallback implements PayCallback {
	private PayQuotaClickListener quotaClickListener;
	
	QuotaPayCallback(PayQuotaClickListener quotaClickListener){
		this.quotaClickListener = quotaClickListener;
	}
	
	@Override
	public final void callback(final String payCode) {
		System.out.println("code="+payCode);
	}

}
