/*
 * Keeps up to ten recent search words in the shared preference store, newest first, with a
 * repeated word moved to the front.
 */
package com.selriro.xuanshang.cache;

import com.selriro.xuanshang.utils.SharedPreUtil;

import java.util.ArrayList;

public class HistoryCache {

    public static void saveSearchWord(String word){
        ArrayList<String> words = getSearchWord();
        if(words != null){
            // Removing an existing copy first keeps the size steady: with ten stored and the word
            // among them, nine remain, no trimming happens, and re-adding makes ten again.
            words.remove(word);
            if(words.size() >= 10){
                words.remove(words.size() - 1);
            }
        }else{
            words = new ArrayList<>();
        }
        words.add(0, word);
        SharedPreUtil.putObject("history","search",words);
    }

    public static ArrayList<String> getSearchWord(){
        ArrayList origin = SharedPreUtil.getObject("history","search",ArrayList.class) ;
        ArrayList<String> result = new ArrayList<>();
        if(origin != null) {
            // Only String elements are copied, so the result is never null and holds no other
            // types.
            for (Object obj : origin) {
                if (obj instanceof String)
                    result.add((String) obj);
            }
        }
        return result;
    }

    public static void clearSearchWord(){
        SharedPreUtil.putObject("history","search", null);
    }
}
