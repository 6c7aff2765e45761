/*
 * Receives the result of a free-amount payment started by PayUnquotaClickListener and only prints
 * the returned pay code.
 */
package com.lx.webgamesdk.activity;

import com.lx.webgamesdk.callback.PayCallback;

final class UnquotaPayCallback implements PayCallback {
	private PayUnquotaClickListener unquotaClickListener;
	
	UnquotaPayCallback(PayUnquotaClickListener unquotaClickListener){
		this.unquotaClickListener = unquotaClickListener;
	}

	@Override
	public final void callback(final String payCode) {
		System.out.println("code="+payCode);
	}

}
