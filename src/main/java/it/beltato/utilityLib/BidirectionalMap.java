/*
 * Keeps two TreeMaps in step so a character tuple can be found from its single-character value and
 * back. Each put writes both directions, and each remove takes the entry out of one map and uses
 * the returned partner to drop it from the other. Lookups depend on the compareTo of the key and
 * value classes, not on equals.
 */
package it.beltato.utilityLib;

import java.util.TreeMap;

// mappa bidirezionale: JAVA non ne prevede una.
class BidirectionalMap {
    private TreeMap<BidirectionalMapKey,BidirectionalMapValue> keyToValueMap;
    private TreeMap<BidirectionalMapValue,BidirectionalMapKey> valueToKeyMap;
    /**
     * Changed by every put and remove call, so putting an existing key again still adds one.
     */
    private int size;
    BidirectionalMap(){
        keyToValueMap = new TreeMap<BidirectionalMapKey, BidirectionalMapValue>();
        valueToKeyMap = new TreeMap<BidirectionalMapValue, BidirectionalMapKey>();
        size=0;
    }
    public void put(BidirectionalMapKey key, BidirectionalMapValue value){
        keyToValueMap.put(key,value);
        valueToKeyMap.put(value,key);    
        size++;
    }
    public BidirectionalMapValue removeByKey(BidirectionalMapKey key){
        BidirectionalMapValue removedValue = keyToValueMap.remove(key);
        valueToKeyMap.remove(removedValue);
        size--;
        return removedValue;
    }
    
    public BidirectionalMapKey removeByValue(BidirectionalMapValue value){
        BidirectionalMapKey removedKey = valueToKeyMap.remove(value);
        keyToValueMap.remove(removedKey);
        size--;
        return removedKey;
    }
    
    public boolean containsKey(BidirectionalMapKey key){
        return keyToValueMap.containsKey(key);
    }
    
    public boolean containsValue(BidirectionalMapValue value){
        // Scans the forward map's values with equals, which compares the wrapped characters.
        return keyToValueMap.containsValue(value);
    }
    
    public BidirectionalMapKey getKey(BidirectionalMapValue value){
        return valueToKeyMap.get(value);
    }
    
    /**
     * Joins the tuple's characters in order, e.g. {'a','b'} gives "ab".
     */
    public String getKeyString(BidirectionalMapValue value){
        char[] tuple = valueToKeyMap.get(value).getTuple();
        StringBuilder buf = new StringBuilder(tuple.length);
        for(int i=0; i < tuple.length; i++)
        	buf.append(tuple[i]);
        return new String(buf);
    }
    
    
    public BidirectionalMapValue get(BidirectionalMapKey key){
        return keyToValueMap.get(key);
    }
    
    public int getSize(){
        return size;
    }
}
