/*
 * Checks reading, building and editing transition tables through the TTRep factories, for
 * standard, multitrack and multitape machines. stdout captures what the library prints, so that
 * error reports can be asserted; the other test classes use it too.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TTRepTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/* il testo stampato su System.out durante r */
	static String stdout(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes sure printed text reaches the buffer before it is read.
		System.setOut(new PrintStream(buf, true));
		try {
			r.run();
		} finally {
			// Restoring in finally means a failing runnable cannot leave System.out redirected for
			// the tests that follow.
			System.setOut(old);
		}
		return(buf.toString());
	}

	private String deltaFile(String text) throws Exception {
		File f = dir.newFile();
		Files.writeString(f.toPath(), text);
		return(f.getPath());
	}

	@Test
	public void readsStandardDeltaFile() throws Exception {
		// The file mixes a comment-only line, an empty line, a trailing comment, spaces around
		// fields and an empty field used as the blank.
		TTRepStandard tm = TTRep.getInstance(deltaFile(
				"// solo commento\n\nq0,1,q0,1,R // avanti, poi scrive\n q0 , , q1 ,1, S\n"));
		assertEquals(2, tm.getNumberOfLines());
		// The highest state is q1, so the maximum state number is 1.
		assertEquals(1, tm.getMaxStateNumber());
		// The comment keeps the text after // including its leading space.
		assertEquals(" avanti, poi scrive", tm.getComment(0));
		assertEquals(' ', tm.getCurrentSymbol(1));
		assertTrue(tm.isDefined(0, ' '));
		assertEquals(1, tm.whereDefined(0, ' '));
		assertFalse(tm.isDefined(1, '1'));
		// toString drops the spaces around fields and appends the comment right after the line.
		assertEquals("q0,1,q0,1,R// avanti, poi scrive\nq0, ,q1,1,S\n", tm.toString());
	}

	@Test
	public void lineWithWrongFieldCountIsReported() throws Exception {
		String file = deltaFile("a,1,q0,1,R\nq0,1,q1\n");
		TTRepStandard[] tm = new TTRepStandard[1];
		assertTrue(stdout(() -> tm[0] = TTRep.getInstance(file)).contains("Errore nella riga di delta 2"));
		// Even the first line is not kept after the error.
		assertEquals(0, tm[0].getNumberOfLines());
		tm[0].addLine("q0", '1', "q1", '1', 'R');
		// The returned table can still be filled, and its maximum state number is computed from
		// the new line.
		assertEquals(1, tm[0].getMaxStateNumber());
	}

	@Test
	public void readsMultitrackAndMultitapeFiles() throws Exception {
		// With 2 tracks a line has a state, 2 read symbols, a new state, 2 written symbols and one
		// move.
		TTRepMultitrack track = TTRep.getInstanceMultitrack(deltaFile("q0,1, ,q1,0,1,R\n"), 2);
		assertArrayEquals(new char[] {'1', ' '}, track.getCurrentSymbols(0));
		assertArrayEquals(new char[] {'0', '1'}, track.getNewSymbols(0));
		assertEquals('R', track.getMove(0));
		assertEquals(0, track.whereDefined(0, new char[] {'1', ' '}));

		// With 2 tapes each tape gets its own written symbol and move, in pairs after the new
		// state.
		TTRepMultitape tape = TTRep.getInstanceMultitape(deltaFile("q0,1,0,q1,0,R,1,L\n"), 2);
		assertArrayEquals(new char[] {'1', '0'}, tape.getCurrentSymbols(0));
		assertArrayEquals(new char[] {'0', '1'}, tape.getNewSymbols(0));
		assertArrayEquals(new char[] {'R', 'L'}, tape.getMoves(0));
		assertEquals("q0,1,0,q1,0,R,1,L", tape.getLine(0));
	}

	@Test
	public void buildsAndEditsInCode() {
		TTRepStandard tm = TTRep.getInstance();
		tm.addLine("q0", '1', "q1", '0', 'R', "orig");
		tm.addLine("q1,0,q2,1,L // poi, torna");
		assertEquals(2, tm.getMaxStateNumber());

		// The copy is independent: changing its comment leaves the original unchanged.
		TTRepStandard copy = tm.copy();
		copy.appendComment(0, "changed in copy");
		assertEquals("orig", tm.getComment(0));
		assertEquals("changed in copy", copy.getComment(0));

		// Replacing the line that targeted q2 with one targeting q0 lowers the maximum from 2 to
		// 1.
		tm.setLine(1, "q1,0,q0,1,L // indietro, a q0");
		assertEquals(1, tm.getMaxStateNumber());
		assertEquals(" indietro, a q0", tm.getComment(1));

		// Every state is shifted by 3: q1 becomes q4 and q2 becomes q5.
		copy.increaseStateNumber(3);
		assertEquals("q4,0,q5,1,L// poi, torna", copy.getLine(1));
		assertEquals(5, copy.getMaxStateNumber());

		// Once a state name is not canonical, the maximum state number is -1.
		tm.setLine(0, "start", '1', "q1", '0', 'R', null);
		assertFalse(tm.hasOnlyCanonicalStates());
		assertEquals(-1, tm.getMaxStateNumber());
		tm.addLine("q7,1,q8,1,R");
		// Adding canonical lines later does not bring the maximum back.
		assertEquals(-1, tm.getMaxStateNumber());
		assertFalse(tm.copy().hasOnlyCanonicalStates());
	}
}
