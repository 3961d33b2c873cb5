package it.beltato.utilityLib;

/**
 * Un contatore multiplo in base limit.
 * L'insieme di tutti i contatori si puo' vedere come un array di cifre, in cui
 * la cifra in posizione 0 e' la meno significativa.
 * E' possibile quindi fare iterazioni su questo insieme invocando il metodo
 * nextCtr().
 */
public class ArrayCounter {

	/**
	 * Digit i is counter[i]; each digit stays in 0..limit-1, and digit 0 changes fastest.
	 */
	private int[] counter; // array dei contatori
	private int size; // dimensione dell'array
	private int limit; // i contatori contano da 0 a limit-1

	public ArrayCounter(int dimension, int limit) {
		counter = new int[dimension];
		size = dimension;
		this.limit = limit;
		
		for (int i = 0; i < size; i++) {
			counter[i] = 0;
		}
	}
		
	public int getCounter(int i) {
		return counter[i];
	}
	
	public int getSize() {
		return size;
	}
	
	public int getLimit() {
		return limit;
	}
	
	/**
	 * @return true se il contatore ha raggiunto il suo valore massimo, 
	 * false altrimenti.
	 */
	public boolean isMax() {
		for (int i = 0; i < size; i++) {
			if (counter[i] < limit - 1) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * @return true se il contatore e' azzerato, false altrimenti.
	 */
	public boolean isZero() {
		for (int i = 0; i  < size; i++) {
			if (counter[i] != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Avanza il contatore; dal valore massimo torna a zero.
	 */
	public void nextCtr() {
		// From the maximum the counter wraps to all zeros, so looping until isZero() visits each
		// of the limit^size values once. With size 0 or limit 1 the counter is always at the
		// maximum.
		if (isMax()) {
			for (int j = 0; j < size; j++) { // azzera
				counter[j] = 0;
			}
		} else {
			int i = 0;
			// The carry cannot run past the end: isMax() was false, so some digit is below
			// limit-1. With limit 3, [2,2,1] becomes [0,0,2].
			while(counter[i] == limit - 1) {
				counter[i] = 0;
				i++;
			}
			counter[i]++;
		}
	}
	
	public String toString() {
		StringBuilder buf = new StringBuilder(2 * size + 3);
		
		for (int i = 0; i < size; i++) {
			buf.append(counter[i]);
			buf.append(", ");
		}
		buf.append("limit: ");
		buf.append(limit);
		return new String(buf);
	}

	
}
