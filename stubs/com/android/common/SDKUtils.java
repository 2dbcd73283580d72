/*
 * Stand-in for the outside SDK that the app starts; no registry serves it. init only records in
 * the log that it ran.
 */
package com.android.common;

import android.content.Context;

import gd.dbg;

public class SDKUtils
{
	public static void init(Context context)
	{
		dbg.d();
	}
}
