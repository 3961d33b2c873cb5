package it.beltato.utilityLib;

/**
 * Codifica e decodifica della funzione di transizione delta di una macchina
 * di Turing standard sull'alfabeto {0, 1, blank}.
 * 
 * Lo stato qi e' codificato con i+1 caratteri "1"; i simboli blank, 0, 1 con
 * 1, 11, 111; gli spostamenti S, L, R con 1, 11, 111. Gli elementi di una
 * riga di delta sono separati da 0, le righe da 00 e l'intera codifica e'
 * delimitata da 000.
 * 
 * Tutti gli stati devono essere canonici (cfr. Tools).
 */
public class TMCodec {

	/**
	 * Char 0 marks a failed decode, so a blank equal to char 0 is reported as an error.
	 */
	private static final char NULLCHAR = 0;

	private static String encodeState(String state) {
		String coding = null;
		if (Tools.isCanonicalState(state)) {
			StringBuilder buf = new StringBuilder();
			// j runs from 0 to n inclusive, so qn gets n+1 ones: q0 is "1" and q2 is "111".
			for (int j = 0; j <= Tools.getStateNumber(state); ++j)
				buf.append('1');
			coding = buf.toString();
		} else
			System.out
					.println("(codifica) Errore nella delta: gli stati devono essere della forma: \"q\" seguito da un numero.");
		return coding;
	}

	private static String encodeSymbol(char c, char blank) {
		String coding = null;
		// '0' and '1' are matched before the blank, so a blank equal to either is encoded as that
		// digit.
		switch (c) {
		case '1':
			coding = "111";
			break;
		case '0':
			coding = "11";
			break;
		default:
			if (c == blank) {
				coding = "1";
				break;
			} else {
				System.out
						.println("(codifica) Errore nella delta: i simboli devono essere 0, 1 o blank");
				break;
			}

		}
		return coding;
	}

	private static String encodeMove(char c) {
		String coding = null;
		switch (c) {
		case 'R':
			coding = "111";
			break;
		case 'L':
			coding = "11";
			break;
		case 'S':
			coding = "1";
			break;
		default:
			System.out
					.println("(codifica) Errore nella delta: lo spostamento deve essere L, R o S");
		}
		return coding;
	}

	/**
	 * Chiama encodeStandardTM(tm,' ').
	 * 
	 * @param tm
	 */
	public static String encodeMdT(TTRepStandard tm) {
		return encodeStandardTM(tm, TransitionTableRepInterface.BLANK_CHAR);
	}

	/**
	 * Programma per codificare la delta di tm.
	 * 
	 * La struttura dei dati tm e' un vettore [..., {currState, currSymbol,
	 * newState, newSymbol, move}, ...]
	 * 
	 * @param tm
	 * @param blank
	 * @return la codifica, oppure null in caso di errore.
	 */
	public static String encodeStandardTM(TTRepStandard tm, char blank) {
		String coding = null;
		// Non-canonical states make the method return null here without printing a message.
		if (tm.hasOnlyCanonicalStates()) {

			StringBuilder buf = new StringBuilder();

			// Every field has at least one '1'. Fields are joined by "0" and lines by "00", so
			// "000" appears only at the two ends, and decodeMdT relies on this. The line (q0,
			// blank, q1, '1', R) encodes as 00010101101110111000.
			buf.append("000");

			boolean error = false;

			String encodedState;
			String encodedMove;
			String encodedSymbol;

			// The loop stops after the first line with an error. That line's remaining fields are
			// still appended, a null as "null", but the buffer is then discarded and null
			// returned.
			for (int i = 0; i < tm.getNumberOfLines() && (!error); ++i) {

				// coda sinistra
				encodedState = encodeState(tm.getCurrentState(i));
				buf.append(encodedState);
				if (encodedState == null) {
					error = true;
				}

				buf.append('0');

				encodedSymbol = encodeSymbol(tm.getCurrentSymbol(i), blank);
				buf.append(encodedSymbol);
				if (encodedSymbol == null) {
					error = true;
				}

				buf.append('0');

				// coda destra
				encodedState = encodeState(tm.getNewState(i));
				buf.append(encodedState);
				if (encodedState == null) {
					error = true;
				}

				buf.append('0');

				encodedSymbol = encodeSymbol(tm.getNewSymbol(i), blank);
				buf.append(encodedSymbol);
				if (encodedSymbol == null) {
					error = true;
				}
				buf.append('0');

				encodedMove = encodeMove(tm.getMove(i));
				buf.append(encodedMove);
				if (encodedMove == null) {
					error = true;
				}
				buf.append("00");
				if (error) {
					System.out
							.println("Error in line " + i + ".");
				}
			}

			// The empty delta becomes "000000", which decodeMdT checks for first.
			if (tm.getNumberOfLines() == 0)
				buf.append("00");

			buf.append('0');
			if (!error)
				coding = buf.toString();
		}
		return coding;

	}

