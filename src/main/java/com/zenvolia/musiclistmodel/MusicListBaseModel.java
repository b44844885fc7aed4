/*
 * Gson fills items from the response's "items" array, and the initializer leaves an empty list
 * when the response has no such key.
 */
package com.zenvolia.musiclistmodel;

import java.util.ArrayList;

/**
 * A YouTube Data API v3 search response, read with Gson.
 */
public class MusicListBaseModel {

    private ArrayList<MusicListItemModel> items = new ArrayList<>();

    public ArrayList<MusicListItemModel> getItems() {
        return items;
    }
}
