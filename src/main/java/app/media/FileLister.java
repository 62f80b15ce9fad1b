package app.media;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class FileLister {

    /**
     * The files under dir that the filter accepts; with recursive set, sub-folders are searched
     * whether or not the filter accepts them.
     */
    public static List<File> listFiles(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    /**
     * The type of a file that ImageUtils does not know, from its extension; null without one.
     */
    public static CodeTableHelper detect(String path) {
        String extension = FileUtils.getFileExtension(path).toLowerCase();
        return extension.isEmpty() ? null : new CodeTableHelper(extension);
    }

    /**
     * The same lookup, for the suffix a recovered copy gets.
     */
    public static CodeTableHelper getMimeEntry(String path) {
        return detect(path);
    }

    public static class CodeTableHelper {
        private final String value;

        CodeTableHelper(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
