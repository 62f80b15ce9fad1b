package com.tellalor.restore.handler;

import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds files open by descriptor, so a held file can still be copied after it is deleted.
 */
public class FileBridge {
    private static final Map<Integer, ParcelFileDescriptor> heldFiles = new ConcurrentHashMap<>();

    /**
     * The soft limit on open files of this process ("Max open files" in /proc/self/limits), or
     * 1024, the usual Linux default, when it cannot be read.
     */
    public static long getReslimit() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/limits"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Max open files")) {
                    String soft = line.substring("Max open files".length()).trim().split("\\s+")[0];
                    return "unlimited".equals(soft) ? Integer.MAX_VALUE : Long.parseLong(soft);
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 1024;
    }

    /**
     * Opens the file read-only and holds it; returns its descriptor, or -1 on failure.
     */
    public static int open(String path) {
        try {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            int fd = pfd.getFd();
            heldFiles.put(fd, pfd);
            return fd;
        } catch (IOException e) {
            return -1;
        }
    }

    public static void close(int fd) {
        ParcelFileDescriptor pfd = heldFiles.remove(fd);
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the first size bytes of the held file to destPath; false when the descriptor is not
     * held or fewer bytes could be copied.
     */
    public static boolean copy(int fd, String destPath, long size) {
        ParcelFileDescriptor pfd = heldFiles.get(fd);
        if (pfd == null) {
            return false;
        }
        // The stream does not own the descriptor, so it is left unclosed and the file stays held.
        FileChannel in = new FileInputStream(pfd.getFileDescriptor()).getChannel();
        long copied = 0;
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            long count;
            while (copied < size && (count = in.transferTo(copied, size - copied, out.getChannel())) > 0) {
                copied += count;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (copied != size) {
            new File(destPath).delete();
            return false;
        }
        return true;
    }
}
