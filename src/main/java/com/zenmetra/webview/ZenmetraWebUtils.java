/*
 * Provides RequestUserAgent with an empty body, so calls to it have no effect.
 */
package com.zenmetra.webview;

public class ZenmetraWebUtils
{
	public static void RequestUserAgent(String token, String method)
	{
		// Fake Function
	}
}
