/*
 * Checks that a two-digit counter in base 3 steps through every value in order, with index 0 as
 * the lowest digit, and then wraps back to zero.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayCounterTest {
	@Test
	public void countsInBaseLimitAndWrapsToZero() {
		ArrayCounter ctr = new ArrayCounter(2, 3);
		StringBuilder seen = new StringBuilder();
		// A do-while is needed here because the counter starts at zero, so the loop condition
		// would otherwise stop it before the first step.
		do {
			seen.append(ctr.getCounter(1)).append(ctr.getCounter(0)).append(' ');
			ctr.nextCtr();
		} while (!ctr.isZero());
		assertEquals("00 01 02 10 11 12 20 21 22 ", seen.toString());
	}
}
