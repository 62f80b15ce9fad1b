/*
 * Describes one scanned file. The constructor takes a new id, works out the format name from the
 * file's content and precomputes a size and unit for display.
 */
package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.media.FileLister;

import com.blankj.utilcode.util.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AlbumBean extends Bean {

    private long length;
    private float size;
    private String unit;
    private String extension;
    private int fileType;

    /**
     * fileType and date are stored as given; the id comes from the shared counter.
     */
    public AlbumBean(int fileType, String path, long date, String extension, long length) {
        this.id = ids.incrementAndGet();
        this.path = path;
        this.date = date;

        // The ImageUtils lookup is tried first, and FileLister.detect is used only when it is null or
        // "unknown". If both fail, extension stays null.
        ImageUtils.ImageType imageType=ImageUtils.getImageType(path);
        FileLister.FileType detectedType=null;
        if(imageType==null||imageType.getValue().equals("unknown")){
            detectedType= FileLister.detect(path);
        }
        if(imageType!=null&&!imageType.getValue().equals("unknown")){
            this.extension=imageType.getValue();
        }else{
            if(detectedType!=null) {
                this.extension=detectedType.getValue();
            }
        }
        this.fileType = fileType;
        this.length = length;
        // For example, 3,145,728 bytes gives 3.0 "M". Exactly 1,048,576 is not greater than the
        // limit, so it gives 1024.0 "KB", and 512 bytes gives 0.5 "KB".
        if (length > 1024 * 1024) {
            this.size = (float) length / (1024f * 1024f);
            this.unit = "M";
        } else {
            this.size = (float) length / (1024f);
            this.unit = "KB";
        }
    }

    public String getUnit() {
        return unit;
    }

    public String getExtension() {
        return extension;
    }


    public int getFileType() {
        return fileType;
    }

    @Override
    public long getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public float getSize() {
        return size;
    }

    /**
     * A leaf node with no children in the node-based adapter.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
