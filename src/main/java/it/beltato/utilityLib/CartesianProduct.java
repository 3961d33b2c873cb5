package it.beltato.utilityLib;

import java.util.ArrayList;

/**
 * Prodotto cartesiano di numberOfCopies copie di un alfabeto Sigma:
 * ogni tupla di Sigma x ... x Sigma e' associata biunivocamente a un
 * carattere del nuovo alfabeto, costruito da buildCartProdAlphabet.
 * 
 * L'oggetto CartesianProduct contiene una bidirectionalmap
 * (Sigma x ... x Sigma) <-> carattere.
 */
public class CartesianProduct {
    /**
     * Inclusive ranges 'a'-'z', 'A'-'Z' and '0'-'9' give 62 characters in this order. With the
     * blank added, at most 63 tuples can be encoded.
     */
    private static final int[] ADMITTED_CHARS = { 'a', 'z', 'A', 'Z',
            '0','9'};
	// attenzione: questa DEVE essere
	// una lista di coppie del tipo (segmentoIniziale, segmentoFinale ) = I
	// in modo che CHAR = Union[i in {0,...,I-1}; segmentoIniziale, segmentoFinale ]
	
    private BidirectionalMap cartProd; // prodotto cartesiano ordinato (mappa: tupla di caratteri <-> carattere)
   
    private char[] cpAlphabet; // alfabeto del prodotto cartesiano ordinato
    private int numOfCopies;
    /**
     * @param inputAlphabet
     * @param numberOfCopies
     * @param blankChar
     *            blank
     */
    public CartesianProduct(char[] inputAlphabet, int numberOfCopies,
                char blankChar){
    	cartProd = new BidirectionalMap();
        // The blank sits at index 0. The all-zero counter therefore builds the all-blank tuple and
        // maps it to cpAlph[0], which is also the blank.
        char[] alphabet = arrangeAlphabet(inputAlphabet,blankChar);
        char[] cpAlph = buildCartProdAlphabet(alphabet.length,numberOfCopies,blankChar);
        // Digit k of the counter picks the character at tuple position k, so position 0 changes
        // fastest.
        ArrayCounter iterator = new ArrayCounter(numberOfCopies,alphabet.length);
        // Creates the char array key for the bidirectionalMap
        char[] initialKey = new char[numberOfCopies]; 
        for (int k=0;k<numberOfCopies;++k)
            initialKey[k]=alphabet[iterator.getCounter(k)];
        cartProd.put(new BidirectionalMapKey(initialKey),new BidirectionalMapValue(cpAlph[0]));
        int newCharIndex=1;
        // The counter has alphabet.length^numberOfCopies values, as many as cpAlph has characters,
        // so both conditions end the loop together. Alphabet {blank,'0','1'} with 2 copies gives 9
        // tuples, and ('0',blank) maps to 'a'.
        if (!iterator.isMax() && (newCharIndex < cpAlph.length)){
         do {
            iterator.nextCtr();
            char[] charKey = new char[numberOfCopies]; 
            for (int k=0;k<numberOfCopies;++k){
                charKey[k]=alphabet[iterator.getCounter(k)];
            }
            cartProd.put(new BidirectionalMapKey(charKey),new BidirectionalMapValue(cpAlph[newCharIndex]));
            ++newCharIndex;
         } while (!iterator.isMax() && (newCharIndex < cpAlph.length));
        }
        numOfCopies=numberOfCopies; 
        cpAlphabet = cpAlph;
    }
    