	/**
	 * Chiama decodeMdT(code,' ').
	 * 
	 * @param code
	 */
	public static TTRepStandard decodeMdT(String code) {
		return decodeMdT(code, TransitionTableRepInterface.BLANK_CHAR);
	}

	/**
	 * Restituisce NULLCHAR se la codifica e' malformata; la codifica "1"
	 * rappresenta blank.
	 * 
	 * @param coding
	 */
	private static char decodeSymbol(String coding, char blank) {
		char decoded = NULLCHAR;
		// Only the length is checked; the characters are taken to be '1'.
		switch (coding.length()) {
		case 1:
			decoded = blank;
			break;
		case 2:
			decoded = '0';
			break;
		case 3:
			decoded = '1';
			break;
		default:
			System.out
					.println("(decodifica) Codifica malformata: la codifica di un simbolo deve essere 1, 11 o 111");
		}
		return decoded;
	}

	/**
	 * Restituisce NULLCHAR se la codifica e' malformata.
	 * 
	 * @param coding
	 */
	private static char decodeMove(String coding) {
		char decoded = NULLCHAR;
		switch (coding.length()) {
		case 1:
			decoded = 'S';
			break;
		case 2:
			decoded = 'L';
			break;
		case 3:
			decoded = 'R';
			break;
		default:
			System.out
					.println("(decodifica) Codifica malformata: la codifica di uno spostamento deve essere 1, 11 o 111)");
		}
		return decoded;
	}

	/**
	 * Programma di decodifica della codifica di delta.
	 * 
	 * In caso di codifica malformata stampa un messaggio di errore e
	 * restituisce la delta con le sole righe decodificate prima dell'errore.
	 * 
	 * @param code
	 *            (codifica di delta da decodificare)
	 * @param blank
	 *            (blank)
	 */
	public static TTRepStandard decodeMdT(String code, char blank) {

		TTRepStandard delta = TTRep.getInstance();

		boolean error = false;

		// la delta vuota e' codificata con 000000 (cfr. encodeStandardTM)
		if (code.compareTo("000000") == 0) {
			System.out.println("decodifica OK");
			return delta;
		}

		// la codifica deve iniziare e terminare con 000
		String[] verify = code.split("1", 0);

		// split drops trailing empty strings, so for a well-formed code the first and last pieces
		// are the zero runs at the two ends. Any other run length there, or a leading '1', fails
		// this check.
		if ( verify[0].compareTo("000") != 0 || verify[verify.length-1].compareTo("000")!=0){
				System.out
						.println("(decodifica) Codifica malformata: inizio o fine errati");
				error = true;
		}

		// Scompone la codifica in parti delimitate da "000".
		// Se la codifica e' corretta queste parti sono ["", delta].
		String[] tokens = code.split("000", 0);

		// A correct code gives ["", delta]: the leading "000" yields the empty first piece and the
		// trailing empty piece is dropped. A "000" inside gives more pieces.
		if (tokens.length != 2 || tokens[0].compareTo("") != 0) {
			System.out
					.println("(decodifica) Codifica malformata: non e' delimitata da 000 oppure contiene 000 all'interno.");
			error = true;
		}

		// On error code is left unchanged, and the loop below does not run.
		if (!error) code = tokens[tokens.length - 1];

		// scompone rispetto a "00": ogni elemento tra 0s
		// rappresenta (currState,currSymbol,newState,newSymbol,move)
		String[] deltaCode = code.split("00", 0);

		// Decoding stops at the first bad line. The lines before it stay in delta, which is
		// returned in every case and is never null.
		for (int h = 0; h < deltaCode.length && (!error); ++h) {
			String currState=null;
			char currSymbol=NULLCHAR;
			String newState=null;
			char newSymbol=NULLCHAR;
			char move=NULLCHAR;

			String[] deltaElts = deltaCode[h].split("0", 0);

			// Each line must have exactly five fields.
			if (deltaElts.length != 5) {
				System.out
						.println("(decodifica) Codifica malformata: la riga di delta "
								+ h + " ha " + deltaElts.length + " elementi");
				error = true;
			} else { // deltaElts.length == 5
				// A run of n+1 ones stands for state index n, the inverse of encodeState.
				currState = Tools.getStateString(deltaElts[0].length() - 1);
				currSymbol = decodeSymbol(deltaElts[1], blank);
				newState = Tools.getStateString(deltaElts[2].length() - 1);
				newSymbol = decodeSymbol(deltaElts[3],blank);
				move = decodeMove(deltaElts[4]);

				// verifica il valore di ritorno errato
				if (currSymbol == NULLCHAR)
					error = true;
				if (newSymbol == NULLCHAR)
					error = true;
				if (move == NULLCHAR)
					error = true;
			}

			if (!error)
				delta.addLine(currState,currSymbol,newState,newSymbol,move,null);
			else
				System.out.println("Error nella riga di delta " + h + ".");

		}
		if (!error)
			System.out.println("decodifica OK");
		return delta;
	}

}
