/*
 * Background task that copies already cached images into a cache folder under names built from a
 * digest of each url, then reports to a listener on the main thread. doInBackground first checks
 * every url, then for each looks up the file ImageLoader has cached, copies it, and stops at the
 * first copy that succeeds; onPostExecute hands back the result and the latest target path. The
 * static helpers rebuild the same digest name to find a copy later, giving "" or false when it is
 * missing or fails ImageLoader.validImage.
 */
package com.base.common.arch;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.cipher.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDownload extends AsyncTask<Void, Integer, Boolean> {

    /**
     * These paths are built once, when the class loads, from the external storage root.
     */
    public final static String sCacheRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String sCacheDir =  sCacheRootDir + File.separator + "apache";
    public final static String sImageDir =  sCacheDir + File.separator + "cache";
    public final static String sImageGalleryDir =  sCacheDir + File.separator + "gallery";

    private Context  context;
    private String  urls[];
    private String cacheDir;
    /**
     * Holds the target of the latest copy attempt; stays null if the task returns before any
     * attempt.
     */
    private String cachedPath;
    private boolean useExtension;
    private ImageDownloadListener  listener;

    public ImageDownload(Context context, String [] urls, ImageDownloadListener  listener){
        this(context, urls, sImageDir, listener);
    }

    public ImageDownload(Context context, String [] urls, String  cacheDir, ImageDownloadListener  listener){
        this(context, urls, cacheDir, false, listener);
    }

    public ImageDownload(Context context, String [] urls, String  cacheDir, boolean useExtension, ImageDownloadListener  listener){
        this.context = context;
        this.urls = urls;
        this.cacheDir = cacheDir;
        this.useExtension = useExtension;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Any invalid url rejects the whole batch before any file is touched.
        if (urls == null || urls.length == 0){
            return false;
        }

        for(String url : urls){
            if(!URLUtil.isValidUrl(url)){
                return false;
            }
        }

        for(String url : urls){
            File imageFile = ImageLoader.getInstance().getImageFileFromCache(context, url);
            // A url with no cached file ends the task with false, even if later urls are cached.
            if(imageFile == null || !imageFile.isFile()){
                return false;
            }

			// The name depends only on the url, so the same url always maps to the same file and a
			// repeat run overwrites it.
			String fileName = MD5.getMessageDigest(url.getBytes());
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Appends everything from the last '.' after the last '/': ".../a.png" gives
            // "<digest>.png". A url with no '.' there keeps the bare digest.
            if (useExtension){
                int index = url.lastIndexOf(".");
                if (index > url.lastIndexOf("/") && index < url.length()){
                    // Query text after the dot is kept too: ".../a.png?v=1" gives
                    // "<digest>.png?v=1".
                    String ext = url.substring(index, url.length());
                    if (!TextUtils.isEmpty(ext)){
                        fileName = fileName + ext;
                    }
                }
            }

            File target = new File(cacheDir, fileName);
            cachedPath = target.getAbsolutePath();

            FileInputStream  fis = null;
            FileOutputStream  fos = null;

            try {
                fis = new FileInputStream(imageFile);
                fos = new FileOutputStream(target);
                // Copies in 1024-byte chunks until read returns -1 at end of file.
                byte [] temp = new byte[1024];
                int i = 0;
                while ((i = fis.read(temp)) != -1){
                    fos.write(temp, 0, i);
                }
                // 第一张复制成功即返回
                return true;
            }catch (Exception e){
                // A failed copy is only printed; the loop moves on to the next url.
                e.printStackTrace();
            }finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached only when every url had a cached file but each copy threw.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread; when nothing was copied, result is false and cachedPath may be
        // null.
        if (listener != null) {
            listener.onDownloadComplete(result, urls, cachedPath);
        }
    }

    /**
     * 获取图片本地缓存路径.
     * 若没有则返回空字符串.
     */
    public static String getImagePathByCache(String cacheDir, String url){
        return getImagePathByCache(cacheDir, url, false);
    }

    /**
     * Must get the same useExtension the download used, or the rebuilt name will not match the
     * saved file.
     */
    public static String getImagePathByCache(String cacheDir, String url, boolean useExtension){
        if (TextUtils.isEmpty(url)) {
            return "";
        }
		String fileName = MD5.getMessageDigest(url.getBytes());

        if (useExtension){
            int index = url.lastIndexOf(".");
            if (index > url.lastIndexOf("/") && index < url.length()){
                String ext = url.substring(index, url.length());
                if (!TextUtils.isEmpty(ext)){
                    fileName = fileName + ext;
                }
            }
        }

        File target = new File(cacheDir, fileName);
        if (target.exists() && ImageLoader.validImage(target.getAbsolutePath())) {
            return target.getAbsolutePath();
        } else {
            return "";
        }
    }


    /**
     * 获取图片本地缓存路径.
     * 若没有则返回空字符串.
     */
    public static String getImagePathByCache(Context context, String url){
        // Uses the app's private cache dir, not sImageDir, so it finds only files copied into that
        // directory.
        return getImagePathByCache(context.getCacheDir().getPath(), url);
    }

    /**
     * 获取图片的本地保存情况.
     */
    public static boolean imageCacheExist(String cacheDir, String url){
        if (TextUtils.isEmpty(url)) {
            return false;
        }

		// Uses the bare digest with no extension, so it matches only files saved with useExtension
		// false.
		String fileName = MD5.getMessageDigest(url.getBytes());
        File target = new File(cacheDir, fileName);
        if (target.exists() && ImageLoader.validImage(target.getAbsolutePath())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取图片的本地保存情况.
     */
    public static boolean imageCacheExist(Context context, String url){
        return imageCacheExist(context.getCacheDir().getPath(), url);
    }

    public interface ImageDownloadListener{
        public void onDownloadComplete(boolean success, String [] urls, String filePath);
    }
}
