package it.beltato.utilityLib;

public class Tools {
	
	public static void copyLine(TTRepStandard tm1, int j, TTRepStandard tm2) {
		genericCopyLine(tm1, j, tm2);
	}

	/**
	 * Separate overloads keep the source and destination tables of the same kind.
	 */
	public static void copyLine(TTRepMultitape tm1, int j, TTRepMultitape tm2) {
		genericCopyLine(tm1, j, tm2);
	}

	public static void copyLine(TTRepMultitrack tm1, int j, TTRepMultitrack tm2) {
		genericCopyLine(tm1, j, tm2);
	}

	/*
	 * generica copia della linea j di tm1 in coda a tm2.
	 */
	private static void genericCopyLine(TransitionTableRepInterface  tm1, int j, TransitionTableRepInterface tm2) {
		// An out-of-range j throws from isLineIndex. A line the destination's field count rejects
		// is not added.
		if (tm1.isLineIndex(j)) 
				tm2.addLine(tm1.getLine(j));
	}

	/*
	 * Dice se uno stato ha un nome canonico
	 */
	public static boolean isCanonicalState(String state) {
		boolean canonical = false;
		// This needs a non-null state. The prefix must be followed by text that Integer.parseInt
		// accepts, so "q007" is canonical with number 7.
		if (state.length() > 1) {
			if (state.charAt(0) == TransitionTableRepInterface.PREFISSO_STATO) {
				if (isInteger(state.subSequence(1, state.length()).toString())) {
					canonical = true;
				} 
			}
		}
		return(canonical);
	}
	
	/**
	 * uno stato canonico deve essere rappresentato con una q seguita da un numero:
	 * ritorna quel numero. 
	 * Ritorna invece -1 se non lo è.
	 * @param s
	 */
	public static int getStateNumber(String s) {
		int num = -1;
		if (isCanonicalState(s)) num = Integer.parseInt(s.subSequence(1, s.length()).toString());
		return(num);
	}
	
	/**
	 * dato un numero fornisce la stringa rappresenttiva di uno stato canonico.
	 * @param i
	 */
	public static String getStateString(int i) {
		// Always the plain form: 7 gives the prefix followed by "7", never a zero-padded number.
		return(TransitionTableRepInterface.PREFISSO_STATO + Integer.toString(i));
	}
	
	/*
	 *  Compone due tabelle di transizione: accoda alle righe di tm1 quelle di tm2,
	 *  con gli stati di tm2 incrementati del massimo numero di stato di tm1.
	 *  Ritorna null se una delle due tabelle contiene stati non canonici.
	 */
	private static TransitionTableRepInterface composeGeneric(TransitionTableRepInterface  tm1, TransitionTableRepInterface tm2) {
		TransitionTableRepInterface resultingTM = null;
		if ((tm1.hasOnlyCanonicalStates()) && (tm2.hasOnlyCanonicalStates())) {
			// Both operands are copied, so neither argument is modified.
			resultingTM = tm1.copy();
			TransitionTableRepInterface tmpTM2 = tm2.copy();
			// tm2's q0 becomes tm1's highest state, linking the two machines. Example: tm1 uses
			// q0..q3 and tm2 uses q0..q2; tm2 becomes q3..q5.
			tmpTM2.increaseStateNumber(tm1.getMaxStateNumber());
			int nLines = tmpTM2.getNumberOfLines();
			for (int j = 0; j < nLines; j++) {
				// The lines go through the text form, so the destination's field-count check
				// applies.
				resultingTM.addLine(tmpTM2.getLine(j));
			}
		}
		return(resultingTM);
	}
	public static TTRepStandard compose(TTRepStandard tm1, TTRepStandard tm2) {
		// The cast holds because copy() builds a TTRep, which implements all three interfaces.
		return((TTRepStandard) composeGeneric(tm1, tm2));
	}
	public static TTRepMultitrack compose(TTRepMultitrack tm1, TTRepMultitrack tm2) {
		return((TTRepMultitrack) composeGeneric(tm1, tm2));
	}
	public static TTRepMultitape compose(TTRepMultitape tm1, TTRepMultitape tm2) {
		return((TTRepMultitape) composeGeneric(tm1, tm2));
	}
	
	/*
	 * Costruisce una macchia di Turing composta da una TM eseguito per numberOfTimes.
	 * Attenzione, la tabella di transizione di partenza DEVE essere composta da stati canonici.
	 * 
	 *  Restituisce la seguente macchina di Turing:
	 *  Dato (TM, numberOfTimes) = (tmin + tmin + ... + tmin); per numberOfTimes volte.
	 */
	private static TransitionTableRepInterface iterateGeneric(TransitionTableRepInterface tm, int numberOfTimes) {
		TransitionTableRepInterface resultingTM = tm.copy();
		// numberOfTimes of 1 or less returns just a copy. With maximum 2 and three times, the
		// states become q0..q2, q2..q4 and q4..q6.
		for (int i = 1; i < numberOfTimes; i++) {
			resultingTM = composeGeneric(resultingTM, tm);
		}
		return(resultingTM);
	}
	public static TTRepStandard iterate(TTRepStandard tm, int numberOfTimes) {
		return ((TTRepStandard) iterateGeneric(tm, numberOfTimes));
	} 
	public static TTRepMultitrack iterate(TTRepMultitrack tm, int numberOfTimes) {
		return ((TTRepMultitrack) iterateGeneric(tm, numberOfTimes));
	} 
	
    public static boolean isInteger(String s) {
    	boolean isInt = true;
        try {
        	Integer.parseInt(s);
        } catch (NumberFormatException e) {
        	isInt = false;
        }
        return(isInt);
    }
}
