/*
 * Copies, re-encodes and registers recovered media on external storage, and holds small helpers
 * for country-list checks, text masking and text spans. The save and recover methods share one
 * pattern: create the target folder one level deep if absent, write each file, then announce it to
 * the media scanner by broadcast. The recover methods also post one Toast naming the folder
 * through UiUtil.runOnMainThread. buildVideoValues must run only after a copy finishes, because it
 * reads the file length. The two country checks compare the default locale's country with the list
 * held by ControllerModel's singleton.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.AdsShieldCountry;
import com.solrenia.seach.model.ControllerModel;

import app.recovery.RecoverManager;
import app.recovery.RecoveryTaskHost;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class MediaFiles {

    /**
     * Shared by every caller and built with the default locale; SimpleDateFormat keeps internal
     * state, so it must not be used from two threads at once.
     */
    public static SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Streams the URL's body into lfmf/lfmf.mp4 under the external storage root and returns that
     * file, so each call overwrites the same file. Returns null when storage is not mounted or
     * when an IOException occurs inside the try. An exception from building the URL or opening the
     * connection reaches the caller instead.
     */
    public static File downloadVideo(String videoURL) throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(videoURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The 5000 ms limit covers connecting only; no read timeout is set.
            connection.setConnectTimeout(5000);
            InputStream is = null;
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            try {
                is = connection.getInputStream();
                File file;
                String SDPATH =
                        Environment.getExternalStorageDirectory().getPath() +
                                "/lfmf";
                File dir = new File(SDPATH);
                // mkdir creates only the last path level and its result is unchecked, so a failure
                // shows up as a FileNotFoundException from the FileOutputStream, which the catch
                // turns into a null return.
                if (!dir.exists()) {
                    dir.mkdir();
                }
                file = new File(dir, "lfmf.mp4");
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 only at end of stream, and only len bytes are written each pass,
                // so a short final read adds no stale buffer bytes.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                return file;
            } catch (IOException e) {
                LogUtils.e(e);
            } finally {
                // The finally block also runs after return file, so the file is closed before the
                // caller receives it.
                CloseUtils.closeIOQuietly(fos);
                CloseUtils.closeIOQuietly(bis);
                CloseUtils.closeIOQuietly(is);
            }
        }
        return null;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Reads file.length() now, so call this only after the file is fully written. The date is in
     * milliseconds, as DATE_TAKEN keeps it; the added and modified columns take it in seconds.
     */
    public static ContentValues buildVideoValues(File file, long date) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        // Images.Media.DISPLAY_NAME is the same shared media column that the video table uses.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The MIME type follows the file's extension.
        values.put(MediaStore.Video.Media.MIME_TYPE, FileTypes.getMimeType(file));
        values.put(MediaStore.Video.Media.DATE_TAKEN, date);
        // Integer division truncates, so a date of 5500 ms is stored as 5 s.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, date / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, date / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }
    /**
     * Returns true when the default locale's country matches the shield country of any entry,
     * ignoring case by lowercasing both sides. A null or empty list gives false, and so do entries
     * whose value is null. Each call logs the country under the SplashActivity tag.
     */
    public static boolean isShieldCountry(){
        String countryCode = Locale.getDefault().getCountry();
        LogUtils.wTag("SplashActivity", "当前国家： " + countryCode.toLowerCase());
        List<AdsShieldCountry.Data> shieldCountries = ControllerModel.getInstance().getAdsShieldBean();
        boolean isShieldCountry = false;
        if(shieldCountries != null && shieldCountries.size()>0){
            for (int i = 0; i < shieldCountries.size(); i++) {
                String shieldCountry = shieldCountries.get(i).getShieldCountry();
                if(shieldCountry != null && shieldCountry.toLowerCase().equals(countryCode.toLowerCase())){
                    isShieldCountry = true;
                    break;
                }
            }
        }
        return isShieldCountry;
    }

    /**
     * Runs the same scan as isShieldCountry but against each entry's no-ads country, so the two
     * lists are checked independently and a country may appear in one, both or neither.
     */
    public static boolean isNoAdsCountry(){
        String countryCode = Locale.getDefault().getCountry();
        LogUtils.wTag("SplashActivity", "当前国家： " + countryCode.toLowerCase());
        List<AdsShieldCountry.Data> shieldCountries = ControllerModel.getInstance().getAdsShieldBean();
        boolean isShieldCountry = false;
        if(shieldCountries != null && shieldCountries.size()>0){
            for (int i = 0; i < shieldCountries.size(); i++) {
                String shieldCountry = shieldCountries.get(i).getNoAdsCountry();
                if(shieldCountry != null && shieldCountry.toLowerCase().equals(countryCode.toLowerCase())){
                    isShieldCountry = true;
                    break;
                }
            }
        }
        return isShieldCountry;
    }
    /**
     * The pattern allows zero or more ASCII digits and matches() needs the whole string to fit. So
     * "123" gives true, "12a" and "-1" give false, and an empty string gives true.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * mail 需要截取的字符   maxLength 需要截取的长度
     */
    public static String maskText(String mail, boolean isBuy, final int maxLength) {
        // Keeps the first maxLength characters and replaces each later one with an asterisk, so
        // "abcdef" with maxLength 3 becomes "abc***". When isBuy is true, or the text is no longer
        // than maxLength, the text comes back unchanged. A null text gives an empty string.
        if (mail == null) return "";
        int length = mail.length();
        if(isBuy)
            return mail;
        else if(length<=maxLength)
            return mail;
        StringBuffer stringLast = new StringBuffer();
        for (int i = maxLength; i < length; i++) {
            stringLast.append("*");
        }
        length = mail.length();
        return mail.substring(0, maxLength) + stringLast.toString();
    }
    /**
     * Re-encodes each decodable file as a JPEG under PathUtils.getExternalDcimPath()/folderName. Files that fail to decode
     * are logged and skipped.
     */
    public static void savePhotosToFolder(final Context context, List<File> files, String folderName) {
        // Files are handled in list order, and a target that already exists is skipped, so a
        // second run on the same list writes nothing new.
        File root_dir = new File(PathUtils.getExternalDcimPath() + "/", folderName);
        if (!root_dir.exists()) {
            root_dir.mkdir();
        }

        FileOutputStream fileOutputStream = null;
        String origName;
        String newName = "";
        for (File file : files) {
            Bitmap bitmap = ImageUtils.getBitmap(file);
            if (bitmap == null) {
                LogUtils.e("Path error: " + file);
                continue;
            }
            origName = file.getName();
            // The name must contain a dot. Otherwise lastIndexOf returns -1, and substring(0, -1)
            // throws outside the try, which ends the method before later files are written. For
            // example, IMG_1.png keeps the base IMG_1.
            newName = origName.substring(0, origName.lastIndexOf("."));
            // The new name is the base, a dot, whatever FileUtils.getFileExtension returns, then "r".
            newName = newName + "." + FileUtils.getFileExtension(file) + "r";

            File target = new File(root_dir, newName);
            if (target.exists()) {
                continue;
            }

            try {
                // Write the image to external storage
                fileOutputStream = new FileOutputStream(target);
                // A write that fails part way leaves the target on disk, and the exists check
                // above then skips it on later runs.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // Close stream quietly
                CloseUtils.closeIOQuietly(fileOutputStream);
            }
        }

        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Copies each path into RecoverManager's recover folder, registers the copy in MediaStore's
     * video table and asks the media scanner to index it. One Toast naming the folder is posted to
     * the main thread after the loop. The copies and inserts run on the calling thread.
     */
    public static void recoverVideos(final Context context, List<String> paths) {
        final File dir = RecoverManager.getInstance().getRecoverFile();
        if (!dir.exists()) {
            dir.mkdir();
        }
        int idx = 0;
        for (String path : paths) {
            // idx starts at 1 and is added to the millisecond count as a number before the string
            // join. At 1000 ms, for example, the second path is named 1002 followed by a dot and
            // its detected suffix.
            idx++;
            String suffix = FileLister.detect(path).getValue();
            String fileName = System.currentTimeMillis() + idx + "." + suffix;
            File file = new File(dir, fileName);
            // The MediaStore row is built only after this copy, so buildVideoValues records the
            // copied length.
            FileUtils.copy(path,file.getPath());

            try {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = buildVideoValues(file, System.currentTimeMillis());
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getResources().getString(R.string.recover_file) + dir.getPath(), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Follows the same flow as savePhotosToFolder but writes into a fixed Remove folder under
     * DCIM, with every name ending in .remove, and skips undecodable files without logging. For
     * example, IMG_1.png is written as IMG_1.remove, holding JPEG data.
     */
    public static void saveToRemoveFolder(final Context context, List<File> files) {
        File root_dir = new File(PathUtils.getExternalDcimPath() + "/", "Remove");
        if (!root_dir.exists()) {
            root_dir.mkdir();
        }

        FileOutputStream fileOutputStream = null;
        String origName;
        String newName = "";
        for (File file : files) {
            Bitmap bitmap = ImageUtils.getBitmap(file);
            if (bitmap == null) {
                continue;
            }
            origName = file.getName();
            newName = origName.substring(0, origName.lastIndexOf("."));
            FileUtils.getFileExtension(file);
            newName = newName + ".remove";

            File target = new File(root_dir, newName);
            if (target.exists()) {
                continue;
            }

            try {
                // Write the image to external storage
                fileOutputStream = new FileOutputStream(target);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                CloseUtils.closeIOQuietly(fileOutputStream);


            }
        }

        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Writes the bitmap as a JPEG named by the current milliseconds into the recover folder. It
     * then passes that path to MediaStore.Images.Media.insertImage, with the file name as title,
     * and broadcasts a scan for the written file. It shows no Toast and runs wholly on the calling
     * thread.
     */
    public static void saveBitmap(Context context, Bitmap bitmap){
        File directory = RecoverManager.getInstance().getRecoverFile();
        if (!directory .exists()) {
            directory .mkdir();
        }
        String fileName = System.currentTimeMillis()+".jpg";
        File target = new File(directory, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            // Write the image to external storage
            fileOutputStream = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            CloseUtils.closeIOQuietly(fileOutputStream);
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), target.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
    }

    /**
     * Decodes each path and writes it as a JPEG named by the current milliseconds into the recover
     * folder, so every recovered copy ends in .jpg whatever the source type. Paths that fail to
     * decode are logged and skipped. No MediaStore row is inserted here, only the scan broadcast
     * for each written file.
     */
    public static void recoverPhotos(final Context context, List<String> paths){
        final File directory = RecoverManager.getInstance().getRecoverFile();
        if (!directory.exists()) {
            directory.mkdir();
        }
        Bitmap bitmap;
        for (String f : paths) {
            bitmap = ImageUtils.getBitmap(f);
            if (bitmap == null) {
                LogUtils.e("Path error: " + f);
                continue;
            }
            FileUtils.getFileExtension(f);
            String fileName = System.currentTimeMillis() + ".jpg";
            File target = new File(directory, fileName);
            FileOutputStream fileOutputStream = null;
            try {
                // Write the image to external storage
                fileOutputStream = new FileOutputStream(target);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            finally {
                CloseUtils.closeIOQuietly(fileOutputStream);
            }
            Uri uri = Uri.fromFile(target);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri));
        }
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getResources().getString(R.string.recover_file) + directory.getPath(), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Colours the first occurrence of highlightText red. highlightText must occur in text, because
     * indexOf returns -1 otherwise and setSpan rejects a range that starts below zero. For
     * example, "Found 12 files" with "12" spans 6 to 8. EXCLUSIVE_EXCLUSIVE keeps the colour from
     * spreading onto text inserted at either edge.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void highlightText(String text, TextView view, String highlightText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        int start = text.indexOf(highlightText);
        int end = start + highlightText.length();
        builder.setSpan(redSpan, start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Makes the first occurrence of clickableLink a link that calls finishScan on the host when
     * tapped. It is drawn underlined in the colorSetting colour. As in highlightText, the link
     * text must occur in text. LinkMovementMethod must be set, or the span receives no clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void highlightClickableLink(final RecoveryTaskHost activity, String text, final TextView view, String clickableLink) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf(clickableLink);
        int end = start + clickableLink.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.finishScan();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, so the colour and underline set
                // after it take effect.
                super.updateDrawState(ds);
                // 非点击事件时改变字体颜色
                ds.setColor(view.getResources().getColor(R.color.colorSetting));
                ds.setUnderlineText(true);
            }
        };
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setHighlightColor(Color.TRANSPARENT); // 背景颜色
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
