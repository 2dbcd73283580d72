/*
 * Static debug helpers: logging tagged with the calling method's name, whole-file writes and
 * reads, sleeping and timestamp formatting. Every logging overload finds its caller through
 * getCallerMethodName, which indexes the current thread's stack trace, and a depth argument lets
 * wrappers such as writeLog(String) name the frame above themselves. File helpers open a new
 * stream per call and report failure by logging or returning false or null instead of throwing.
 */
package gd;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

public class dbg
{
	/**
	 * Only d() and d(String) check this flag; every other overload logs whatever its value.
	 */
	static boolean debug = true;
	static String tag = "GDSDK_mobad";
	static String logs = "";
	
	static public void d()
	{
		if (dbg.debug)
		{
			String method = dbg.getCallerMethodName(1);
			Log.d(dbg.tag, method);
		}
	}

	static public void d(final String m)
	{
		if (dbg.debug)
		{
			String method = dbg.getCallerMethodName(1) + ", ";
			if (m != null)
			{
				Log.d(dbg.tag, method + m);
			}
			else
			{
				Log.d(dbg.tag, method + "null");
			}
		}
	}

	static public void d(String m, int depth)
	{
		String method = dbg.getCallerMethodName(depth) + ", ";
		if (m != null)
		{
			Log.d(dbg.tag, method + m);
		}
		else
		{
			Log.d(dbg.tag, method + "null");
		}
	}

	static public void d(String tag, String m)
	{
		String method = dbg.getCallerMethodName(1) + ", ";
		if (m != null)
		{
			Log.d(tag, method + m);
		}
		else
		{
			Log.d(tag, method + "null");
		}
	}

	static public void d(int depth, String m)
	{
		String method = dbg.getCallerMethodName(depth) + ", ";
		if (m != null)
		{
			Log.d(dbg.tag, method + m);
		}
		else
		{
			Log.d(dbg.tag, method + "null");
		}
	}
	
	static public void setText(String str)
	{
	    System.out.println("setText: " + str);
	}

	static public String getCallerMethodName()
	{
		return getCallerMethodName(1);
	}

	/**
	 * With depth 1 on Android the index is 2 + 1 + 1 = 4, the frame of whoever called the method
	 * that called this one; a depth reaching past the stack's end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static public String getCallerMethodName(int depth)
	{
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();

		// Android's stack trace carries one extra frame at the top
		int offset = 2;
		if (isAndroid())
		{
			offset++;
		}
		offset += depth;
		StringBuffer sb = new StringBuffer(ste[offset].getClassName()).append(".").append(ste[offset].getMethodName()).append("()");
		return sb.toString();
	}

	/**
	 * Listing starts at the caller's frame, index 2, or 3 on Android, so the top frames, including
	 * getStackTrace and printStack itself, are left out.
	 */
	public static void printStack()
	{
		StackTraceElement[] ste = Thread.currentThread().getStackTrace();
		StringBuffer sb = new StringBuffer("=============================");
		int len = ste.length;
		for (int i = isAndroid() ? 3 : 2; i < len; i++)
		{
			String className = ste[i].getClassName();
			sb.append("\n");
			sb.append("|--");
			sb.append(className);
			sb.append(".");
			sb.append(ste[i].getMethodName()).append("()");
		}
		Log.d(dbg.tag, sb.toString());
	}

	static public void writeLog(String name)
	{
		// Depth 2 makes the logged name that of writeLog's caller rather than writeLog itself.
		dbg.d(name, 2);
	}

	/**
	 * The message is encoded with the platform default charset and followed by one newline byte;
	 * with append false the file is truncated first.
	 */
	static public void writeLog(String filename, String msg, boolean append)
	{
		try
		{
			byte[] newline = { '\n' };
			File f = new File(filename);
			FileOutputStream fout = new FileOutputStream(f, append);
			fout.write(msg.getBytes());
			fout.write(newline);
			fout.close();
		}
		catch (Exception e)
		{
			Log.d(dbg.tag, "writeLog e:" + e.toString());
		}
	}

	static public boolean writeLog(String filename, byte[] data)
	{
		return writeLog(filename, data, false);
	}

	/**
	 * Returns true only when open, write, flush and close all succeed; any exception is logged and
	 * yields false.
	 */
	static public boolean writeLog(String filename, byte[] data, boolean append)
	{
		try
		{
			File f = new File(filename);
			FileOutputStream fout = new FileOutputStream(f, append);
			fout.write(data);
			fout.flush();
			fout.close();
			return true;
		}
		catch (Exception e)
		{
			dbg.d("writeLog e:" + e.toString());
		}
		return false;
	}

	static public void writeLog(String filename, byte[] buffer, int off, int len, boolean append)
	{
		try
		{
			File f = new File(filename);
			FileOutputStream fout = new FileOutputStream(f, append);
			fout.write(buffer, off, len);
			fout.flush();
			fout.close();
		}
		catch (Exception e)
		{
			dbg.d("writeFile e:" + e.toString());
		}
	}

	static public byte[] readFile(String filename)
	{
		try
		{
			File f = new File(filename);
			boolean isExist = f.exists();
			int fileLen = (int) f.length();
			if (isExist)
			{
				// files that report no length are read into a default-sized buffer
				if (fileLen == 0)
					fileLen = 4096;
				byte[] buf = new byte[fileLen];
				try (FileInputStream fis = new FileInputStream(f))
				{
					int nReadLen = fis.read(buf);
					// One read fills at most the buffer; when it returns fewer bytes, only those are
					// kept, so a 10-byte file read into the 4096-byte buffer yields 10 bytes.
					if (nReadLen < fileLen)
					{
						byte[] buf2 = new byte[nReadLen];
						System.arraycopy(buf, 0, buf2, 0, nReadLen);
						buf = buf2;
					}
				}
				return buf;
			}
			return null;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	static public String readFileString(String filename)
	{
		String r = null;
		try
		{	
			byte[] buf = dbg.readFile(filename);
			// Null comes back for a missing file, a failed read and zero bytes alike, so callers
			// cannot tell these cases apart.
			if (buf != null && buf.length > 0)
			{
				r = new String(buf, "UTF-8");
			}
		}
		catch (Exception e)
		{
			dbg.d(e.toString());
		}
		return r;
	}

	static public void sleep(int sec)
	{
		try
		{
			Thread.sleep(sec * 1000);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		catch (Exception e)
		{
		}
	}

	static public boolean isAndroid()
	{
		return new File("/sdcard").exists();
	}

	static public String getTimestamp(long t, String f)
	{
		// A new formatter is built on every call with the default locale and time zone, so the
		// output follows device settings.
		SimpleDateFormat formatter = new SimpleDateFormat(f);
		return formatter.format(t);
	}

	static public String getTimestamp()
	{
		return dbg.getTimestamp("yyyyMMddHHmmss");
	}

	static public String getTimestampEx()
	{
		return dbg.getTimestamp("HH:mm:ss.SSS");
	}

	static public String getTimestamp(String f)
	{
		return dbg.getTimestamp(System.currentTimeMillis(), f);
	}
}
