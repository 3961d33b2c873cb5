package it.beltato.utilityLib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Classe per la rappresentazione della funzione di transizione di una macchina di Turing. 
 * · Fornisce i metodi per la lettura da file  
 * · Fornisce l'accesso "diretto" ai dati che compongono la rappresentazione:
 * 	 in particolare: getMaxStateNumber() permette di conoscere il numero di stati;
 * 		getCurrentState(j), getCurrentSymbols(j), getNewState(i), getNewSymbols(j), getMoves(j), getComment(j)
 * 		permettono di conoscere ognuno degli elenmenti della j-ma linea. 
 *      getNumberOfTapes(), getNumberOfTracks() permettono di conoscere il numero di nastri, tracce della macchina;
 *      isLineIndex(index) controlla la validità di un indice di linea;
 *      getNumberOfLines() fornisce il numero di linee presenti; 
 *      in caso di un indice di linea errato i metodi di accesso sollevano IndexOutOfBoundsException.
 * · Per ogni linea della tabella fornisce il testo, con i campi ripuliti dagli spazi e separati da virgole.
 * · Permette dunque: di aggiungere in coda triple, specificando tutti i sei elementi uno ad uno, specificando il testo della tripla da aggiungere
 * 			oppure copiando di peso una tripla di un'altra tabella; di sovrascrivere i valori in tripla, specificando la tripla nuova 
 * 			cin forma testuale o uno ad uno gli elementi.
 * 			Non è possibile inserire una tripla in mezzo alle altre. 
 * · Segnala se la tabella contiene nomi di stati non canonici. 
 *      In particolare il metodo getMaxStateNumber() ritorna -1 se la tabella contiene nomi illegali per stati, oppure
 *      ritorna il numero dello stato con nome "q[numeroIntero]" con valore massimo.
 *      Dunque i nomi si stati SONO ASSUNTI DELLA FORMA q[numeroIntero].
 * · Fornisce il metodo toString. 
 * 
 * NOTA: La classe è progettata per avere un oggetto che rappresenti UNA tabella di transizione, ben formata.
 * 		Non è previsto un modo di modificare l'oggetto a parte le funzioni di aggiunta e sostituzione di singole righe. 
 * 		Tutto ciò che viola questa assunzione dà problemi alla gestione degli stati NON CANONICI.
 * 
 * Costruttori:
 *   static public TTRepStandard getInstance(String deltaName);
 *      che costruisce l'oggetto a partire da un file
 *   static public TTRepStandard getInstance();
 *      che costruisce l'oggetto vuoto: va usato prima di utilizzare le funzioni di aggiunta di righe.
 */

public class TTRep implements TransitionTableRepInterface, TTRepStandard, TTRepMultitrack, TTRepMultitape {
	/*
	 * Ogni linea della tabella viene memorizzata in un oggetto Tuple.
	 */
	private class Tuple {
		/**
		 * Symbol arrays have max(numberOfTapes, numberOfTracks) entries; move has numberOfTapes
		 * entries, so for a multitrack table it holds a single move.
		 */
		private String currentState;
		private char [] currentSymbol;
		private String newState;
		private char [] newSymbol;
		private char [] move;
		private String comment = null;
		
