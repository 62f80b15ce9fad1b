/*
 * Exposes a paged list of protected files plus delete and recover actions to the UI. Each storage
 * call runs inside launch, and its outcome is reported through LiveData with postValue, so
 * observers receive it on the main thread. deleteAllProtectFiles posts no result.
 */
package com.solrenia.seach.room

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.protect.model.ProtectFileEntity
import app.restore.room.RestoreFileHelper

class FileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so the helper is only created once an action is invoked.
     */
    private val fileStorage by lazy { RestoreFileHelper(application) }

    val protectFileLiveData = MutableLiveData<List<ProtectFileEntity>>()
    val deleteLiveData = MutableLiveData<Boolean>()
    val recoveryCountLiveData = MutableLiveData<Int>()

    fun deleteAllProtectFiles() {
        launch { fileStorage.deleteAllProtectFiles() }
    }

    fun getProtectFiles(page: Int, pageSize: Int) {
        launch {
            protectFileLiveData.postValue(fileStorage.getProtectFileList(page, pageSize))
        }
    }

    fun deleteFile(deleteItem: ProtectFileEntity) {
        launch {
            fileStorage.deleteFile(deleteItem)
            // Only true is ever posted here, once the delete call returns.
            deleteLiveData.postValue(true)
        }
    }

    fun deleteFiles(deleteItems: List<ProtectFileEntity>) {
        launch {
            fileStorage.deleteFiles(deleteItems)
            deleteLiveData.postValue(true)
        }
    }

    fun recoverFile(recoverItem: ProtectFileEntity) {
        launch {
            val saveSuccess = fileStorage.recoverFile(recoverItem)
            // Turns the boolean into a count (success gives 1, failure gives 0), so observers read
            // single and batch recovery alike.
            recoveryCountLiveData.postValue(if (saveSuccess) 1 else 0)
        }
    }

    fun recoverFiles(recoverItems: List<ProtectFileEntity>) {
        launch {
            recoveryCountLiveData.postValue(fileStorage.recoverFiles(recoverItems))
        }
    }
}
