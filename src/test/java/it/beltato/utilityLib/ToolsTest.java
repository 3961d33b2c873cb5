/*
 * Checks the Tools helpers. compose and iterate chain copies of a table, renumbering the states of
 * each later copy. copyLine copies a single line, and further helpers parse and build state names
 * of the form q followed by digits.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import org.junit.Test;

public class ToolsTest {
	private static TTRepStandard standard() {
		TTRepStandard tm = TTRep.getInstance();
		tm.addLine("q0,1,q0,1,R // skip ones, then write");
		tm.addLine("q0, ,q1,1,S");
		return(tm);
	}

	@Test
	public void composeShiftsSecondTable() {
		// The second copy is shifted by the first table's maximum state, 1, so q0 becomes q1 and
		// q1 becomes q2.
		TTRepStandard tm = Tools.compose(standard(), standard());
		assertEquals("q0,1,q0,1,R// skip ones, then write\nq0, ,q1,1,S\n"
				+ "q1,1,q1,1,R// skip ones, then write\nq1, ,q2,1,S\n", tm.toString());

		TTRepMultitrack track = TTRep.getInstanceMultitrack(2);
		track.addLine("q0", new char[] {'1', ' '}, "q2", new char[] {'0', '1'}, 'R');
		// The track table's maximum state is 2, so q0 becomes q2 and q2 becomes q4 in the second
		// copy.
		assertEquals("q2,1, ,q4,0,1,R", Tools.compose(track, track).getLine(1));

		TTRepMultitape tape = TTRep.getInstanceMultitape(2);
		tape.addLine("q0", new char[] {'1', '0'}, "q1", new char[] {'0', '1'}, new char[] {'R', 'L'});
		// The tape table's maximum state is 1, so its second copy is shifted by 1.
		assertEquals("q1,1,0,q2,0,R,1,L", Tools.compose(tape, tape).getLine(1));

		TTRepStandard notCanonical = standard();
		notCanonical.addLine("fine,1,q0,1,R");
		// A non-canonical state in either argument makes compose return null.
		assertNull(Tools.compose(standard(), notCanonical));
		assertNull(Tools.compose(notCanonical, standard()));
	}

	@Test
	public void iterateComposesNTimes() {
		// Three copies of a two-line table give 6 lines; the last copy is shifted by 2, so q1
		// becomes q3.
		TTRepStandard tm = Tools.iterate(standard(), 3);
		assertEquals(6, tm.getNumberOfLines());
		assertEquals("q2, ,q3,1,S", tm.getLine(5));

		TTRepMultitrack track = TTRep.getInstanceMultitrack(2);
		track.addLine("q0", new char[] {'1', '1'}, "q1", new char[] {'0', '0'}, 'L');
		assertEquals("q2,1,1,q3,0,0,L", Tools.iterate(track, 3).getLine(2));
	}

	@Test
	public void copyLineAppendsOneLine() {
		TTRepStandard other = TTRep.getInstance();
		Tools.copyLine(standard(), 0, other);
		assertEquals("q0,1,q0,1,R// skip ones, then write", other.getLine(0));
		assertThrows(IndexOutOfBoundsException.class, () -> Tools.copyLine(standard(), 2, other));
	}

	@Test
	public void canonicalStateNames() {
		assertTrue(Tools.isCanonicalState("q12"));
		// A bare q with no digits is not a canonical state.
		assertFalse(Tools.isCanonicalState("q"));
		assertFalse(Tools.isCanonicalState("p1"));
		assertFalse(Tools.isCanonicalState("qa"));
		assertEquals(12, Tools.getStateNumber("q12"));
		// A non-canonical name gives -1 instead of throwing.
		assertEquals(-1, Tools.getStateNumber("start"));
		assertEquals("q7", Tools.getStateString(7));
		assertTrue(Tools.isInteger("42"));
		assertFalse(Tools.isInteger("4a"));
	}
}
