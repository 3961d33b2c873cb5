/*
 * Checks that CartesianProduct maps each fixed-length tuple over an alphabet to one character of a
 * product alphabet and back again. The all-blank tuple maps to the blank itself. The tests also
 * check how the alphabet is arranged and that an oversized product is rejected.
 */
package it.beltato.utilityLib;

import static org.junit.Assert.*;

import org.junit.Test;

public class CartesianProductTest {
	@Test
	public void mapsTuplesToCharsAndBack() {
		CartesianProduct cp = new CartesianProduct(new char[] {'0', '1', ' '}, 2, ' ');
		// Three symbols taken two at a time give 3^2 = 9 product characters.
		assertEquals(9, cp.getCpAlphLength());
		assertEquals(' ', cp.getChar(new char[] {' ', ' '}));
		assertEquals('a', cp.getChar(new char[] {'0', ' '}));
		assertArrayEquals(new char[] {' ', '0'}, cp.getTuple('c'));
		assertEquals("11", cp.getTupleString('h'));
		for (int i = 0; i < cp.getCpAlphLength(); i++)
			assertEquals(cp.getChar(i), cp.getChar(cp.getTuple(cp.getChar(i))));
		assertTrue(cp.toString().startsWith(" ,  , \t \n0,  , \ta\n"));
	}

	@Test
	public void arrangeAlphabetPutsBlankFirst() {
		assertArrayEquals(new char[] {' ', '0', '1'}, CartesianProduct.arrangeAlphabet(new char[] {'0', ' ', '1'}, ' '));
		assertArrayEquals(new char[] {' ', '0', '1'}, CartesianProduct.arrangeAlphabet(new char[] {'0', '1'}, ' '));
	}

	@Test(expected = RuntimeException.class)
	public void productTooBigThrows() {
		// With four positions the product would need 3^4 = 81 characters, and the constructor is
		// expected to throw.
		new CartesianProduct(new char[] {'0', '1', ' '}, 4, ' ');
	}
}
