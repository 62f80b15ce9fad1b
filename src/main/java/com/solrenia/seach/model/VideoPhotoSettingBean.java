package com.solrenia.seach.model;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of the album view: the smallest size shown (in KB) and the photo and video types
 * shown (an empty set shows every type).
 */
public class VideoPhotoSettingBean extends SettingBean {

    public int sizeKb = 10;
    public Set<String> photoType = new HashSet<>();
    public Set<String> videoType = new HashSet<>();

    public int getSizeKb() {
        return sizeKb;
    }

    public Set<String> getPhotoType() {
        return photoType;
    }

    public Set<String> getVideoType() {
        return videoType;
    }
}
