package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.media.FileLister;

import com.blankj.utilcode.util.ImageUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AlbumBean extends Bean {

    private long length;
    private float size;
    private String company;
    private String extension;
    private int fileType;

    public AlbumBean(int fileType, String path, long date, String extension, long length) {
        this.id = ids.incrementAndGet();
        this.path = path;
        this.date = date;

        // The ImageUtils lookup is tried first, and FileLister.detect is used only when it is null or
        // "unknown". If both fail, extension stays null.
        ImageUtils.ImageType codeBean=ImageUtils.getImageType(path);
        FileLister.FileType codeHelper=null;
        if(codeBean==null||codeBean.getValue().equals("unknown")){
            codeHelper= FileLister.detect(path);
        }
        if(codeBean!=null&&!codeBean.getValue().equals("unknown")){
            this.extension=codeBean.getValue();
        }else{
            if(codeHelper!=null) {
                this.extension=codeHelper.getValue();
            }
        }
        this.fileType = fileType;
        this.length = length;
        // Above 1 MiB the size is stored in "M"; otherwise in "KB". For example, 3,145,728 bytes
        // gives 3.0 M, and exactly 1,048,576 bytes gives 1024.0 KB.
        if (length > 1024 * 1024) {
            this.size = (float) length / (1024f * 1024f);
            this.company = "M";
        } else {
            this.size = (float) length / (1024f);
            this.company = "KB";
        }
    }

    public String getCompany() {
        return company;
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

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // A leaf node with no children.
        return null;
    }

}
