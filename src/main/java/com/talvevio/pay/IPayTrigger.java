/*
 * Starts a payment once it has been given the sender for messages to Unity.
 */
package com.talvevio.pay;

import com.talvevio.UnitySender;

/**
 * 支付触发器
 */
public interface IPayTrigger {
	void init(UnitySender sender);

	void startPay(int warePrice, String listenerParam, String appKey, int billType);
}