		/**
		 * costruttore che dato lo stesso in "forma" testuale le fa corrispondere la struttura dati.
		 */
		private Tuple(String s) {
			// The split covers the whole line, comment included. Only the leading fields are read
			// below, so any text after the last move field is ignored.
			String [] deltaFields = s.split(SEPARATOR);
			
			/*
			 * normalizza le singole stringhe.
			 */
			for (int i = 0; i < deltaFields.length; i++) {
				deltaFields[i] = deltaFields[i].trim();
				// An empty interior field becomes a blank symbol. Only the first character of each
				// field is kept, so "R // note" still reads as move 'R'.
				if (deltaFields[i].length() == 0) { 
					/*
					 * Lo spazio è usato per indicare l'assenza di indicazioni.
					 */
					deltaFields[i] = " ";
				}
			}
			
			/*
			 * costruisce l'oggetto a partire dalle stringhe.
			 * NOTA: l'oggetto Tuple rappresenta la Tripla!!!
			 */
			int numberOfT = max(numberOfTapes, numberOfTracks);
			// Field order depends on the table kind. Standard: q0,a,q1,b,R. Two tapes:
			// state,s1,s2,new,n1,m1,n2,m2. Three tracks: state,s1,s2,s3,new,n1,n2,n3,move.
			currentSymbol = new char[numberOfT];
			newSymbol = new char[numberOfT];
			move = new char[numberOfTapes];
			int nextItem = 0;
			currentState = deltaFields[nextItem++];
			for (int i = 0; i < numberOfT; i++) 
				currentSymbol[i] = deltaFields[nextItem++].charAt(0);
			newState = deltaFields[nextItem++];
			for (int i = 0; i < numberOfT; i++) {
				newSymbol[i] = deltaFields[nextItem++].charAt(0);
				// With more than one tape, each new symbol is followed by the move for that tape.
				if (numberOfTapes > 1) move[i] = deltaFields[nextItem++].charAt(0); 
			}
			// With a single tape, the one move comes after all the new symbols, so multitrack
			// lines have exactly one move.
			if (numberOfTapes == 1) move[0] = deltaFields[nextItem++].charAt(0); 
			
			/*
			 * preleva il commento.
			 */
			deltaFields = s.split(COMMENT_DELIMITER, 2);
			if (deltaFields.length == 2) comment = deltaFields[1]; 
		}
		
		/*
		 * costruisce l'oggetto direttamente con i dati.
		 * NOTA: l'oggetto Tuple rappresenta la Tripla!!!
		 */
		private Tuple(String cSt, char [] cSy, String nSt, char [] nSy, char [] mv, String comm) {
			// The arrays are copied, so later changes to the caller's arrays never reach the
			// stored line.
			currentState   = cSt;
			newState	   = nSt;
			currentSymbol = Arrays.copyOf(cSy, cSy.length);
			newSymbol     = Arrays.copyOf(nSy, nSy.length);
			move          = Arrays.copyOf(mv, mv.length);
			comment	   = comm;
		}
		private Tuple(String cSt, char cSy, String nSt, char nSy, char mv, String comm) {
			currentState   = cSt;
			newState	   = nSt;
			// These arrays always have length 1 whatever the number of tapes or tracks.
			currentSymbol = new char[1];
			currentSymbol[0] = cSy;
			newSymbol     = new char[1];
			newSymbol[0] = nSy;
			move          = new char[1];
		    move[0] = mv;
			comment	   = comm;
		}
		
		public String getCurrentState() { return(currentState); }
		public char [] getCurrentSymbols()   { return(currentSymbol); }
		public String getNewState() { return(newState); }
		public char [] getNewSymbols() { return(newSymbol); }
		public char [] getMoves() { return(move); }
		public String getComment(){ return(comment); } 
		
		/**
		 * dice se la tupla ha stati canonici.
		 */
		public boolean hasOnlyCanonicalStates() {
			boolean canonic = true;
			if (! (Tools.isCanonicalState(currentState) && Tools.isCanonicalState(newState))) {
				canonic = false;
			}
			return(canonic);
		}
		/**
		 * fornisce il massimo numero di stato presente nella tupla, -1 se ha stati non canonici. 
		 */
		public int getMaxStateNumber() {
			// Returns -1 as soon as either state is non-canonical. A caller takes that as the
			// signal to mark the whole table non-canonical.
			int max = -1;
			if (hasOnlyCanonicalStates()) {
				max = max(Tools.getStateNumber(currentState), Tools.getStateNumber(newState));
			}
			return(max);
		}
		
		public void setComment(String comment) {
			this.comment = comment;
		}
		
		/**
		 * costruisce la tripla in formato testuale.
		 */
		@Override
		public String toString() {
			StringBuilder buf = new StringBuilder();
			buf.append(currentState + SEPARATOR);
			int numberOfT = max(numberOfTapes, numberOfTracks);
			for (int i = 0; i < numberOfT; i++)
				 buf.append(currentSymbol[i] + SEPARATOR);
			buf.append(newState);
			for (int i = 0; i < numberOfT; i++) {
				buf.append(SEPARATOR + newSymbol[i]);
				if (numberOfTapes > 1) {
					buf.append(SEPARATOR + move[i]); 
				}
			}
			if (numberOfTapes == 1) {
				buf.append(SEPARATOR + move[0]);
			}
			if (comment != null) {
				buf.append(COMMENT_DELIMITER + comment);
			}
			return(buf.toString());
		}
	}
	
