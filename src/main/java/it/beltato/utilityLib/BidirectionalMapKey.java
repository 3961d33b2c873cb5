/*
 * Wraps a char array as a TreeMap key ordered position by position, so the first differing
 * character decides. equals and hashCode use array identity, but TreeMap uses only compareTo, so a
 * new array with the same characters still finds the entry.
 */
package it.beltato.utilityLib;

// chiave della mappa bidirezionale: una tupla di caratteri,
// ordinata lessicograficamente da compareTo.
class BidirectionalMapKey implements Comparable <BidirectionalMapKey>{
   private final char[] tuple;
   BidirectionalMapKey(char[] t){
       tuple = t;
   }
   
   public char[] getTuple(){
       return tuple;
   }
   
   public boolean equals(Object t){
       if (t instanceof BidirectionalMapKey){
           if (tuple == ((BidirectionalMapKey)t).getTuple())
               return true;
           else
               return false;
       }
       else
           return super.equals(t);
   }
   
   public int hashCode(){
       return tuple.hashCode();
   }

   /**
    * Loops over this tuple's length, so b's tuple must be at least as long. E.g. {'a','c'} against
    * {'a','b'} returns 1 at index 1.
    */
   public int compareTo(BidirectionalMapKey b){
       if (b instanceof BidirectionalMapKey){
           for(int i=0;i<tuple.length;++i){
               if (tuple[i]>b.tuple[i]) 
                   return 1;
               else if (tuple[i]<b.tuple[i]) 
                       return -1;
           }
           return 0;
       }
       else
           throw new IllegalArgumentException();   
   }
   
   public String toString(){
	   StringBuilder buf = new StringBuilder(tuple.length);
	   for(int i=0; i < tuple.length; i++)
			   buf.append(tuple[i]);
       return new String(buf);
   }

}
