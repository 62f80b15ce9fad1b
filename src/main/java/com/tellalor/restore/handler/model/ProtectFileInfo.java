/*
 * Carries a held file across processes as a Parcelable. It has a final descriptor number and the
 * file's size, the original path, the file name, a reply argument, and the protect copy's path.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.tellalor.restore.handler.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file held open by a worker; after a copy it also names the protect copy.
 */
public class ProtectFileInfo implements Parcelable {
    /**
     * Written to the parcel as a plain int. The number names a file only in the process that
     * opened it.
     */
    private final int fd;
    private long size;
    private String originalPath;
    private String fileName;
    private int replyArg;
    private String protectPath;

    public ProtectFileInfo(int fd, long size) {
        this.fd = fd;
        this.size = size;
    }

    /**
     * The read order must match writeToParcel field for field, or the values shift into the wrong
     * fields.
     */
    protected ProtectFileInfo(Parcel in) {
        fd = in.readInt();
        size = in.readLong();
        originalPath = in.readString();
        fileName = in.readString();
        replyArg = in.readInt();
        protectPath = in.readString();
    }

    /**
     * Android's Parcelable lookup expects a static field named CREATOR.
     */
    public static final Creator<ProtectFileInfo> CREATOR = new Creator<ProtectFileInfo>() {
        @Override
        public ProtectFileInfo createFromParcel(Parcel in) {
            return new ProtectFileInfo(in);
        }

        @Override
        public ProtectFileInfo[] newArray(int size) {
            return new ProtectFileInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fd);
        dest.writeLong(size);
        dest.writeString(originalPath);
        dest.writeString(fileName);
        dest.writeInt(replyArg);
        // A null string is written as null and read back as null.
        dest.writeString(protectPath);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no FileDescriptor object is written, since the descriptor travels as a
        // plain int.
        return 0;
    }

    public int getFd() {
        return fd;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * The name is written to the parcel but has no getter here.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getReplyArg() {
        return replyArg;
    }

    public void setReplyArg(int replyArg) {
        this.replyArg = replyArg;
    }

    public String getProtectPath() {
        return protectPath;
    }

    public void setProtectPath(String protectPath) {
        this.protectPath = protectPath;
    }
}
