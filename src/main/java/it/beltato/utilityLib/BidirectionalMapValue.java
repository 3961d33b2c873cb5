/*
 * Wraps one character as the value side of the bidirectional map. equals, hashCode and ordering
 * all use that character, so two instances built from the same char match in TreeMap lookups and
 * in hash lookups.
 */
package it.beltato.utilityLib;

// I valori della mappa bidirezionale sono singoli caratteri.
public class BidirectionalMapValue implements Comparable<BidirectionalMapValue> {
    private Character carattere;
    public BidirectionalMapValue(char c){
        carattere = Character.valueOf(c);
    }
    public Character getChar(){
        return carattere;
    }
    
    public int hashCode(){
        // cfr. equals
        return carattere.hashCode();

    }
    public boolean equals(Object t){
        if (t instanceof BidirectionalMapValue){
           if (carattere.equals(((BidirectionalMapValue)t).getChar()))
               return true;
           else
               return false;
        }
        else
           return super.equals(t);    
    }
    /**
     * Orders by numeric char code: 'A' (65) sorts before 'a' (97).
     */
    public int compareTo(BidirectionalMapValue b){
        if (b instanceof BidirectionalMapValue){
           if (carattere.charValue()>b.carattere.charValue()) 
                   return 1;
           else if (carattere.charValue()<b.carattere.charValue()) 
                   return -1;
           else
                   return 0;
    
        }
        else
           throw new IllegalArgumentException();   
    }
}
