package com.tordador.collect.uitls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 系统剪切板读取与清空
 */
public class ClipUtils {

    /**
     * 当前剪切板中每一项的文字
     */
    public static List<String> getClipBoard(Context context) {
        List<String> list = new ArrayList<>();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                CharSequence text = clipData.getItemAt(i).coerceToText(context);
                if (!TextUtils.isEmpty(text)) {
                    list.add(text.toString());
                }
            }
        }
        return list;
    }

    /**
     * 清空剪切板
     */
    public static void clearAllClipData(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
