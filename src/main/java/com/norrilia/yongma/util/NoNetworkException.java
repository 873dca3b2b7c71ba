/*
 * Checked exception whose only state is the detail message passed to Exception.
 */
package com.norrilia.yongma.util;

/**
 * 当没有网络的时候抛出
 */
public class NoNetworkException extends Exception {

	public NoNetworkException(String detailMessage) {
		super(detailMessage);
	}
}