    /*
     * Le linee della tabella, nell'ordine di inserimento.
     */
	ArrayList<Tuple> tuples = new ArrayList<Tuple>(); 
	
	/*
	 * Massimo numero di stato canonico presente nella tabella.
	 * Vale -1 se la tabella contiene stati non canonici oppure
	 * se il valore va ricalcolato dopo una sostituzione di riga.
	 * A inizio costruzione maxStateNumber viene impostato a 0.
	 */
	private int maxStateNumber = 0; 
	/**
	 * This flag is only ever reset to true when reading a file fails. Replacing the non-canonical
	 * lines does not restore it.
	 */
	private boolean onlyCanonicalStates = true; 
	private int numberOfTapes = 1;
	private int numberOfTracks = 1;
	

	
	private static final String SEPARATOR       = ",";
	private static final String COMMENT_DELIMITER = "//"; 
	/**
	 * The single-value getters return these only when the underlying array is null.
	 */
	private static final char NULLMOVE = 0;
	private static final char NULLCHAR = 0;
	
    private static final int EXIT_SUCCESS = 0; 
    private static final int EXIT_FAILURE = 1; 

    private TTRep(){}
	private TTRep(int numberOfTapes, int numberOfTracks) {
		this.numberOfTapes  = numberOfTapes;
		this.numberOfTracks = numberOfTracks;
	}
	private TTRep(String inputFile) {readToTTRep(inputFile);}
	/**
	 * The tape and track counts must be set before reading, because parsing and isTuple use them
	 * to size and count fields.
	 */
	private TTRep(String deltaFile, int numberOfTapes, int numberOfTracks) {
		this.numberOfTapes  = numberOfTapes;
		this.numberOfTracks = numberOfTracks;
		readToTTRep(deltaFile);
	}
	
    public static TTRepStandard getInstance(String inputFile) { return(new TTRep(inputFile)); }
    public static TTRepStandard getInstance() { return(new TTRep()); }
    
    /*
     * Attenzione: un qualsiasi oggetto ritornato da uno dei due metodi seguenti restituirà:
     * getNumberOfTapes()  = 1
     * getNumberOfTracks() = numberOfTracks
     */
	public static TTRepMultitrack getInstanceMultitrack(String deltaFile, int numberOfTracks) {
		return(new TTRep(deltaFile, 1, numberOfTracks));
	}
	public static TTRepMultitrack getInstanceMultitrack(int numberOfTracks) {
		return(new TTRep(1, numberOfTracks));
	}
    
	/*
     * Attenzione: un qualsiasi oggetto ritornato da uno dei due metodi seguenti restituirà:
     * getNumberOfTapes()  = numberOfTapes
     * getNumberOfTracks() = 1
     */
	public static TTRepMultitape getInstanceMultitape(String deltaFile, int numberOfTapes) {
		return(new TTRep(deltaFile, numberOfTapes, 1));
	}
	public static TTRepMultitape getInstanceMultitape(int numberOfTapes) {
		return(new TTRep(numberOfTapes, 1));
	}
			
