/*
 * Checks that numBaseRep lists every string of a given length over the digits of a base, and that
 * it rejects a base that is too large.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class NumberBaseRepresentationTest {
	@Test
	public void enumeratesStringsOfLength() {
		// The first position changes fastest in the listed order.
		assertEquals(Arrays.asList("00", "10", "01", "11"), NumberBaseRepresentation.numBaseRep(2, 2));
		assertEquals(Arrays.asList("111"), NumberBaseRepresentation.numBaseRep(3, 1));
	}

	@Test
	public void baseOutOfRangeGivesNull() {
		Iterable<?>[] res = new Iterable<?>[1];
		// Base 11 is refused: a message is printed and the result is null.
		assertTrue(TTRepTest.stdout(() -> res[0] = NumberBaseRepresentation.numBaseRep(2, 11))
				.contains("la base deve essere"));
		assertNull(res[0]);
	}
}
