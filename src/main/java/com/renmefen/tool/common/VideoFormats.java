package com.renmefen.tool.common;

import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Output formats of the video conversion, in the order of the radio buttons rb_01..rb_04. The key
 * is the file extension ffmpeg picks the container from.
 */
public class VideoFormats {

    public static List<SingleSelectedEntity> loadVideoFormats() {
        List<SingleSelectedEntity> list = new ArrayList<>();
        list.add(new SingleSelectedEntity("mp4", "MP4"));
        list.add(new SingleSelectedEntity("avi", "AVI"));
        list.add(new SingleSelectedEntity("mkv", "MKV"));
        list.add(new SingleSelectedEntity("mov", "MOV"));
        return list;
    }
}
