package it.beltato.utilityLib;

import java.util.LinkedList;

/**
 * Questa classe definisce il metodo numBaseRep
 */
public class NumberBaseRepresentation {

	/**
	 * Enumera tutte le possibili stringhe di lunghezza length formate dai
	 * caratteri 0,1, ...,base-1. Le stringhe vengono messe nella lista L.
	 * 
	 * @param length
	 *            : lunghezza delle stringhe;
	 * @param base
	 *            : cifre, da 1 a 10.
	 * @return L: la lista dove vengono messe le stringhe che sono:
	 *         0,0,...,1,0,...,0,1,0,...,0,1,...,base-1,base-1,...,base-1".
	 */
	public static Iterable<String> numBaseRep(int length, int base) {
		// enumera i numeri in base B
		if ((base < 1) || (base > 10)) {
			InOut
					.printErrorMsg("Errore: Enumerazioni: la base deve essere un numero positivo minore di 10. ");
			// Callers must check for null when the base is out of range.
			return null;
		}

		LinkedList<String> stringhe = new LinkedList<String>();

		// Base 1 returns one string made of length '1' characters.
		if (base == 1) {
			StringBuilder buf = new StringBuilder(length);
			for (int i = 0; i < length; i++)
				buf.append('1');

			String stringa = new String(buf);

			stringhe.add(stringa);
			return stringhe;
		}

		ArrayCounter arrCtr = new ArrayCounter(length, base);
		// Starts from all zeros and stops when the counter wraps back to zero, giving base^length
		// strings. Length 2, base 3 gives 00, 10, 20, 01, ..., 22. Length 0 gives one empty
		// string.
		do {
			StringBuilder buf = new StringBuilder(length);

			for (int i = 0; i < length; i++) {
				// A base of at most 10 keeps every digit a single character, so each string has
				// exactly length characters.
				String numString = Integer.toString(arrCtr.getCounter(i));
				buf.append(numString);
			}

			String stringa = new String(buf);

			stringhe.add(stringa);

			arrCtr.nextCtr();
		} while (!arrCtr.isZero());

		return stringhe;
	}

}
