/*
 * Manages protected file copies and their database records: deleting them, listing them page by
 * page, and restoring them to their original paths. Every operation goes through one lazily
 * created DAO, and both deletion and recovery remove the record by id after handling the file on
 * disk.
 */
package app.restore.room

import android.app.Application
import androidx.lifecycle.LiveData
import app.media.FileRecoverUtil
import com.tellalor.restore.database.FileDatabase
import core.restore.storage.db.ProtectFileDao
import app.protect.model.ProtectFileEntity
import core.restore.storage.util.ProtectPathUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreFileHelper(private val application: Application) {

    /**
     * The DAO is created on first use, so constructing the helper does not open the database.
     */
    private val mediaRestoreDao: ProtectFileDao by lazy {
        FileDatabase.getInstance(application).protectFileDao
    }


    /**
     * 删除文件
     */

    suspend fun deleteAllProtectFiles() {
        mediaRestoreDao.deleteAll()
        // The table is cleared first, then everything inside the protect directory is removed.
        FileUtils.deleteAllInDir(ProtectPathUtils.getProtectDirectory(application))
    }

    suspend fun deleteFile(item: ProtectFileEntity) {

        //删除文件
        val path = item.protectPath
        val file = File(path)
        // A missing file is skipped, but its record below is still deleted.
        if (file.exists()) {
            FileUtils.delete(file)
        }

        //删除数据库记录
        mediaRestoreDao.deleteById(item.id)
    }

    suspend fun deleteFiles(items: List<ProtectFileEntity>) {
        items.forEach {
            deleteFile(it)
        }
    }

    suspend fun getProtectFileList(page: Int, pageSize: Int): List<ProtectFileEntity> {
        return mediaRestoreDao.getPage(page, pageSize)
    }

    fun getProtectFileLive(page: Int, pageSize: Int): LiveData<List<ProtectFileEntity>> {
        return mediaRestoreDao.getPageLive(page, pageSize)
    }

    /**
     * 恢复文件
     */
    suspend fun recoverFile(item: ProtectFileEntity): Boolean {
        // The recovery runs on the IO dispatcher. The record is removed only when recovery reports
        // success, so failed items stay listed.
        return withContext(Dispatchers.IO) {
            val path = item.protectPath
            val newPath = item.originalPath
            val isRecover = FileRecoverUtil.recoverFile(application, path, newPath)
            if (isRecover) {
                //删除数据库记录
                mediaRestoreDao.deleteById(item.id)
            }
            isRecover
        }
    }

    suspend fun recoverFiles(items: List<ProtectFileEntity>): Int {
        var recoverCount = 0
        // Items are recovered one after another, and a failure does not stop the loop. For
        // example, three items with one failure return 2.
        items.forEach {
            val result = recoverFile(it)
            if (result) {
                recoverCount++
            }
        }
        return recoverCount
    }
}
