/*
 * Gson maps each search result's id.videoId and snippet.title into the nested classes by field
 * name. getTitle reads straight through snippet, so it needs a result that has one.
 */
package com.zenvolia.musiclistmodel;

/**
 * One search result: its id holds the videoId, its snippet the title.
 */
public class MusicListItemModel {

    private Id id;
    private Snippet snippet;

    public Id getId() {
        return id;
    }

    public String getTitle() {
        return snippet.title;
    }

    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    static class Snippet {
        String title;
    }
}
