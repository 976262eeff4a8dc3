package com.downloader.allvideos.models;

/** A saved audio file listed by the audio player. */
public class SongInfo {

    public final String name;
    public final String path;

    public SongInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
