package it.beltato.utilityLib;

/** Transition Table rappresentation class interface. */
public interface TransitionTableRepInterface {
  /** prefisso dei nomi degli stati */
  static final char PREFISSO_STATO = 'q';
  /** a char that indicate a space*/
  static final char BLANK_CHAR = ' ';

  /** @return max state number */
  int getMaxStateNumber();
  
  /** @return true if state number, with prefix <b>PREFISSO_STATO</b>,
   *  is: <b>#</b> with <b>#</b> incremental from 0,
   *  Es: true for q1, q2, ... */
  boolean hasOnlyCanonicalStates();
  /** @return number of colonne related to tapes */
  int getNumberOfTapes();
  /** @return number of colonne related to tracks */
  int getNumberOfTracks();
  /** @return a string that represent a line
   *           according index of transition table*/
  String getLine(int i);
  /** @return the number of line */
  int getNumberOfLines();
  /** add a line at the ends */
  void addLine(String l);
  /** @return<br>
   *  true if argument <b>index</b> is a valid index, of a transition table index line;<br>
   *  false if not. */
  public boolean isLineIndex(int index);
  /** set a line at the index with string line */
  void setLine(int line, String s);
  /** append a comment to the given line */
  void appendComment(int line, String string);
  /** @return current state of i line */
  String getCurrentState(int i);
  /** @return comment on current line */
  String getComment(int i);
  /** @return new current state of i line */
  String getNewState(int i);
  /** increasa tutti i numeri di stati di <b>increment</b>:<br>
   *  es. se <b>increment</b> = 4 q1 diventa q5 */
  void increaseStateNumber(int increment);
  /** aggiunge alla tabella di transizione di questo oggetto
   *  le righe della table <b>other</b>
   *  dal numero 0 al numero <b>lastLine</b> compreso */
  void addLine(TransitionTableRepInterface other, int lastLine);
  /**@return deep copy of object */
  TransitionTableRepInterface copy();
  /**@return string representation of object */
  @Override
  public String toString();
}
