/*
 * Exercises the dbg logging and file helpers under Robolectric, reading logged messages back
 * through ShadowLog. Messages are expected as the caller's class and method name, a comma and the
 * text. One test turns off the shared static debug flag and restores it in finally so later tests
 * still log.
 */
package gd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class DbgTest
{
	static final String ME = "gd.DbgTest.";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Returns the newest message for the tag, or null when none was logged.
	 */
	static String lastLog(String tag)
	{
		List<LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void logsAreTaggedWithTheCaller()
	{
		dbg.d("hi");
		assertEquals(ME + "logsAreTaggedWithTheCaller(), hi", lastLog("GDSDK_mobad"));
		dbg.d(null);
		assertEquals(ME + "logsAreTaggedWithTheCaller(), null", lastLog("GDSDK_mobad"));
		dbg.d("other", "m");
		assertEquals(ME + "logsAreTaggedWithTheCaller(), m", lastLog("other"));
		dbg.writeLog("w");
		assertEquals(ME + "logsAreTaggedWithTheCaller(), w", lastLog("GDSDK_mobad"));
		assertEquals(ME + "logsAreTaggedWithTheCaller()", dbg.getCallerMethodName());
		dbg.printStack();
		assertTrue(lastLog("GDSDK_mobad").startsWith("=============================\n|--" + ME + "logsAreTaggedWithTheCaller()\n"));
	}

	@Test
	public void debugOffSilencesOnlyTheFlagCheckingOverloads()
	{
		// Clearing first lets the null check below see only this test's output.
		ShadowLog.clear();
		dbg.debug = false;
		try
		{
			dbg.d();
			dbg.d("quiet");
			assertNull(lastLog("GDSDK_mobad"));
			// The overload with an extra int logs even while debug is off.
			dbg.d("loud", 1);
			assertEquals(ME + "debugOffSilencesOnlyTheFlagCheckingOverloads(), loud", lastLog("GDSDK_mobad"));
		}
		finally
		{
			dbg.debug = true;
		}
	}

	@Test
	public void fileHelpersWriteAndReadBack() throws Exception
	{
		String f = tmp.newFile().getPath();
		dbg.writeLog(f, "old", false);
		// Append false truncates, so "old" is gone and the file ends as a then b, each with a
		// newline.
		dbg.writeLog(f, "a", false);
		dbg.writeLog(f, "b", true);
		assertEquals("a\nb\n", dbg.readFileString(f));

		assertTrue(dbg.writeLog(f, new byte[] { 1, 2 }));
		// Appends two bytes from offset 1, the 3 and 4, after 1 and 2.
		dbg.writeLog(f, new byte[] { 7, 3, 4, 9 }, 1, 2, true);
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, dbg.readFile(f));

		// A path under a missing directory makes the write fail and log its exception.
		String missing = new File(tmp.getRoot(), "no/such").getPath();
		assertFalse(dbg.writeLog(missing, new byte[] { 1 }));
		assertTrue(lastLog("GDSDK_mobad").contains("writeLog e:"));
		assertNull(dbg.readFile(missing));
	}

	@Test
	public void timestampFormatsAFixedTime()
	{
		TimeZone saved = TimeZone.getDefault();
		// Pinning UTC keeps the formatted time the same on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try
		{
			assertEquals("20010909014640", dbg.getTimestamp(1000000000000L, "yyyyMMddHHmmss"));
		}
		finally
		{
			TimeZone.setDefault(saved);
		}
	}
}
