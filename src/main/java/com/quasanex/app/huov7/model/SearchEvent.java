package com.quasanex.app.huov7.model;

/** Puts a word into the search box of the search screens. */
public class SearchEvent {
    /**
     * Public and mutable, so a receiver can read or change it directly.
     */
    public String word;

    public SearchEvent(String word) {
        this.word = word;
    }
}