    /**
     * Restituisce l'i-esimo carattere dell'alfabeto del prodotto cartesiano.
     * 
     * @param i
     */
    public char getChar(int i){
    	return this.cpAlphabet[i];
    }
    public int getCpAlphLength(){
    	return cpAlphabet.length;
    }
    /**
     * The cartesian product of an alphabet makes sense only 
     * if the blank char is the first one, so that it always 
     * codifies the null tuple.
     * 
     * Puts firstChar in position 0 of the output and removes it
     * from the other positions.
     * 
     * @param inputAlphabet The alphabet. 
     * @param firstChar The blank char.
     * @return The alphabet with the blank char in position 0.
     */
    public static char[] arrangeAlphabet(char[] inputAlphabet, char firstChar){
        char[] tmpAlphabet = new char[inputAlphabet.length];
        int i,j=0;
        for (i=0;i<inputAlphabet.length;++i){
            if (inputAlphabet[i]!=firstChar){       
                tmpAlphabet[j]=inputAlphabet[i];
                ++j;
            }
        }
        // The blank is always added, even when the input lacks it: {'0','1'} with blank ' ' gives
        // {' ','0','1'}. Every blank in the input is dropped; other duplicates are kept.
        int sizeOutput=j+1;
        char[] alphabet = new char[sizeOutput];
        alphabet[0] = firstChar;
        for (i=1;i < alphabet.length;++i )
            alphabet[i]=tmpAlphabet[i-1];
        return alphabet;
    }
    /**
     * Builds the alphabet of the cartesian product: inputAlphabetSize^numberOfCopies
     * characters, firstChar first, then the admitted chars in order.
     * Throws a RuntimeException if there are not enough admitted chars.
     * 
     * @param inputAlphabetSize the alphabet cardinality
     * @param numberOfCopies the exponent
     * @param firstChar the blank char
     * @return the alphabet of the cartesian product
     */
    public static char[] buildCartProdAlphabet(int inputAlphabetSize,int numberOfCopies,char firstChar){
        ArrayList<Integer> poolOfChars = new ArrayList<Integer>();
        
        int intervals = ADMITTED_CHARS.length / 2;
    	 
        int code = 0;
        for (int i=0;i<intervals;i++)
        	 for (code = ADMITTED_CHARS[i*2]; code <= ADMITTED_CHARS[i*2+1]; code++)
        		 poolOfChars.add(code);
    	 
    	char[] cpAlph=null;
    	// The inner round gives a long, which the outer round takes as a float and returns as an
    	// int. Powers beyond int range saturate at Integer.MAX_VALUE and are rejected below.
    	int size = Math.round(Math.round(Math.pow(inputAlphabetSize, numberOfCopies)));
    	 // 3 symbols with 3 copies need 27 characters and fit; 2 symbols with 6 copies need 64 and
    	 // throw.
    	 if ((poolOfChars.size() + 1) < size) {  
    		 System.out.println("Cartesian product dimension: " + size + " characters.");
    		 throw new RuntimeException("Cartesian Product too big; max dimension allowed: " 
    				 + (poolOfChars.size() + 1) + " characters."); 
    	 } else {    		 
    		 cpAlph = new char[size];
	         // firstChar must lie outside the admitted ranges. Otherwise it appears twice in
	         // cpAlph and the value-to-key map keeps only the later tuple for it.
	         cpAlph[0] = firstChar;
	         for (int i=1;i < cpAlph.length;++i )
	            cpAlph[i]= (char) (int)  poolOfChars.get(i-1);
	    }  

        return cpAlph;
    }
    /**
     * Given a tuple of chars compute the associated char (according to the Cartesian Product).
     * 
     * @param tuple
     * @return the associated char. 
     */
    public char getChar(char[] tuple){        
        // A fresh key finds the entry because the tree compares tuple contents. A tuple outside
        // the product makes get return null, and the call then throws NullPointerException.
        return cartProd.get(new BidirectionalMapKey(tuple)).getChar();
    }
    
    /**
     * Given a char of the cartesian product alphabet, returns the associated tuple.
     * 
     * @param c The char to be "extended"
     */
    public char[] getTuple(char c){
   	
    	return cartProd.getKey(new BidirectionalMapValue(c)).getTuple();
    }
    
    public char[] getCPAlphabet(){
    	// Returns the internal array, so changes made by the caller alter this object.
    	return cpAlphabet;
    }
    public String getTupleString(char c){
    	return cartProd.getKeyString(new BidirectionalMapValue(c));
    	
    }
    
    public String toString() {
    	StringBuilder buf = new StringBuilder(cartProd.getSize() * 2 * (numOfCopies + 1));
    	// Relies on the map holding exactly one entry per cpAlphabet character, so index j stays
    	// in range.
    	for (int j = 0; j < cartProd.getSize(); ++j) {
    		char intChar = getChar(j);
    		BidirectionalMapKey key = cartProd.getKey(new BidirectionalMapValue(intChar));
    		for (int k = 0; k < numOfCopies; ++k) {
    			buf.append(key.getTuple()[k]);
    			buf.append(", ");
    		}
    		buf.append("\t");
    		buf.append(intChar);
    		buf.append("\n");
    	}
    	return new String(buf);
    }
 
}
