package com.solrenia.seach.model;

/**
 * One file found by a scan or listed from the recover folder.
 */
public class ScanBean {
    private String fileType;
    private String fileExtension;
    private String filePath;
    private long fileSize;
    private long lastModified;
    /** Set once the file has been copied into the recover folder; the grid shows a mark. */
    private boolean recovery;

    public ScanBean() {
    }

    public ScanBean(String fileType, String fileExtension, String filePath, long fileSize, long lastModified) {
        this.fileType = fileType;
        this.fileExtension = fileExtension;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }
}