	/**
	 * Legge il file deltaFile.
	 * Ad ogni riga della forma:
	 * string, char, string, char, char eventualmente seguito da " // stringa arbitraria" 
	 * costruisce una riga di delta.
	 * Costruisce una TTRep con i dati contenuti in deltaFile.
	 *
	 * @param deltaFile
	 * @return 0 or 1 depending on success.
	 */
	private int readToTTRep(String deltaFile) {
		String line;
		boolean error = false;
		
		/*
		 * Prova ad aprire il file di input.
		 */
		FileReader fr = null;
		try {
			fr = new FileReader(deltaFile);
			BufferedReader br = new BufferedReader(fr);
			// Reading stops at the first malformed line.
			while (((line = br.readLine()) != null) && (error == false)) {
				/*
				 * il formato viene controllato solo sulla parte che precede il commento.
				 */				
				String [] deltaTuple = line.split(COMMENT_DELIMITER);
				if ((deltaTuple.length > 0) && (! deltaTuple[0].isEmpty())) {
					if (! isTuple(deltaTuple[0])) {
						// The number shown is accepted lines plus one, not the file line. Skipped
						// blank and comment lines are not counted.
						System.out.println("Errore nella riga di delta " + (getNumberOfLines() + 1));
						// On error the table goes back to its empty initial state, so a partly
						// read file never survives.
						tuples.clear();
						onlyCanonicalStates = true;
						setMaxStateNumber(0);
						error = true;
					} else {
						// The full line is passed so that Tuple can also pick up the comment.
						addLine(new Tuple(line));
					}
				}
			}
			fr.close(); 
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			if (fr != null) {
				try {fr.close();} catch (IOException e) {e.printStackTrace();}
			}
		}
		
		if (error == true) return(TTRep.EXIT_FAILURE); 
		else               return(TTRep.EXIT_SUCCESS);
	}
	
	/*
	 * Ritorna il massimo numero di stato presente nella tabella di transizione,
	 * con stati del tipo qi, i>=0. 
	 * Ritorna:
	 *    -1, se non tutti gli stati della tabella della macchia di Turing (in input)
	 *    	rappresentano uno stato canonico 
	 *    altrimenti il massimo numero di stato presente (0 per una tabella vuota). 
	 */
	@Override
	public int getMaxStateNumber() {
		if (hasOnlyCanonicalStates() && (maxStateNumber == -1)) updateMaxStateNumber(0);
		return(maxStateNumber);
	}
	private void setMaxStateNumber(int number) { maxStateNumber = number; }
	private void maxStateNumberNonValid() { setMaxStateNumber(-1); }
	/*
	 * aggiorna il campo maxStateNumber in TTRep a partire dalla linea 
	 * i (indice della linea).
	 */
	private void updateMaxStateNumber(int i) {
		// Negative values are clamped to 0 so the recomputation starts from 0, not from the
		// invalidation marker.
		i = max(0, i);
		maxStateNumber = max(0, maxStateNumber);
		if (isLineIndex(i) && hasOnlyCanonicalStates()) {
			while ((i < getNumberOfLines()) && hasOnlyCanonicalStates()) updateMaxStateNumber(tuples.get(i++));
		}
	}
	private void updateMaxStateNumber(Tuple line) {
		int localMax = line.getMaxStateNumber();
		// The first non-canonical line fixes the result at -1 and ends the scan.
		if ((localMax > -1) && hasOnlyCanonicalStates()) {
			setMaxStateNumber(max(maxStateNumber, localMax));
		} else {
			unsetOnlyCanonicalStates();
		}
	}
	
	/**
	 * ritorna vero se la rappresentazione della macchia 
	 * rappresentata nell'oggetto è tutta canonica.
	 */
	@Override
	public boolean hasOnlyCanonicalStates() { 
		return(onlyCanonicalStates); 
	}
	
	@Override
	public int getNumberOfTapes() { return(numberOfTapes); }
	
	@Override
	public int getNumberOfTracks() { return(numberOfTracks); }
	
	/**
	 * invocato quando si trova una stringa che NON
	 * rappresenta uno stato canonico (del tipo qXX, X=0..9).
	 */
	private void unsetOnlyCanonicalStates() {
		onlyCanonicalStates = false;
		maxStateNumberNonValid();
	}
	
	@Override
	public boolean isDefined(int state, char c) {
		boolean isDef = false;
		if (whereDefined(state, c) >= 0) {
			isDef = true;
		}
		return(isDef);
	}

	@Override
	public int whereDefined(int state, char c) {
		int lineNum = -1;
		for (int i = 0; i < getNumberOfLines(); i++) {
			if (lineNum < 0) {
				if ((Tools.getStateNumber(getCurrentState(i)) == state)
					&& (getCurrentSymbol(i) == c)) {
					lineNum = i;
				}
			}
		}
		return(lineNum);
	}
	
	@Override
	public boolean isDefined(int state, char [] c) {
		boolean isDef = false;
		if (whereDefined(state, c) >= 0) {
			isDef = true;
		}
		return(isDef);
	}
	
