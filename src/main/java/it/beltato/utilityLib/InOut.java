package it.beltato.utilityLib;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class InOut {
	/**
	 * Legge la prima riga di stringFile e la restituisce. Gestisce gli errori
	 * di lettura stampando un messaggio, pertanto e' sufficiente testare se il
	 * risultato e' null per sapere se la lettura e' andata a buon fine.
	 * 
	 * @param stringFile:
	 *            nome del file di input.
	 */
	public static String readString(String stringFile) {
		FileReader fr = null; // gestione buffer di input
		String line = null;
		// Any Throwable is reported, not only IOException. A read error or an empty file gives
		// null, while an empty first line gives "". If only close fails, the line already read is
		// still returned.
		try {
			fr = new FileReader(stringFile);
			BufferedReader br = new BufferedReader(fr);
			line = br.readLine();
			fr.close();
		} catch (Throwable t) {
			InOut.printErrorMsg("Error in reading from file " + stringFile);
		}
		return line;
	}

	/**
	 * Legge tutte le righe di stringFile e le restituisce in un vettore di
	 * stringhe. Gestisce gli errori di lettura stampando un messaggio.
	 * 
	 * @param stringFile:
	 *            nome del file di input.
	 * @return Array di stringhe, oppure null se il file e' vuoto o la lettura
	 *         non e' andata a buon fine.
	 */
	public static String[] readStringArray(String stringFile) {
		String[] res = null;
		FileReader fr = null; // buffer di input
		String line = null;
		ArrayList<String> al = new ArrayList<String>(); // righe lette
		try {
			fr = new FileReader(stringFile);
			BufferedReader br = new BufferedReader(fr);
			line = br.readLine();
			while (line != null) {
				al.add(line);
				line = br.readLine();
			}
			fr.close();
			// An empty file gives null rather than an empty array, as a read error does. readLine
			// strips the line terminators.
			if (al.size() > 0) {
				res = new String[al.size()];
				al.toArray(res);
			}
		} catch (Throwable t) {
			InOut.printErrorMsg("Error in reading from file " + stringFile);
		}
		return res;
	}

	/**
	 * Scrive line su file, sovrascrivendone il contenuto. I caratteri \n sono
	 * convertiti nel separatore di riga di sistema; null viene scritto come
	 * stringa vuota. Gli errori di scrittura vengono segnalati con un
	 * messaggio.
	 * 
	 * @param line
	 * @param file
	 */
	public static void writeString(String line, String file) {
		String lineSysIndep = null;
		if (line != null)
			lineSysIndep = line.replace("\n", System.lineSeparator());
		else
			lineSysIndep = "";
		FileWriter fw = null;
		try {
			// Without the append flag FileWriter truncates the file first; text is written in the
			// platform default charset.
			fw = new FileWriter(file);
			fw.write(lineSysIndep);
			fw.flush();
			fw.close();
		} catch (Throwable t) {
			InOut.printErrorMsg("Error in writing to file " + file);
		}
	}

	/**
	 * Appends line (nl) to file. I.e. adds the system line separator and then
	 * the given line.
	 * 
	 * @param line
	 *            The newline char in the string is converted to a system
	 *            independent newline char
	 * @param file
	 */
	public static void appendnlString(String line, String file) {
		String lineSysIndep = null;
		if (line != null)
			lineSysIndep = line.replace("\n", System.lineSeparator());
		else
			lineSysIndep = "";
		FileWriter fw = null;
		try {
			fw = new FileWriter(file, true);
			// The separator goes before the line. The file therefore never ends with a separator
			// from this method, and appending to an empty file starts with an empty line. Only
			// IOException is caught here.
			fw.write(System.lineSeparator());
			fw.write(lineSysIndep);
			fw.close();
		} catch (IOException e) {
			InOut.printErrorMsg("Error in writing to file " + file);
		}
	}

	/**
	 * @param n:
	 *            numero di asterischi
	 * @return una stringa di n asterischi
	 */
	public static String asterisks(int n) {
		StringBuilder buf = new StringBuilder();
		// n of zero or less gives the empty string.
		for (int i = 0; i < n; i++) {
			buf.append("*");
		}
		return new String(buf);
	}

	public static void printErrorMsg(String msg) {
		// Width msg.length()+4 matches the framed line "* " + msg + " *"; "abc" gives 7 asterisks.
		System.out.println(System.lineSeparator() + InOut.asterisks(msg.length() + 4));
		System.out.println("* " + msg + " *");
		System.out.println(InOut.asterisks(msg.length() + 4));
	}
}
