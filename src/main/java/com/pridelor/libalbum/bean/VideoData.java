/*
 * Tracks a playlist of AlbumBean videos and the index of the one playing, advancing through the
 * list and wrapping back to the start.
 */
package com.pridelor.libalbum.bean;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoData implements Serializable {
    private int currentIndex;
    private List<AlbumBean> albumBeans=new ArrayList<>();

    /**
     * Copies the elements into its own list, so later changes to the caller's list are not seen;
     * setVideos, by contrast, keeps the passed list itself.
     */
    public VideoData(int currentIndex, List<AlbumBean> albumBeans) {
        this.currentIndex = currentIndex;
        this.albumBeans.clear();
        this.albumBeans.addAll(albumBeans);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        // An index at or past the end wraps to 0, e.g. 3 in a three-item list becomes 0; negative
        // values are stored unchanged.
        if (currentIndex >= albumBeans.size()){
            currentIndex=0;
        }
        this.currentIndex = currentIndex;
    }

    public List<AlbumBean> getVideos() {
        return albumBeans;
    }

    public void setVideos(List<AlbumBean> albumBeans) {
        this.albumBeans = albumBeans;
    }

    public void setPlayIndex(String path) {
        if (albumBeans.isEmpty())return;
        // Selects the first entry whose path equals the argument. No match leaves the index as it
        // was, and an entry with a null path throws.
        for (LocalMedia albumBean : albumBeans) {
            if (albumBean.path.equals(path)){
                setCurrentIndex((albumBeans.indexOf(albumBean)));
                return;

            }
        }
    }

    public void playFinish() {
        // The pre-increment bumps the field before the wrap check, e.g. index 2 of 3 becomes 3 and
        // then 0.
        setCurrentIndex(++currentIndex);
    }
}