	@Override
	public int whereDefined(int state, char [] c) {
		int lineNum = -1;
		for (int i = 0; i < getNumberOfLines(); i++) {
			if (lineNum < 0) {
				if ((Tools.getStateNumber(getCurrentState(i)) == state)
					&& (Arrays.equals(getCurrentSymbols(i), c))) {
					lineNum = i;
				}
			}
		}
		return(lineNum);
	}
	
	protected Tuple getTuple(int j) { 
		Tuple line = null;
		if (isLineIndex(j)) line = tuples.get(j);
		return(line); 
	}
	
	/**
	 * Fornisce la linea j-esima in formato testuale.
	 * @param j
	 * @return String - la stringa che rappresenta la linea j=esima.
	 */
	@Override
	public String getLine(int j) {
		String line = null;
		if (isLineIndex(j)) line = tuples.get(j).toString();
		return(line);
	}
	
	/*
	 * Fornisce il numero di linee presenti nel TTRep.
	 */
	@Override
	public int getNumberOfLines() { return tuples.size(); }
	
	/*
	 * aggiunge, se corretta la riga in formato testo. Se no, non fa nulla. 
	 */
	@Override
	public void addLine(String lineAsString) {
		// A line with the wrong field count is dropped; only isTuple's error message reports it.
		if (isTuple(lineAsString)) {
			Tuple parsed = new Tuple(lineAsString);
			tuples.add(parsed);
			updateMaxStateNumber(parsed);
		}
	}
	
	/*
	 * aggiorna l'oggetto aggiungendo un oggetto Tripla direttamente.
	 */
	private void addLine(Tuple ln) {
		tuples.add(ln);
        updateMaxStateNumber(ln);
	}
	
	/** 
	 * Aggiunge una riga di delta di una tabella di transizione tm
	 * alla tabella di transizione in formato TTRep. La tripla di delta
	 * è descritta dall'indice j-mo.
	 * @param tm
	 * @param j
	 */
	@Override
	public void addLine(TransitionTableRepInterface tm, int j) {
		// The line is copied as text, so the receiving table's field-count check applies.
		if (tm.isLineIndex(j)) addLine(tm.getLine(j));
	}
	
	/**
	 * Aggiunge una linea di delta composta da currState, currSymbol, newState, newSymbol, 
	 * move, e da una stringa commento opzionale comment.
	 */
	@Override
	public void addLine(String currState, char currSym, String newState, 
					        char newSym, char move, String comment) {
		Tuple toBeAdded = new Tuple(currState, currSym, newState, newSym, move, comment);
		/* 
		 * aggiunge la tripla nella ArrylList e 
		 * aggiorna maxStateNumber se necessario. 
		 */
		tuples.add(toBeAdded);
        updateMaxStateNumber(toBeAdded);
	}
	@Override
	public void addLine(String currState, char currSym, String newState, 
	        				char newSym, char move) {
		addLine(currState, currSym, newState, newSym, move, null);
	}
	@Override
	public void addLine(String currState, char [] currSym, String newState, 
			char [] newSym, char move, String comment) {
		char [] mv = new char[1];
		mv[0] = move;
		Tuple toBeAdded = new Tuple(currState, currSym, newState, newSym, mv, comment);
		/* 
		 * aggiunge la tripla nella ArrylList e 
		 * aggiorna maxStateNumber se necessario. 
		 */
		tuples.add(toBeAdded);
        updateMaxStateNumber(toBeAdded);
	}
	@Override
	public void addLine(String currState, char [] currSym, String newState, 
	                        char [] newSym, char move) {
		addLine(currState, currSym, newState, newSym, move, null);
	}
	@Override
	public void addLine(String currState, char [] currSym, String newState, 
			char [] newSym, char [] move, String comment) {
		Tuple toBeAdded = new Tuple(currState, currSym, newState, newSym, move, comment);
		/* 
		 * aggiunge la tripla nella ArrylList e 
		 * aggiorna maxStateNumber se necessario. 
		 */
		tuples.add(toBeAdded);
        updateMaxStateNumber(toBeAdded);
	}
	@Override
	public void addLine(String currState, char [] currSym, String newState, 
                            char [] newSym, char [] move) {
		addLine(currState, currSym, newState, newSym, move, null);
	}
	/**
	 * sostituisce la linea j 
	 */
	@Override
	public void setLine(int j, String lineAsString) {
		if (isLineIndex(j) && isTuple(lineAsString)) {
			Tuple tba = new Tuple(lineAsString);
			tuples.set(j, tba);
			// A new canonical line could lower the maximum, so the stored value is invalidated
			// instead of updated and is recomputed on the next read.
			if (tba.hasOnlyCanonicalStates()) maxStateNumberNonValid(); 
			else                              unsetOnlyCanonicalStates();
		}
	}
	/**
	 * sostituisce la linea j 
	 */
	@Override
	public void setLine(int j, String currState, char currSym, String newState, 
							char newSym, char move, String comment) {
		char [] cSym = new char[1]; 
		char [] nSym = new char[1]; 
		char [] mv   = new char[1]; 
		cSym[0] = currSym;
		nSym[0] = newSym;
		mv[0] = move;
		setLine(j, currState, cSym, newState, nSym, mv, comment);
	}
	/**
	 * sostituisce la linea j 
	 */
	@Override
	public void setLine(int j, String currState, char [] currSym, String newState, 
			char [] newSym, char move, String comment) {
		char [] mv = new char[1];
		mv[0] = move;
		setLine(j, currState, currSym, newState, newSym, mv, comment);
	}
	/**
	 * sostituisce la linea j 
	 */
	@Override
	public void setLine(int j, String currState, char [] currSym, String newState, 
			char [] newSym, char [] move, String comment) {
		if (isLineIndex(j)) {
			Tuple tba = new Tuple(currState, currSym, newState, newSym, move, comment);
			tuples.set(j, tba);
			if (tba.hasOnlyCanonicalStates()) maxStateNumberNonValid(); 
			else                              unsetOnlyCanonicalStates();
		}
	}
	
