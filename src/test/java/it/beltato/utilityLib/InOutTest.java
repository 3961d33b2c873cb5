/*
 * Checks the InOut file helpers against a temporary file. It covers writing, appending, reading
 * the first line, reading all lines, and reading a file that does not exist.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InOutTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void writesAppendsAndReads() throws Exception {
		String file = dir.newFile().getPath();
		InOut.writeString("a\nb", file);
		InOut.appendnlString("c", file);
		// readString returns only the first line, even though the file now holds three.
		assertEquals("a", InOut.readString(file));
		assertArrayEquals(new String[] {"a", "b", "c"}, InOut.readStringArray(file));
	}

	@Test
	public void unreadableFileGivesNull() {
		String missing = new File(dir.getRoot(), "missing").getPath();
		// One-element arrays let the lambdas store their results for the assertions that follow.
		String[] line = new String[1];
		String[][] lines = new String[1][];
		// A missing file is not thrown as an error; a message is printed and the result is null.
		assertTrue(TTRepTest.stdout(() -> line[0] = InOut.readString(missing)).contains("Error in reading from file"));
		assertTrue(TTRepTest.stdout(() -> lines[0] = InOut.readStringArray(missing)).contains("Error in reading from file"));
		assertNull(line[0]);
		assertNull(lines[0]);
	}
}
