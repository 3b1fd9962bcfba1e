/*
 * Pairs a content ID with the location its file is fetched from.
 */
package com.samsung.mht;

public class Content {
    
    String cid;
    String filePath;

    public Content(String cid, String filePath) {
        this.cid = cid;
        this.filePath = filePath;
    }

}
