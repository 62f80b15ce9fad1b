/*
 * Room entity for the protect_file table, with one row per protected file. Each row records the
 * file's former path, its path under the protect folder, its MIME type, a numeric type, its name,
 * its size and a delete time. Room assigns id when a row is inserted with id 0. isSelected is
 * excluded from the table but is an ordinary field, so Java serialization and toString still carry
 * it.
 */
package app.protect.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The name attributes define the stored schema. Changing one, or adding or removing a column,
 * alters the table layout that Room checks, while renaming a Java field leaves its column
 * unchanged.
 */
@Entity(tableName = "protect_file")
public class ProtectFileEntity implements Serializable {
    /**
     * 自增id
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 原文件地址
     */
    @ColumnInfo(name = "original_path")
    private String originalPath;

    /**
     * 在保护目录下的文件地址
     */
    @ColumnInfo(name = "protect_path")
    private String protectPath;

    /**
     * mime类型
     */
    @ColumnInfo(name = "mime_type")
    private String mimeType;

    /**
     * 文件类型
     */
    @ColumnInfo(name = "file_type")
    private int fileType;

    /**
     * 文件名称
     */
    @ColumnInfo(name = "file_name")
    private String fileName;

    /**
     * 文件大小
     */
    @ColumnInfo(name = "size")
    private long fileSize;

    /**
     * 删除时间
     */
    @ColumnInfo(name = "delete_time")
    private long deleteTime;

    /**
     * 是否选中
     */
    @Ignore
    private boolean isSelected;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getProtectPath() {
        return protectPath;
    }

    public void setProtectPath(String protectPath) {
        this.protectPath = protectPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * This value is stored in the column named size, not file_size.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    /**
     * Stays 0 for an object built in code, and Room treats 0 as unset and generates a new key on
     * insert.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * isSelected is printed even though it is not stored, so two objects for the same row can
     * print differently.
     */
    @Override
    public String toString() {
        return "ProtectFileEntity{" +
                "id=" + id +
                ", originalPath='" + originalPath + '\'' +
                ", protectPath='" + protectPath + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", fileType=" + fileType +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", deleteTime=" + deleteTime +
                ", isSelected=" + isSelected +
                '}';
    }
}
