/*
 * Clipboard-aware data source over the shared ClipDatabase. Listing reads every stored entry, and
 * when the clipboard's first item holds non-empty text that is not yet stored, it saves that text
 * and places it at the front of the result. Deleting removes rows and also empties the clipboard
 * when it holds a deleted text, so the next listing does not add that text back. Each method
 * catches and prints any exception instead of throwing. The class is marked for worker threads
 * because it queries the database synchronously.
 */
package com.tordador.collect.repo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.tordador.collect.bean.ClipDataBean;
import com.tordador.collect.database.ClipDao;
import com.tordador.collect.database.ClipDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 剪切板本地数据源
 */
@WorkerThread
public class ClipLocalDataRepo implements ClipDataRepo {
  public static final String TAG = "ClipData";
  private final Context context;

  public ClipLocalDataRepo(@NonNull Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public List<ClipDataBean> queryAllClipData() {
    // Kept as a separate copy so the new clipboard entry can be prepended without altering the
    // DAO's list; if anything below throws, the rows gathered so far are returned, possibly none.
    List<ClipDataBean> cacheDataList = new ArrayList<>();

    try {
      ClipboardManager clipboard =
          (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipDatabase clipDatabase = ClipDatabase.getInstance(context);
      ClipDao clipDao = clipDatabase.clipDao();

      // 查询已记录的剪切板列表
      List<ClipDataBean> dataList = clipDao.queryAllClipData();
      cacheDataList.addAll(dataList);

      // 获取当前剪切板的数据
      ClipData clipData = clipboard.getPrimaryClip();
      if (clipData != null && clipData.getItemCount() > 0) {
        CharSequence charSequence = clipData.getItemAt(0).getText();

        // 判断非空条件
        if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
          // 处于如下情况时存库
          // 1. 查询列表为空，剪切板不为空（初始化场景）
          // 2. 剪切板发生变化，需要更新缓存数据
          String text = charSequence.toString();
          Log.d(TAG, "current changed text is " + text);

          boolean isDataExisted = false;
          // Exact string comparison against stored content, which is never null because the column
          // is NOT NULL.
          for (ClipDataBean item : dataList) {
            if (item.getContent().equals(text)) {
              isDataExisted = true;
              break;
            }
          }

          // 剪切板历史无该条数据，需要插入
          if (!isDataExisted) {
            ClipDataBean newClipData = new ClipDataBean(text);
            clipDao.insertClipData(newClipData);
            // Index 0 puts the current clipboard text ahead of the stored rows, which arrive
            // newest first.
            cacheDataList.add(0, newClipData);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return cacheDataList;
  }

  @Override
  public void deleteClipData(@NonNull ClipDataBean... clipDataBeans) {
    try {
      ClipDatabase clipDatabase = ClipDatabase.getInstance(context);
      ClipDao clipDao = clipDatabase.clipDao();

      // 删除本地缓存数据
      clipDao.deleteClipData(clipDataBeans);

      // 清空当前剪切板数据，避免重新查询时，数据再次进入
      ClipboardManager clipboard =
              (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      if (clipboard != null) {
        // 获取首部内容
        ClipData clipData = clipboard.getPrimaryClip();
        // Null when there is no clip, no item, or a first item without text.
        CharSequence text = clipData != null && clipData.getItemCount() > 0
                ? clipData.getItemAt(0).getText() : null;
        // Only when the clipboard holds one of the deleted entries. Empty text is ignored by
        // queryAllClipData, so the deleted entry is not inserted again on the next query.
        for (ClipDataBean bean : clipDataBeans) {
          if (text != null && bean.getContent().equals(text.toString())) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void insertClipData(@NonNull ClipDataBean... clipDataBeans) {
    try {
      ClipDatabase clipDatabase = ClipDatabase.getInstance(context);
      ClipDao clipDao = clipDatabase.clipDao();
      // A bean whose content is already stored makes the DAO roll back the whole batch, and that
      // error is only printed.
      clipDao.insertClipData(clipDataBeans);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable
  @Override
  public ClipDataBean isDataExisted(@NonNull String content) {
    try {
      ClipDatabase clipDatabase = ClipDatabase.getInstance(context);
      ClipDao clipDao = clipDatabase.clipDao();
      return clipDao.queryClipData(content);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reached only after an exception, so a failed lookup looks the same to callers as a missing
    // record.
    return null;
  }
}
