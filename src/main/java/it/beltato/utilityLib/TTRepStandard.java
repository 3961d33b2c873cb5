/*
 * Single-tape, single-track view: every symbol and move is one char, and lookups match a state
 * number with one symbol.
 */
package it.beltato.utilityLib;

public interface TTRepStandard extends TransitionTableRepInterface {
	boolean isDefined(int state, char c);
	/**
	 * TTRep returns the index of the first matching line, or -1 when none matches.
	 */
	int whereDefined(int state, char c);
	
	void addLine(String currState, char currSym, String newState, char newSym, char move, String comment);
	void addLine(String currState, char currSym, String newState, char newSym, char move);
	void setLine(int j, String currState, char currSym, String newState, 
			char newSym, char move, String comment);
	
	char getCurrentSymbol (int j);
	char getNewSymbol(int j);
	char getMove(int j);
	
	TTRepStandard copy();
}
