/*
 * Base for folder-event callbacks: subclasses must handle onStopped, while the add and delete
 * hooks default to doing nothing.
 */
package app.media.service;

public abstract class FolderListener {

    public abstract void onStopped();

    public void onFileDeleted(String rootPath, String subPath, boolean isSystemNotif){}

    public void onFileAdded(String rootPath, String subPath) {}
}
