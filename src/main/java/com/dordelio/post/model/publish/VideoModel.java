package com.dordelio.post.model.publish;

public class VideoModel {
    public boolean isNet;
    public String videoUrl;
    public String videoPic;

    public void setNet(boolean isNet) {
        this.isNet = isNet;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }
}
