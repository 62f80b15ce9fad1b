/*
 * Declares the Room operations on the protect_file table: an insert that returns the new row id,
 * deletion of all rows or of one row by id, and a read of one page sorted by delete_time, returned
 * either once as a list or as LiveData that runs again when the table changes.
 */
package core.restore.storage.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.protect.model.ProtectFileEntity;

import java.util.List;

/**
 * Rows of the recycle bin, newest deletion first. Pages count from 1.
 */
@Dao
public interface ProtectFileDao {

    @Insert
    long insert(ProtectFileEntity entity);

    @Query("DELETE FROM protect_file")
    void deleteAll();

    @Query("DELETE FROM protect_file WHERE id = :id")
    void deleteById(Long id);

    /**
     * The offset skips the earlier pages; for example, page 2 with a pageSize of 10 skips 10 rows
     * and returns rows 11 to 20.
     */
    @Query("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT :pageSize OFFSET (:page - 1) * :pageSize")
    List<ProtectFileEntity> getPage(int page, int pageSize);

    @Query("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT :pageSize OFFSET (:page - 1) * :pageSize")
    LiveData<List<ProtectFileEntity>> getPageLive(int page, int pageSize);
}
