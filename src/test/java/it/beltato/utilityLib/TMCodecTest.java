/*
 * Checks that TMCodec turns a standard Turing machine table into a code over 0 and 1 and back
 * again. It also checks that invalid tables yield null, and how decoding handles malformed codes.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import org.junit.Test;

public class TMCodecTest {
	/* q0,1,q0,1,R e q0,blank,q1,1,S: elementi separati da 0, righe da 00, tutto tra 000 */
	private static final String LINE0 = "1" + "0" + "111" + "0" + "1" + "0" + "111" + "0" + "111";
	private static final String LINE1 = "1" + "0" + "1" + "0" + "11" + "0" + "111" + "0" + "1";
	/**
	 * The final "00" plus "0" makes up the closing 000 after the last line.
	 */
	private static final String CODE = "000" + LINE0 + "00" + LINE1 + "00" + "0";

	private static TTRepStandard table(char blank) {
		TTRepStandard tm = TTRep.getInstance();
		tm.addLine("q0", '1', "q0", '1', 'R');
		tm.addLine("q0", blank, "q1", '1', 'S');
		return(tm);
	}

	@Test
	public void encodesStandardMachine() {
		assertEquals(CODE, TMCodec.encodeMdT(table(' ')));
		// encodeStandardTM takes the blank character explicitly, so a table using 'b' as blank
		// encodes the same way.
		assertEquals(CODE, TMCodec.encodeStandardTM(table('b'), 'b'));

		TTRepStandard wrongSymbol = table(' ');
		wrongSymbol.addLine("q1", '2', "q1", '1', 'S');
		// A symbol outside {0, 1, blank} makes encoding return null.
		assertNull(TMCodec.encodeMdT(wrongSymbol));

		TTRepStandard notCanonical = table(' ');
		notCanonical.addLine("fine", '1', "q1", '1', 'S');
		// A state name not of the form q followed by digits also makes encoding return null.
		assertNull(TMCodec.encodeMdT(notCanonical));
	}

	@Test
	public void decodesCodeBack() {
		assertEquals(table(' ').toString(), TMCodec.decodeMdT(CODE).toString());
		// The blank argument sets the character that decoded blank symbols get.
		assertEquals('b', TMCodec.decodeMdT(CODE, 'b').getCurrentSymbol(1));
		// An empty table survives an encode and decode round trip as an empty table.
		assertEquals(0, TMCodec.decodeMdT(TMCodec.encodeMdT(TTRep.getInstance())).getNumberOfLines());
	}

	@Test
	public void malformedCodeKeepsLinesBeforeError() {
		TTRepStandard[] res = new TTRepStandard[1];
		// Removing the first character breaks the opening delimiter.
		assertTrue(TTRepTest.stdout(() -> res[0] = TMCodec.decodeMdT(CODE.substring(1)))
				.contains("inizio o fine errati"));
		assertEquals(0, res[0].getNumberOfLines());

		assertTrue(TTRepTest.stdout(() -> res[0] = TMCodec.decodeMdT("000" + LINE0 + "000" + LINE1 + "000"))
				.contains("contiene 000 all'interno"));
		assertEquals(0, res[0].getNumberOfLines());

		// A bad second line still leaves the first, already decoded, line in the result.
		assertTrue(TTRepTest.stdout(() -> res[0] = TMCodec.decodeMdT("000" + LINE0 + "00" + "1010101" + "000"))
				.contains("la riga di delta 1 ha 4 elementi"));
		assertEquals("q0,1,q0,1,R\n", res[0].toString());

		assertTrue(TTRepTest.stdout(() -> res[0] = TMCodec.decodeMdT("000"))
				.contains("non e' delimitata da 000"));
		assertEquals(0, res[0].getNumberOfLines());
	}
}