    /**
     * Imposta il commento (stringa) della linea, sostituendo quello presente.
     * @param j, indice della linea. 
     * @param comm, il commento da impostare; se null non fa nulla.
     */
	@Override
	public void appendComment(int j, String comm) {
	 	// This replaces the existing comment; it does not append to it.
	 	if (isLineIndex(j) && comm != null) {
	 		tuples.get(j).setComment(comm);
		}
	}	

	/*
	 * restituisce true se j è un indice di linea valido,
	 * altrimenti solleva IndexOutOfBoundsException.
	 * NOTA: il primo ha indice zero. 
	 */
	@Override
	public boolean isLineIndex(int j) {
		boolean ok = false;
		// An out-of-range index throws instead of returning false, so the null results in the
		// getters below are never reached through a bad index.
		if ((j >= 0) && (j < tuples.size())) ok = true;
		else throw(new IndexOutOfBoundsException("Transition Table has not so many lines"));
		return(ok);
	}
	@Override
	public String getCurrentState(int j) {
		String state = null;
		if (isLineIndex(j)) state = tuples.get(j).getCurrentState();
		return(state);
	}
	
	@Override
	public String getComment(int j) {
		String comm = null;
		if (isLineIndex(j)) comm = tuples.get(j).getComment();
		return(comm);
	}
	
	@Override
	public char [] getCurrentSymbols (int j) {
		char [] symbols = null;
		// A copy is returned so callers cannot modify the stored line.
		if (isLineIndex(j)) symbols =  Arrays.copyOf(tuples.get(j).getCurrentSymbols(), 
				tuples.get(j).getCurrentSymbols().length);
		return(symbols);
	}
	
	@Override
	public char getCurrentSymbol (int j) {
		char [] symbols = getCurrentSymbols(j);
		char symb = NULLCHAR;
		if (symbols != null)  symb = symbols[0];
		return(symb);
	}
	
	@Override
	public String getNewState(int j) {
		String state = null;
		if (isLineIndex(j)) state = tuples.get(j).getNewState();
		return(state);
	}
	
	@Override
	public char [] getNewSymbols(int j) {
		char [] symbols = null;
		if (isLineIndex(j)) symbols = Arrays.copyOf(tuples.get(j).getNewSymbols(), tuples.get(j).getNewSymbols().length);
		return(symbols);
	}
	
