/*
 * Holds a video listing as two base URL strings plus a list of entries, each naming a thumbnail
 * and a video. Every getter and setter reads or writes its public field directly, with no checks.
 */
package com.cyterix.seventen.videocallingtalks.RealVideos.model;

import java.util.List;

public class Videos {
    /**
     * Nothing in this class joins these base strings with the names held in VideoData.
     */
    public String baseUrlThumb, baseUrlVideo;
    /**
     * Stays null until setList or a direct assignment; getList returns this same reference.
     */
    public List<VideoData> list;


    public String getBaseUrlThumb() {
        return baseUrlThumb;
    }

    public String getBaseUrlVideo() {
        return baseUrlVideo;
    }

    public List<VideoData> getList() {
        return list;
    }

    public void setBaseUrlThumb(String baseUrlThumb) {
        this.baseUrlThumb = baseUrlThumb;
    }

    public void setBaseUrlVideo(String baseUrlVideo) {
        this.baseUrlVideo = baseUrlVideo;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without a Videos instance.
     */
    public static class VideoData{
        public String thumbName,videoName;

        public String getThumbName() {
            return thumbName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setThumbName(String thumbName) {
            this.thumbName = thumbName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
    }
}