	@Override
	public char getNewSymbol(int j) {
		char [] symbols = getNewSymbols(j);
		char symb = NULLCHAR;
		if (symbols != null)  symb = symbols[0];
		return(symb);
	}

	@Override
	public char [] getMoves(int j) {
		char [] movements = null;
		if (isLineIndex(j)) movements = Arrays.copyOf(tuples.get(j).getMoves(), tuples.get(j).getMoves().length);
		return(movements);
	}
	
	@Override
	public char getMove(int j) {
		char move = NULLMOVE;
		char [] moves = getMoves(j);
		if (moves != null) {
			move = moves[0];
		}
		return(move);
	}
	
	/*
	 *  costruisce un oggetto TTRep con le stesse righe 
	 *  dell'oggetto presente.
	 *  Mantiene l'indicazione di canonicità della tabella. 
	 *  */
	@Override
	public TTRep copy() {
		TTRep newTTR = new TTRep(getNumberOfTapes(), getNumberOfTracks());
		
		for (int j = 0; j < tuples.size(); j++) {
			Tuple t = tuples.get(j);
			// Arrays are copied again here, so the two tables share no symbol or move arrays.
			newTTR.addLine(new Tuple(t.getCurrentState(), t.getCurrentSymbols(), t.getNewState(), t.getNewSymbols(), t.getMoves(), t.getComment()));
		}
		// The canonical flag and the maximum are forced from the source after the adds, so the
		// copy reports the same values.
		if (! hasOnlyCanonicalStates()) {
			newTTR.unsetOnlyCanonicalStates();
		}
		newTTR.setMaxStateNumber(getMaxStateNumber());
		
		return(newTTR);
	}

	/*
	 * Incrementa di offset i numeri degli stati canonici. 
	 */
	@Override
	public void increaseStateNumber(int offset) {
		
		for (int j = 0; j < tuples.size(); j++) {
			String currStateString = getCurrentState(j); 
			String newStateString = getNewState(j);
			String comment = getComment(j);
			int num = Tools.getStateNumber(currStateString);
			// Non-canonical names are left as they are. A canonical name is rewritten in plain
			// form: "q007" with offset 3 becomes "q10".
			if (num > -1) currStateString = Tools.getStateString(num + offset);
			num = Tools.getStateNumber(newStateString);
			if (num > -1) newStateString = Tools.getStateString(num + offset);
			// Going through setLine invalidates maxStateNumber, so the next getMaxStateNumber
			// recomputes it.
			setLine(j, currStateString, getCurrentSymbols(j), newStateString, getNewSymbols(j), getMoves(j), comment);
		}
	}
	
	/*
	 * trasforma la tabella in testo, una riga per ogni linea.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < getNumberOfLines(); i++) {
			buf.append(getTuple (i).toString());
			buf.append('\n');
		}
		return(new String(buf));
	}

    /**
     * isTuple verifica che la stringa s rappresenti una tripla di tabella di
     * transizione rappresentata come:
     * String,char,String,char,char, eventualmente seguita da // e una stringa commento
     * @param s
     */
    private boolean isTuple(String s) {
    	boolean formatOK = true;
		if (s == null) {
			formatOK = false;
		} else {
			// Expected field count is 2 + 2*max(tracks, tapes) + tapes: 5 for a standard table, 8
			// for two tapes, 9 for three tracks.
			int numberOfTupleElts = 2 + 2*max(numberOfTracks, numberOfTapes) + numberOfTapes;
			/*
			 * separa gli elementi stringa della riga.
			 */
			String [] stringElts = s.split(COMMENT_DELIMITER, 2)[0].split(SEPARATOR);
			if (stringElts.length != numberOfTupleElts) {
				formatOK = false;
				InOut.printErrorMsg ("Problema nella riga di delta:\n mi aspetto " + numberOfTupleElts +
						" elementi in ogni linea \n ma leggo una linea con " + stringElts.length + " elementi.");
			}
		}
		return(formatOK);
    }
    
    private static int max(int a, int b) {
    	int mx = a;
    	if (b > a) mx = b;
    	return(mx); 
    }
    
    }
